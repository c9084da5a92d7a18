/*
 * Shows a list of image address strings, one per item. onCreateViewHolder inflates
 * property_mikigoo_ad_item into a PropertyMikigooAdHolder. onBindViewHolder passes the string at
 * that position to ImageLoader, which shows it in the holder's imageView.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyMikigooAdHolder;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

public class PropertyMikigooAdAdapter extends ViewHolderAdapter<PropertyMikigooAdHolder,String> {

    public PropertyMikigooAdAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyMikigooAdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflate(R.layout.property_mikigoo_ad_item, parent);
        return new PropertyMikigooAdHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyMikigooAdHolder holder, int position) {
        String item=getDatas().get(position);
        ImageLoader.getImageLoader().showNetImage(item,holder.imageView);
    }
}
