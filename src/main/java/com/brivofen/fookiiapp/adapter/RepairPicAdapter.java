/*
 * Shows network images as square grid cells, each a fifth of the screen width, and builds a new
 * ImageView for the URL list on every getView call.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivofen.fookiiapp.common.Constant;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class RepairPicAdapter extends BaseAdapter {

	private int imageWidth;

	private Context context;

	private ArrayList<String> images;
	public RepairPicAdapter(Context context,ArrayList<String> images) {
		super();
		this.context = context;
		this.images = images;
		// On a 1080-pixel-wide screen each cell is 216 by 216, and FIT_XY stretches the image to
		// fill it.
		imageWidth=Constant.getScreenWidth(context)/5;
	}


	@Override
	public int getCount() {
		return ListUtils.getSize(images);
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Returns the held list itself, so changes the caller makes show up in this adapter.
	 */
	public ArrayList<String> getImageUrls() {
		return images;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView =new ImageView(context) ;
		AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(imageWidth, imageWidth);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		String url=(String) getItem(position);
		// An empty URL leaves the cell blank.
		if(!StringUtils.isEmpty(url)){
			ImageLoader.getImageLoader().showNetImage(url, imageView);
		}

		return imageView;
	}



}
