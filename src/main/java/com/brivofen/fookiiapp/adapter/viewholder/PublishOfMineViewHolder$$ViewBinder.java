/*
 * Binds the twelve view fields of a PublishOfMineViewHolder to the widgets of one list item
 * layout, and later clears them. bind looks up each widget by its resource id inside the source
 * object, casts it to the field's declared type and stores it on the target. unbind sets the same
 * twelve fields back to null. The two methods must list the same fields, so adding a bound field
 * means changing both.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded to PublishOfMineViewHolder so that the assignments compile against that holder's
 * public widget fields.
 */
public class PublishOfMineViewHolder$$ViewBinder<T extends PublishOfMineViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, view) in the holder's constructor, with source being the
     * item's root view. Every lookup is a required one, so a layout that lacks any of these ids
     * makes binding fail instead of leaving a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_img, "field 'itemImage'");
        // castView converts the found View to the field's type. If the widget is of another type,
        // the error shows the quoted field description.
        target.itemImage = finder.castView(view, R.id.publish_of_mine_list_item_img, "field 'itemImage'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_title_txt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.publish_of_mine_list_item_title_txt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text1, "field 'itemText1'");
        target.itemText1 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text1, "field 'itemText1'");
        view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text2, "field 'itemText2'");
        target.itemText2 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text2, "field 'itemText2'");
        view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text3, "field 'itemText3'");
        target.itemText3 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text3, "field 'itemText3'");
        view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_region_txt, "field 'regionTxt'");
        target.regionTxt = finder.castView(view, R.id.pubilsh_of_mine_list_item_region_txt, "field 'regionTxt'");
        view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_region_layout, "field 'regionLayout'");
        target.regionLayout = finder.castView(view, R.id.pubilsh_of_mine_list_item_region_layout, "field 'regionLayout'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_statu_txt, "field 'statuTxt'");
        target.statuTxt = finder.castView(view, R.id.publish_of_mine_list_item_statu_txt, "field 'statuTxt'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_statu_layout, "field 'publishOfMineListItemStatuLayout'");
        target.publishOfMineListItemStatuLayout = finder.castView(view, R.id.publish_of_mine_list_item_statu_layout, "field 'publishOfMineListItemStatuLayout'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_item_delete_btn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.publish_of_mine_item_delete_btn, "field 'deleteBtn'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_item_edit_btn, "field 'editBtn'");
        target.editBtn = finder.castView(view, R.id.publish_of_mine_item_edit_btn, "field 'editBtn'");
        view = finder.findRequiredView(source, R.id.publish_of_mine_item_idetity_btn, "field 'iDetityBtn'");
        target.iDetityBtn = finder.castView(view, R.id.publish_of_mine_item_idetity_btn, "field 'iDetityBtn'");
    }

    /**
     * Nulling the fields drops the holder's references to the item's widgets. Any use of those
     * fields before binding again would hit null.
     */
    @Override public void unbind(T target) {
        target.itemImage = null;
        target.titleTxt = null;
        target.itemText1 = null;
        target.itemText2 = null;
        target.itemText3 = null;
        target.regionTxt = null;
        target.regionLayout = null;
        target.statuTxt = null;
        target.publishOfMineListItemStatuLayout = null;
        target.deleteBtn = null;
        target.editBtn = null;
        target.iDetityBtn = null;
    }
}
