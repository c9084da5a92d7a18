/*
 * Looks up the title and key text views of a key row by id, failing with the quoted field text if
 * one is missing. It casts both into the holder and nulls them on unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class KeysListAdapter$ViewHolder$$ViewBinder<T extends com.brivofen.fookiiapp.adapter.KeysListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key_list_item_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.key_list_item_title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.key_list_item_keys_txt, "field 'keysTxt'");
    target.keysTxt = finder.castView(view, R.id.key_list_item_keys_txt, "field 'keysTxt'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.keysTxt = null;
  }
}
