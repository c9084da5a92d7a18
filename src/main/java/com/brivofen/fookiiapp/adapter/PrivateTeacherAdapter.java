/*
 * Lists FamilyEducationEntity records as rows that present either an individual teacher or a
 * training organisation, chosen by the entity's personal flag. The adapter holds one list: addData
 * appends to it and updateListView swaps it, and both call notifyDataSetChanged so the list
 * redraws. getView binds each recycled row through a ButterKnife ViewHolder and loads the picture
 * through the shared ImageLoader.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 私人教师/培训机构
 *
 */
public class PrivateTeacherAdapter extends BaseAdapter {
	private ArrayList<FamilyEducationEntity> entities;
	private LayoutInflater inflater;

	public PrivateTeacherAdapter(Context context, ArrayList<FamilyEducationEntity> entities) {
		this.entities = entities;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends into the held list itself, so a caller still holding that list sees it grow; both
	 * the held list and the argument must be non-null.
	 */
	public void addData(ArrayList<FamilyEducationEntity> entities) {
		this.entities.addAll(entities);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Empties the previously held list unless it is the same object as the new one, which affects any caller still holding it. The new list is
	 * then used directly rather than copied.
	 */
	public void updateListView(ArrayList<FamilyEducationEntity> entities ) {
		if(this.entities== null){
			this.entities = new ArrayList<FamilyEducationEntity>();
		}else if (this.entities != entities){
			this.entities.clear();
		}
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(entities);
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			// Passing parent with attachToRoot false applies the row layout's parameters for this
			// parent without adding the row to it; the list adds it.
			convertView = inflater.inflate(R.layout.private_tutor_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FamilyEducationEntity entity = (FamilyEducationEntity) getItem(position);

		/**
		 * 教师名称以及身份类型
		 */
		String teacherName = StringUtils.getNoEmpty(entity.fullname) + " (" + StringUtils.getNoEmpty(entity.identity_desc) + ")";
		/**
		 * 培训机构名称
		 */
		String teacherTrainName = StringUtils.getNoEmpty(entity.group_name);
		/**
		 * 区分类型 1个人 其他为培训机构
		 */
		int teacherType = entity.personal;
		// A sex value of "0" is shown as blank; any other value is printed as it is.
		String teacherSex = StringUtils.getNoEmpty(entity.sex);
		if (StringUtils.isEquals(teacherSex, "0")) {
			teacherSex = "";
		}
		// With personal 1 the row shows fullname and identity_desc, so "A" and "B" give "A (B)",
		// followed by sex and subject. Any other value shows group_name and subject only.
		if (teacherType == 1) {
			//教师
			holder.teacherName.setText(teacherName);
			holder.teacherPersonal.setText("个人");
			// Two spaces separate sex and subject, so a blank sex leaves the text starting with
			// two spaces.
			holder.teacherGenderSubject.setText(teacherSex + "  " + StringUtils.getNoEmpty(entity.subject));
		} else {
			//培训机构
			holder.teacherName.setText(teacherTrainName);
			holder.teacherPersonal.setText("培训机构");
			holder.teacherGenderSubject.setText(StringUtils.getNoEmpty(entity.subject));
		}
		
		holder.teacherServiceregion.setText(entity.region);
		// Called on every bind, so a recycled ImageView is given the current row's picture each
		// time.
		ImageLoader.getImageLoader().showNetImage(entity.picture, holder.teacherImg);
		return convertView;
	}

	protected static class ViewHolder {
		@Bind(R.id.private_teacher_img)
		ImageView teacherImg;
		@Bind(R.id.teacher_name)
		TextView teacherName;
		@Bind(R.id.teacher_gender_subject)
		TextView teacherGenderSubject;
		@Bind(R.id.teacher_serviceregion)
		TextView teacherServiceregion;
		@Bind(R.id.teacher_personal)
		TextView teacherPersonal;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
