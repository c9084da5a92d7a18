/*
 * Connects the activity's annotated fields and click handlers to the views in its inflated layout.
 * bind looks up each view by id, casts it into the matching field on the target and, where a
 * method is bound, attaches a click listener that calls that method. The activity runs it through
 * ButterKnife.bind(this), so every field here is null until then. unbind clears the same fields
 * again.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class OwnerCircleMainActivity$$ViewBinder<T extends OwnerCircleMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method, so the error raised
   * when the layout lacks that id says what needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'clickSearchEditDeleteBtn'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    // A DebouncingOnClickListener drops a second click that comes in right after the first, so one
    // fast double tap cannot start the same handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSearchEditDeleteBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'rightTxt' and method 'clickSearchRightBtn'");
    target.rightTxt = finder.castView(view, R.id.zj_search_right_txt_function, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSearchRightBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_category_text, "field 'categoryTv' and method 'clickCategoryBtn'");
    target.categoryTv = finder.castView(view, R.id.ownercircle_category_text, "field 'categoryTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only the category handler is given the clicked view, because it anchors its popup to
        // that view.
        target.clickCategoryBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fookiiapp_ownercircle_main_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fookiiapp_ownercircle_main_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.owner_circle_main_laoding_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.owner_circle_main_laoding_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_main_type_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.ownercircle_main_type_layout, "field 'typeLayout'");
    // The back and publish views get click handlers but no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'clickSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSearchBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_publish_text, "method 'clickPublishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPublishBtn();
      }
    });
  }

  /**
   * Only the seven field references are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.delImg = null;
    target.rightTxt = null;
    target.categoryTv = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.typeLayout = null;
  }
}
