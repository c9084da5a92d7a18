/*
 * A BaseAdapter that keeps its own list of row data and recycles rows through a holder stored in
 * each row view's tag. getView calls onCreateViewHolder only when no recycled view is offered,
 * then calls onBindViewHolder every time. updateItemView replaces the data and loadMoreView
 * appends to it; both then call notifyDataSetChanged.
 */
package com.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 ViewHolder 的 BaseAdapter：子类只写 onCreateViewHolder 和 onBindViewHolder，
 * 行视图的复用在这里做。数据保存在自己的列表里。
 */
public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder, T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<T> datas = new ArrayList<T>();

    public ViewHolderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public ViewHolderAdapter(Context context, List<T> list) {
        this(context);
        if (list != null) {
            // The items are copied into datas, so later changes to the passed list are not seen
            // here. A null list leaves the adapter empty.
            datas.addAll(list);
        }
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * 生成行视图，不加到 parent 里
     */
    protected View inflate(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    public List<T> getDatas() {
        // Returns the live backing list itself. Changing it without calling notifyDataSetChanged
        // leaves the shown rows out of date.
        return datas;
    }

    /**
     * 刷新：用新数据替换原来的数据
     */
    public void updateItemView(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多：新数据接在原来的数据后面
     */
    public void loadMoreView(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the items before it change.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            // The holder is kept on the view's tag, so when this view comes back as convertView
            // the holder is read back below and no new one is created.
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
