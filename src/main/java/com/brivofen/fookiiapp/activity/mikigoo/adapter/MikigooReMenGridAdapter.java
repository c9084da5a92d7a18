/*
 * Grid adapter that shows one cell per MikigooMainPageEntity, with name, price and a network
 * image. Cells are inflated once, their views are bound into a ViewHolder through ButterKnife and
 * kept in the view tag for reuse. Each later bind only reads the entity at that position.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class MikigooReMenGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MikigooMainPageEntity> remenPicList;

    public MikigooReMenGridAdapter(Context context, ArrayList<MikigooMainPageEntity> remenPicList) {
        this.context = context ;
        // The list is held by reference; count and items are read from it on each call.
        this.remenPicList = remenPicList ;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(remenPicList);
    }

    @Override
    public Object getItem(int position) {
        return remenPicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(null == convertView){
            // Inflating against parent with attachToRoot false keeps the cell XML's layout params
            // without adding the view to the grid yet.
            convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_third_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MikigooMainPageEntity entity = (MikigooMainPageEntity) getItem(position);
        String goodsName = entity.pname;
        String price = entity.price;
        String imageUrl = entity.img;

        // A null name shows as empty text, so a recycled cell never keeps the previous item's
        // name.
        holder.titleText.setText(goodsName == null ? "" : goodsName);
        // A null price shows nothing rather than a bare currency sign; otherwise the price gets
        // the U+FFE5 prefix.
        holder.priceText.setText(price == null ? "" : "\uffe5" + price);

        // Loads the image by URL into the cell's image view, with no placeholder argument.
        ImageLoader.getImageLoader().showNetImage(imageUrl, holder.imageView);
        return convertView;
    }

    protected static class ViewHolder{

        @Bind(R.id.mikigoo_goods_grid_pic_img) ImageView imageView ;
        @Bind(R.id.mikigoo_goods_grid_name_txt) TextView titleText ;
        @Bind(R.id.mikigoo_goods_grid_price_txt) TextView priceText ;

        public ViewHolder(View v) {
            // Fills the three annotated fields from the cell view at construction, so a holder is
            // ready as soon as it exists.
            ButterKnife.bind(this, v);
        }
    }
}
