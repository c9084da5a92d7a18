/*
 * Binds PublishAuthenticationActivity's title, right-hand text, photo ImageView and two EditTexts
 * to its fields. Clicks on the back row, the post row and the photo all go to the activity's
 * single onClick. Each lookup uses findRequiredView, so a missing id throws at bind time. unbind
 * nulls the five fields.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishAuthenticationActivity$$ViewBinder<T extends PublishAuthenticationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
        target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
        target.rightTxt = (TextView) finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
        // The photo view is both a field and a click target, so one lookup serves both the cast
        // and the listener below.
        view = (View) finder.findRequiredView(source, R.id.publish_authentication_upload_img, "field 'imageView' and method 'onClick'");
        target.imageView = (ImageView) finder.castView(view, R.id.publish_authentication_upload_img, "field 'imageView'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.publish_authentication_name_edit, "field 'nameEdit'");
        target.nameEdit = (EditText) finder.castView(view, R.id.publish_authentication_name_edit, "field 'nameEdit'");
        view = (View) finder.findRequiredView(source, R.id.publish_authentication_number_edit, "field 'numberEdit'");
        target.numberEdit = (EditText) finder.castView(view, R.id.publish_authentication_number_edit, "field 'numberEdit'");
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The post row, not the rightTxt label itself, is the click target for submitting.
        view = (View) finder.findRequiredView(source, R.id.pub_right_txt_titlebar_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the view references only; the listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.titleTxt = null;
        target.rightTxt = null;
        target.imageView = null;
        target.nameEdit = null;
        target.numberEdit = null;
    }
}
