/*
 * Adapts the top-level categories in classfyList to an ExpandableListView: each group row shows
 * one category's name, and its children are the entries of that category's childList. The
 * constructor hooks onChildClickListener onto the given list, so child taps reach the activity
 * without the activity registering a listener itself.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity;
import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 商品类目：一级类目为组，其 childList 中的二级类目为子项。点击二级类目时交给
 * ClassfyActivity.childClickListener 打开该类目的商品
 */
public class ClassfyAdapter extends BaseExpandableListAdapter {

	private ClassfyActivity activity;
	private LayoutInflater inflater;
	private ArrayList<ClassfyEntity> classfyList;

	public ClassfyAdapter(ClassfyActivity activity, ExpandableListView expandableListView, ArrayList<ClassfyEntity> classfyList) {
		this.activity = activity;
		this.classfyList = classfyList;
		this.inflater = activity.getLayoutInflater();
		// The field initializer has already run when this body executes, so onChildClickListener
		// is non-null here; a null list view just skips the hookup.
		if (expandableListView != null) {
			expandableListView.setOnChildClickListener(onChildClickListener);
		}
	}

	@Override
	public int getGroupCount() {
		return ListUtils.getSize(classfyList);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ListUtils.getSize(classfyList.get(groupPosition).getChildList());
	}

	@Override
	public Object getGroup(int groupPosition) {
		return classfyList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return classfyList.get(groupPosition).getChildList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds returns false, so the list cannot rely on ids
		// surviving a data change.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A row is inflated only when there is no recycled view. The name is rebound every time
		// because a reused row still holds the previous category's text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ecom_classfy_group_item, parent, false);
		}
		TextView nameTxt = (TextView) convertView.findViewById(R.id.ecom_classfy_group_name_txt);
		ClassfyEntity entity = (ClassfyEntity) getGroup(groupPosition);
		nameTxt.setText(StringUtils.getNoEmpty(entity.getName()));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ecom_classfy_child_item, parent, false);
		}
		TextView nameTxt = (TextView) convertView.findViewById(R.id.ecom_classfy_child_name_txt);
		ClassfyEntity entity = (ClassfyEntity) getChild(groupPosition, childPosition);
		nameTxt.setText(StringUtils.getNoEmpty(entity.getName()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	//二级类目点击监听，跳转该类目的商品列表
	ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			ClassfyEntity entity = (ClassfyEntity) getChild(groupPosition, childPosition);
			activity.childClickListener(entity.getCid(), entity.getName());
			// Returning true marks the click as handled, so the list does no further default
			// processing for it.
			return true;
		}
	};
}
