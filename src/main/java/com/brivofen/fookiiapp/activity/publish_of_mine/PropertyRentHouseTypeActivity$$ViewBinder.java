/*
 * Wires PropertyRentHouseTypeActivity's views to its fields and click handlers. bind looks up each
 * id in the inflated source, stores the title TextView and attaches debounced listeners that call
 * back into the activity. unbind clears the stored field.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyRentHouseTypeActivity$$ViewBinder<T extends PropertyRentHouseTypeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the description string if the id is absent
        // from the layout, so every id used here must exist in it.
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickComebackBtn();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.publish_joint_rent_type_layout, "method 'clickJointRentTypeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickJointRentTypeBtn(v);
            }
        });
        // Both rent-type rows share one handler, which tells them apart by the id of the clicked
        // view.
        view = (View) finder.findRequiredView(source, R.id.publish_entire_rent_type_layout, "method 'clickJointRentTypeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickJointRentTypeBtn(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the click listeners stay attached to their views.
        target.titleTxt = null;
    }
}
