/*
 * Connects the search bar, city text, category filter, list and loading views of
 * PrivateTeacherMainActivity to its fields and event methods. For each id, bind requires the view,
 * casts it to the field's type and attaches the listeners named in the description. The search box
 * gets an editor action and a text change listener. The delete icon, city text, category text and
 * back button get debounced clicks, and the list gets item clicks. unbind clears the nine fields
 * that bind set.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PrivateTeacherMainActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        return target.searchEditAction(textView, id, event);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      // Only onTextChanged forwards. It fires on every change, including code-driven ones such as
      // the clear done in deleteImgClick. The before and after callbacks stay empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchEditWatcher();
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'stepToHouseInfo'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.stepToHouseInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.private_teacher_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.private_teacher_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.itemClick(parent, view, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.private_teacher_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.private_teacher_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.private_teacher_category_text, "field 'categoryText' and method 'categoryClick'");
    target.categoryText = finder.castView(view, R.id.private_teacher_category_text, "field 'categoryText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.categoryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.private_teacher_category_layout, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, R.id.private_teacher_category_layout, "field 'categoryLayout'");
    view = finder.findRequiredView(source, R.id.private_teacher_frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.private_teacher_frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.private_teacher_category_img, "field 'categoryImg'");
    target.categoryImg = finder.castView(view, R.id.private_teacher_category_img, "field 'categoryImg'");
    // The back button has no field. It is found only so it can receive its click listener.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the nine field references are cleared, and the listeners set in bind stay registered.
   * After this, those fields read as null.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.listView = null;
    target.loadingProgressLayout = null;
    target.categoryText = null;
    target.categoryLayout = null;
    target.frameLayout = null;
    target.categoryImg = null;
  }
}
