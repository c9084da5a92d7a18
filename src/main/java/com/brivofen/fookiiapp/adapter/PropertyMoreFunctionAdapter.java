/*
 * Binds ServiceFunctionEntity items to function cells. onCreateViewHolder inflates
 * property_more_function_item into a PropertyMoreFunctionHolder. onBindViewHolder shows the entity
 * at that position as a network image from img, together with its name and intro texts.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyMoreFunctionHolder;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

public class PropertyMoreFunctionAdapter extends ViewHolderAdapter<PropertyMoreFunctionHolder, ServiceFunctionEntity>{

    public PropertyMoreFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyMoreFunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflate(R.layout.property_more_function_item, parent);
        return new PropertyMoreFunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyMoreFunctionHolder holder, int position) {
        // Reads from the base adapter's getDatas list, so position indexes the list held there.
        ServiceFunctionEntity entity=getDatas().get(position);
        ImageLoader.getImageLoader().showNetImage(entity.img,holder.imageView);
        holder.titleTxt.setText(entity.name);
        holder.introTxt.setText(entity.intro);
    }
}
