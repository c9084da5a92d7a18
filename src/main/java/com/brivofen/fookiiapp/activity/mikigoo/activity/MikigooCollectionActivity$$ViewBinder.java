/*
 * Connects the collection screen's layout views to the activity: `bind` looks up each view by id
 * in `source`, casts it and stores it in the matching field of `target`. It also attaches click
 * listeners that call the activity's handlers. `bind` has to run before the activity touches any
 * of those fields, and `unbind` clears them again. The click listeners stay on the views after
 * `unbind`.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooCollectionActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooCollectionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.ecom_collection_loading_view, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = finder.castView(view, R.id.ecom_collection_loading_view, "field 'loadingProgressLayout'");
        view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'title'");
        target.title = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ecom_collection_listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.ecom_collection_listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.ecom_collection_allcheck, "field 'allCheck' and method 'clickAllCheckBtn'");
        target.allCheck = finder.castView(view, R.id.ecom_collection_allcheck, "field 'allCheck'");
        // `DebouncingOnClickListener` drops repeated clicks that arrive in quick succession. Each
        // handler therefore runs at most once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAllCheckBtn();
            }
        });
        view = finder.findRequiredView(source, R.id.ecom_collection_del, "field 'delTv' and method 'clickCollectionDelBtn'");
        target.delTv = finder.castView(view, R.id.ecom_collection_del, "field 'delTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCollectionDelBtn();
            }
        });
        // The back layout is bound only for its click handler, so no field is assigned and
        // `unbind` has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickComebackBtn();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.loadingProgressLayout = null;
        target.title = null;
        target.mListView = null;
        target.allCheck = null;
        target.delTv = null;
    }

}
