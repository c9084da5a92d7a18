/*
 * Prepares a date picker from a birth date passed in the intent bundle and returns the chosen date
 * to the caller in that same bundle. initOwnerDetailBirthConfig must run first with a bundle
 * present, since commitBirthModify writes into the stored bundle.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.widget.DatePicker;

import com.brivofen.fookiiapp.iview.IOwnerDetailBirthView;
import com.utils.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OwnerDetailBirthPresenter {

	private IOwnerDetailBirthView iOwnerDetailBirthView;
	private Bundle bundle;
	private DatePicker datePicker;

	public OwnerDetailBirthPresenter(IOwnerDetailBirthView baseView) {
		this.iOwnerDetailBirthView = baseView;
	}

	public void initOwnerDetailBirthConfig(Intent intent, DatePicker datePicker) {
		this.datePicker = datePicker;
		bundle = intent.getBundleExtra("bundle");
		if (bundle != null) {
			String time = bundle.getString("value");
			
			int year ;
			int month ;
			int day ;
			
			// A missing value, or one without a dash, falls back to today's date.
			if(StringUtils.isEmpty(time)||!time.contains("-")){
			     Time t=new Time(); 
				 t.setToNow(); 
			     year = t.year;
				 // Time.month 从0开始，这里统一为从1开始
				 month = t.month + 1;
				 day = t.monthDay;
			}else{
				// A dashed value is read as year-month-day, e.g. "1990-05-17" gives 1990, 5, 17.
				String[] times = time.split("-");
				year = Integer.parseInt(times[0]);
				month = Integer.valueOf(times[1]);
				day = Integer.valueOf(times[2]);
			}
			 // DatePicker months start at 0, so 5 (May) is passed as 4.
			 initDatePicker(year,month-1,day);
		}
	}

	private void initDatePicker(int year, int month, int day) {
		// 文本框不能编辑
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		datePicker.updateDate(year, month, day);// 初始化日期
		// No date after the current moment can be picked.
		datePicker.setMaxDate(System.currentTimeMillis());
	}

	/**
	 * 提交修改时间
	 */
	public void commitBirthModify() {
		String time = iOwnerDetailBirthView.getTime();
		bundle.putString("value", time);
		iOwnerDetailBirthView.finishViewForResult(bundle);
	}

	/**
	 * 转换时间
	 * @param date
	 * @return
	 */
	private String changeTime(String date) {
		// Turns a date like "1990年5月17日" into "1990-05-17"; text that does not parse yields
		// today's date in the same format.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日",
				Locale.CHINA);
		String s;
		try {
			Date d = sdf.parse(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			s = sdf1.format(d);
		} catch (ParseException e) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			s = sdf1.format(new Date());
		}
		return s;
	}
}
