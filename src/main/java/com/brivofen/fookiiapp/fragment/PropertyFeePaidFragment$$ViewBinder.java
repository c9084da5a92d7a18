/*
 * Binds and unbinds the list view of PropertyFeePaidFragment: bind finds the required view with id
 * refresh_listview in the source and casts it into the target's mListView, and unbind sets that
 * field back to null.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeePaidFragment$$ViewBinder<T extends PropertyFeePaidFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.refresh_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
