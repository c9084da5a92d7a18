/*
 * Builds a fixed set of publish-type items from string resource ids and binds each one to a grid
 * cell; a tap hands the bound entity to the listener set through setOnPublishTypeClickLisnter.
 * updateView must be called to fill the adapter, because the constructor adds no items. Rows are
 * created and bound through the ViewHolderAdapter base class.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;

import java.util.ArrayList;

/**
 * 选择发布类型：家教、家政服务、房屋租赁；点击时把该项交给 OnPublishTypeClickLisnter
 */
public class PublishTypeAdapter extends ViewHolderAdapter<PublishTypeAdapter.PublishTypeHolder, PropertyFunctionEntity> {

    /**
     * The order here is the display order; adding an id adds a cell, because updateView makes one
     * entity per entry.
     */
    private static final int[] PUBLISH_TYPES = {R.string.family_education_str, R.string.nanny_service_str,
            R.string.rent_house_str};

    private OnPublishTypeClickLisnter onPublishTypeClickLisnter;

    public PublishTypeAdapter(Context context) {
        super(context);
    }

    /**
     * 生成发布类型列表并刷新
     */
    public void updateView() {
        ArrayList<PropertyFunctionEntity> list = new ArrayList<PropertyFunctionEntity>();
        for (int textId : PUBLISH_TYPES) {
            PropertyFunctionEntity entity = new PropertyFunctionEntity();
            // Only textId is set; every other field of each entity keeps its default.
            entity.textId = textId;
            list.add(entity);
        }
        updateItemView(list);
    }

    @Override
    public PublishTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishTypeHolder(inflate(R.layout.publish_type_grid_item, parent));
    }

    @Override
    public void onBindViewHolder(PublishTypeHolder holder, int position) {
        final PropertyFunctionEntity entity = getDatas().get(position);
        holder.nameTxt.setText(entity.textId);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有设置监听时点击不做处理
                if (onPublishTypeClickLisnter != null) {
                    onPublishTypeClickLisnter.publishTypeClick(entity);
                }
            }
        });
    }

    public void setOnPublishTypeClickLisnter(OnPublishTypeClickLisnter onPublishTypeClickLisnter) {
        this.onPublishTypeClickLisnter = onPublishTypeClickLisnter;
    }

    public interface OnPublishTypeClickLisnter {
        void publishTypeClick(PropertyFunctionEntity entity);
    }

    static class PublishTypeHolder extends ViewHolderAdapter.ViewHolder {
        TextView nameTxt;

        public PublishTypeHolder(View itemView) {
            super(itemView);
            nameTxt = (TextView) itemView.findViewById(R.id.publish_type_grid_item_txt);
        }
    }
}
