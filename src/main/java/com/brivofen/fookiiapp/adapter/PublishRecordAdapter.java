/*
 * Lists the user's publish records, each with a status label, time, title and first image, and
 * supports a multi-select edit mode. Checked state lives in map, keyed by row position, while
 * selectList holds the chosen entities, and CheckBoxClickListener keeps the two in step. initView
 * builds the map for the current list and addData extends it for appended rows. deleteSelect
 * removes the selected entities from the list, and deleteReftresh rebuilds the map for what
 * remains.
 */
package com.brivofen.fookiiapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.MyPublishEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:发布记录适配器
 */

@SuppressLint("UseSparseArrays") public class PublishRecordAdapter extends BaseAdapter
{
    private Context context;

    private ArrayList<MyPublishEntity> list; // 全部数据集合

    private boolean isEdit = false;

    // 选择的item集合
    private ArrayList<MyPublishEntity> selectList;

    /**
     * Maps row position to checked state. Every index below the list size needs an entry, since
     * getView unboxes map.get(position) in edit mode.
     */
    private HashMap<Integer, Boolean> map;

    /**
     * Row count taken by initView; addData and deleteSelect do not update it.
     */
    private int size;

    public PublishRecordAdapter(Context context, ArrayList<MyPublishEntity> list)
    {
        super();
        this.context = context;
        this.list = list;

        initView();
    }

    /**
     * Creates a new empty selection but reuses the existing map, setting keys 0 to size-1 to
     * false; leftover higher keys are never read for rows that exist.
     */
    @SuppressLint("UseSparseArrays") public void initView()
    {
        size = ListUtils.getSize(list);

        selectList = new ArrayList<>();

        if (null == map)
        {
            map = new HashMap<>();
        }

        for (int i = 0; i < size; i++)
        {
            map.put(i, false);
        }
    }

    public boolean isEdit()
    {
        return isEdit;
    }

    public void setEdit(boolean isEdit)
    {
        // Only flips the flag; rows change checkbox visibility when they are next drawn, e.g.
        // after notifyDataSetChanged.
        this.isEdit = isEdit;
    }

    public ArrayList<MyPublishEntity> getList()
    {
        return list;
    }

    public void setList(ArrayList<MyPublishEntity> list)
    {
        this.list = list;
    }

    public void addData(ArrayList<MyPublishEntity> addList)
    {
        if (!ListUtils.isEmpty(addList))
        {
            int startSize = ListUtils.getSize(list);
            list.addAll(addList);

            int totalSize = ListUtils.getSize(list);
            // Starts from the list size before adding so that existing checks are kept. For
            // example, a list of 10 that grows to 15 adds keys 10 to 14 as unchecked.
            for (int i = startSize; i < totalSize; i++)
            {
                map.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    @Override public int getCount()
    {
        return ListUtils.getSize(list);
    }

    @Override public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override public long getItemId(int position)
    {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates a new row on every call instead of reusing convertView, so no text or check
        // state carries over from another row.
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.publish_record_item, null);
        holder.timeTv = (TextView) view.findViewById(R.id.publish_record_item_time);
        holder.statusTv = (TextView) view.findViewById(R.id.publish_record_item_status);
        holder.contentTv = (TextView) view.findViewById(R.id.publish_record_item_content);
        holder.imgView = (ImageView) view.findViewById(R.id.publish_record_item_img);
        holder.checkBox = (CheckBox) view.findViewById(R.id.publish_record_item_checkbox);
        MyPublishEntity publishEntity = list.get(position);
        String time = publishEntity.up_time;
        String status = publishEntity.state;
        String content = publishEntity.title;
        ArrayList<String> imgList = publishEntity.image;
        LogUtils.e("<><><><><imglist2222" + imgList);
        // With no images the fallback drawable is set as background; otherwise only the first URL
        // is loaded.
        if (ListUtils.isEmpty(imgList))
        {
            holder.imgView.setBackgroundResource(R.drawable.property_logo);
        }
        else
        {
            ImageLoader.getImageLoader().showNetImage(imgList.get(0), holder.imgView);
        }

        // State codes 1 to 4 map to pending, approved, rejected and deleted labels; any other code
        // leaves the layout's default text.
        if (status.equals("1"))
            holder.statusTv.setText("审核中");
        else if (status.equals("2"))
            holder.statusTv.setText("已审核");
        else if (status.equals("3"))
            holder.statusTv.setText("拒绝");
        else if (status.equals("4")) holder.statusTv.setText("已删除");

        holder.timeTv.setText("   " + time);
        holder.contentTv.setText(content);
        if (isEdit)
        {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The checked state comes from the map, not from the CheckBox, so the click listener
            // is the only place it changes.
            holder.checkBox.setChecked(map.get(position));
            holder.checkBox.setOnClickListener(new CheckBoxClickListener(position, publishEntity));
        }
        else
            holder.checkBox.setVisibility(View.GONE);

        return view;
    }

    public ArrayList<MyPublishEntity> getSelectList()
    {
        return selectList;
    }

    public void deleteSelect()
    {
        // Ends edit mode and removes the selected entities from the list; the map is not rebuilt
        // here, and deleteReftresh resets it for the shorter list.
        isEdit = false;
        list.removeAll(selectList);
        selectList.clear();
        notifyDataSetChanged();
    }

    public void deleteReftresh()
    {
        initView();
        notifyDataSetChanged();
    }

    class ViewHolder
    {
        private TextView timeTv;

        private TextView statusTv;

        private TextView contentTv;

        private ImageView imgView;

        private CheckBox checkBox;
    }

    private class CheckBoxClickListener implements View.OnClickListener
    {

        private int position;

        private MyPublishEntity entity;

        public CheckBoxClickListener(int position, MyPublishEntity entity)
        {
            super();
            this.position = position;
            this.entity = entity;
        }

        @Override public void onClick(View v)
        {
            // Toggles the row. For example, tapping unchecked row 2 adds its entity to selectList,
            // skipping duplicates, and sets map[2] to true. A second tap removes the entity and
            // sets it back to false, and the redraw shows the new check.
            if (map.get(position))
            {
                if (selectList.contains(entity))
                    selectList.remove(entity);
            }
            else
            {
                if (!selectList.contains(entity))
                    selectList.add(entity);
            }
            map.put(position, !map.get(position));
            notifyDataSetChanged();
        }
    }

}
