/*
 * Grid adapter for MikigooMainPageEntity items showing name, current price, an optional
 * struck-through original price and a network image. Each cell is inflated once, and its views are
 * bound through a ButterKnife ViewHolder stored in the view tag. Every bind then reads only the
 * entity at that position and resets each view, so recycled cells carry nothing over.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class MikigooXianGouGridAdapter extends BaseAdapter {
    private Context context ;
    private ArrayList<MikigooMainPageEntity> xiangouPicList ;

    public MikigooXianGouGridAdapter(Context context, ArrayList<MikigooMainPageEntity> xiangouPicList) {
       this.context = context ;
       this.xiangouPicList = xiangouPicList ;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(xiangouPicList);
    }

    @Override
    public Object getItem(int position) {
        return xiangouPicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(null == convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_xiangou_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MikigooMainPageEntity entity = (MikigooMainPageEntity) getItem(position);
        String price = entity.price;
        String imageUrl = entity.img;
        // The miki_price field supplies the original price shown next to the current one.
        String oriPrice = entity.miki_price ;

        holder.titleText.setText(StringUtils.getNoEmpty(entity.pname));
        // A null price gives empty text; otherwise the price gets the U+FFE5 prefix.
        holder.priceText.setText(price == null ? "" : "\uffe5" + price);
        // An empty original price hides its view entirely, and the VISIBLE branch is needed so a
        // recycled cell that was hidden shows again. The strike-through below is set on every bind
        // regardless of visibility. setFlags replaces all paint flags with exactly strike-through
        // plus anti-aliasing.
        if (StringUtils.isEmpty(oriPrice)) {
            holder.originalPriceText.setVisibility(View.GONE);
        } else {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.originalPriceText.setText("\uffe5" + oriPrice);
        }
        //原价添加删除线
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Loads the image by URL with no placeholder argument.
        ImageLoader.getImageLoader().showNetImage(imageUrl, holder.imageView);
        return convertView;
    }

    protected static class ViewHolder{

        @Bind(R.id.main_page_third_grid_image) ImageView imageView;
        @Bind(R.id.main_page_third_grid_title) TextView titleText;
        @Bind(R.id.main_page_third_grid_price) TextView priceText;
        @Bind(R.id.main_page_third_grid_yuan_price) TextView originalPriceText;

        public ViewHolder(View v) {
            // Binds the four annotated fields from the cell view at construction.
            ButterKnife.bind(this, v);
        }
    }
}
