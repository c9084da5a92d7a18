/*
 * Binds service-function entries, each with a name and a network image, into rows built from
 * property_service_function_item, and passes a row tap to an optional listener. The base
 * ViewHolderAdapter supplies inflate and getDatas. onCreateViewHolder builds a holder, and
 * onBindViewHolder fills it and attaches the click handler.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyServicefunctionHolder;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

public class PropertyServiceFunctionAdapter extends ViewHolderAdapter<PropertyServicefunctionHolder, ServiceFunctionEntity> {
    public PropertyServiceFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyServicefunctionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflate(R.layout.property_service_function_item, viewGroup);
        return new PropertyServicefunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyServicefunctionHolder holder, int i) {
        final ServiceFunctionEntity entity = getDatas().get(i);
        holder.functionNameTxt.setText(entity.name);
        ImageLoader.getImageLoader().showNetImage(entity.img, holder.functionImg);
        // A new listener is attached on every bind and captures this row's entity, so a recycled
        // view reports the item it currently shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onBusinenssFunctionItemClickListener) {
                    onBusinenssFunctionItemClickListener.onBusinessFunctionItemClick(entity);
                }
            }
        });
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps before then are ignored.
     */
    OnBusinenssFunctionItemClickListener onBusinenssFunctionItemClickListener;

    public void setOnItemClickListener(OnBusinenssFunctionItemClickListener onBusinenssFunctionItemClickListener) {
        this.onBusinenssFunctionItemClickListener = onBusinenssFunctionItemClickListener;
    }

    public interface OnBusinenssFunctionItemClickListener {
        void onBusinessFunctionItemClick(ServiceFunctionEntity data);
    }
}
