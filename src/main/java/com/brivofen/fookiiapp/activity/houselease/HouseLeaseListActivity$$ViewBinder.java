/*
 * Connects the views of a HouseLeaseListActivity layout to its fields and routes their events to
 * its handler methods. bind looks up each required view by id on the source, casts it into the
 * matching target field, and attaches a listener that calls the target's method. The descriptive
 * strings name the field and methods for the finder's error text. unbind clears the same six
 * fields, so the target must not use the views once it has run.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class HouseLeaseListActivity$$ViewBinder<T extends HouseLeaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Click listeners here extend the library's debouncing base class, so rapid repeated taps are
    // collapsed before they reach comebackClick.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_txt_comeback, "field 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed straight back, so searchEditAction decides whether
        // the editor action counts as consumed.
        return target.searchEditAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards. The target gets no text or positions, just a signal to
      // re-examine the field itself.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchEditWatcher();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'delImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_right_txt_function, "field 'cityText' and method 'steptoCityselect'");
    target.cityText = finder.castView(view, R.id.zj_search_right_txt_function, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.steptoCityselect();
      }
    });
    view = finder.findRequiredView(source, R.id.house_lease_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.house_lease_loading_layout, "field 'loadingProgressLayout'");
    // This is an item-click listener, not a click listener, so the target receives the adapter
    // view, row view, position and id.
    view = finder.findRequiredView(source, R.id.house_lease_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.house_lease_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind set, releasing the activity's references to the views. The
    // listeners attached in bind stay on the views and are not removed here.
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.cityText = null;
    target.loadingProgressLayout = null;
    target.listView = null;
  }
}
