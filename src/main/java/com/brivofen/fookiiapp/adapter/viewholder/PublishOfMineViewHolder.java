/*
 * Holds the widgets of one row in a list of the user's own published items, so an adapter can fill
 * them without looking up views again.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.utils.adapter.ViewHolderAdapter;

public class PublishOfMineViewHolder extends ViewHolderAdapter.ViewHolder{

    /**
     * Root view of the row, kept alongside the individually bound widgets.
     */
    public View view;

    @Bind(R.id.publish_of_mine_list_item_img)
    public ImageView itemImage;
    @Bind(R.id.publish_of_mine_list_item_title_txt)
    public TextView titleTxt;
    @Bind(R.id.pubilsh_of_mine_list_item_text1)
    public TextView itemText1;
    @Bind(R.id.pubilsh_of_mine_list_item_text2)
    public TextView itemText2;
    @Bind(R.id.pubilsh_of_mine_list_item_text3)
    public TextView itemText3;
    @Bind(R.id.pubilsh_of_mine_list_item_region_txt)
    public TextView regionTxt;
    @Bind(R.id.pubilsh_of_mine_list_item_region_layout)
    public LinearLayout regionLayout;
    @Bind(R.id.publish_of_mine_list_item_statu_txt)
    public TextView statuTxt;
    @Bind(R.id.publish_of_mine_list_item_statu_layout)
    public RelativeLayout publishOfMineListItemStatuLayout;
    @Bind(R.id.publish_of_mine_item_delete_btn)
    public Button deleteBtn;
    @Bind(R.id.publish_of_mine_item_edit_btn)
    public Button editBtn;
    @Bind(R.id.publish_of_mine_item_idetity_btn)
    public Button iDetityBtn;

    /**
     * Passes the row view to the base holder, keeps it in view, then binds the annotated fields.
     * Binding must come after the assignment because it searches inside view, and every annotated
     * id has to exist there or construction fails.
     */
    public PublishOfMineViewHolder(View view1) {
        super(view1);
        view = view1;
        ButterKnife.bind(this,view);
    }
}
