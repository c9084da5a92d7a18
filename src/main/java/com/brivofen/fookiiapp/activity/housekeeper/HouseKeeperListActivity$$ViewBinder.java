/*
 * Connects the views in HouseKeeperListActivity's layout to its fields and sends their events to
 * its handler methods. bind looks up each id in the source through the finder, casts the view to
 * the field's type and stores it on the target. It then attaches listeners that call back into the
 * target, and unbind clears those fields again. Every lookup is required, so a layout missing any
 * of these ids makes binding fail instead of leaving a null field. The quoted description strings
 * only name the field and methods in that failure's message.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded by the activity type, so the same binder also serves a subclass of
 * HouseKeeperListActivity.
 */
public class HouseKeeperListActivity$$ViewBinder<T extends HouseKeeperListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each id in turn: it is assigned to the field first, then the same
   * instance gets the listener, so field and handler always point at one widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout;
    // castView then fails the same way if the widget does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_txt_comeback, "field 'backLayout'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable post
    // runs, so a fast double tap does not call comebackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
    // This one view gets two listeners: the editor action goes to searchEditAction and every text
    // change goes to searchEditWatcher.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The handler's boolean is returned unchanged, so searchEditAction alone decides whether
          // the editor action counts as consumed.
          return target.searchEditAction(p0, p1, p2);
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Only onTextChanged is forwarded, with its arguments dropped. It also fires on
        // programmatic edits such as deleteImgClick's setText("").
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.searchEditWatcher();
        }

        // Left empty because only the on-change callback is mapped.
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'stepToHouseInfo'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stepToHouseInfo();
      }
    });
    // The loading layout only gets a field, with no listener.
    view = finder.findRequiredView(source, R.id.hosekeeper_main_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.hosekeeper_main_loading_layout, "field 'loadingProgressLayout'");
    // Item clicks forward all four arguments; the activity's itemClick passes only the parent and
    // position on to the presenter.
    view = finder.findRequiredView(source, R.id.hosekeeper_main_listview, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.hosekeeper_main_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
    // Each of the three category headers calls its own method, categoryClick0, 1 and 2. That
    // suffix is the only thing telling service, gender and age apart.
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_layout, "field 'typeLayoutService' and method 'categoryClick0'");
    target.typeLayoutService = finder.castView(view, R.id.hosekeeper_main_type_service_layout, "field 'typeLayoutService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick0();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_layout, "field 'typeLayoutGender' and method 'categoryClick1'");
    target.typeLayoutGender = finder.castView(view, R.id.hosekeeper_main_type_gender_layout, "field 'typeLayoutGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick1();
      }
    });
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_layout, "field 'typeLayoutAge' and method 'categoryClick2'");
    target.typeLayoutAge = finder.castView(view, R.id.hosekeeper_main_type_age_layout, "field 'typeLayoutAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick2();
      }
    });
    // From here on, the small category layouts, labels and arrow images are only stored as fields;
    // other code changes their text, image or visibility.
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_servicesmall_layout, "field 'typeLayoutServicesmall'");
    target.typeLayoutServicesmall = finder.castView(view, R.id.hosekeeper_main_type_servicesmall_layout, "field 'typeLayoutServicesmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gendersmall_layout, "field 'typeLayoutGendersmall'");
    target.typeLayoutGendersmall = finder.castView(view, R.id.hosekeeper_main_type_gendersmall_layout, "field 'typeLayoutGendersmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_agesmall_layout, "field 'typeLayoutAgesmall'");
    target.typeLayoutAgesmall = finder.castView(view, R.id.hosekeeper_main_type_agesmall_layout, "field 'typeLayoutAgesmall'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_text, "field 'serviceText'");
    target.serviceText = finder.castView(view, R.id.hosekeeper_main_type_service_text, "field 'serviceText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_text, "field 'genderText'");
    target.genderText = finder.castView(view, R.id.hosekeeper_main_type_gender_text, "field 'genderText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.hosekeeper_main_type_age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_service_image, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, R.id.hosekeeper_main_type_service_image, "field 'serviceImg'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_gender_image, "field 'genderImg'");
    target.genderImg = finder.castView(view, R.id.hosekeeper_main_type_gender_image, "field 'genderImg'");
    view = finder.findRequiredView(source, R.id.hosekeeper_main_type_age_image, "field 'ageImg'");
    target.ageImg = finder.castView(view, R.id.hosekeeper_main_type_age_image, "field 'ageImg'");
  }

  /**
   * Clears all 18 fields assigned in bind so the target stops holding the views. The listeners
   * attached in bind stay on the views, so a click after unbind would still call into the target.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.loadingProgressLayout = null;
    target.listView = null;
    target.typeLayoutService = null;
    target.typeLayoutGender = null;
    target.typeLayoutAge = null;
    target.typeLayoutServicesmall = null;
    target.typeLayoutGendersmall = null;
    target.typeLayoutAgesmall = null;
    target.serviceText = null;
    target.genderText = null;
    target.ageText = null;
    target.serviceImg = null;
    target.genderImg = null;
    target.ageImg = null;
  }
}
