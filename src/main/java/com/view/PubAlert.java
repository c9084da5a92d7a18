/*
 * Builds and shows the app's modal dialogs: a fee tip, a bottom grid sheet of icon items, and
 * several confirm or exit prompts with an optional title and two buttons. Each static method
 * creates a dialog, shows it, sizes its window to a fraction of the screen width and puts in its
 * own layout. It then wires each button either to dismissal or to a listener passed in by the
 * caller. In the prompts, an empty title or button text hides that view. The grid sheet feeds a
 * list of Bundles through AlertAdapter, which reuses cell views through ViewHolder tags and
 * reports taps through ItemClickListener.
 */
package com.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

/**
 * 提示框
 */
public class PubAlert {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private PubAlert() {
	}

	/**
	 * 缴费提示弹出框
	 * 
	 * @param activity
	 * @param content
	 * @return
	 */
	public static AlertDialog showPropertyFeePayTip(Activity activity,
			String content) {
		// The dialog is shown before its window is resized and given a layout, since AlertDialog
		// builds its own content when first shown and would otherwise override these settings.
		final AlertDialog alertDialog = new AlertDialog.Builder(activity)
				.create();
		alertDialog.show();
		// With both cancel paths turned off, only the close button can close this tip.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		Window window = alertDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Three quarters of the screen width, multiplied first so integer division keeps
		// precision: 1080 px gives 3*1080/4 = 810, where 3/4*1080 would be 0.
		window.setLayout(3 * dm.widthPixels / 4, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.zj_property_fee_pay_tip_layout);
		TextView contentTxt = (TextView) window
				.findViewById(R.id.property_fee_pay_tip_content);
		Button closeBtn = (Button) window
				.findViewById(R.id.property_fee_pay_cancel_btn);

		contentTxt.setText(content);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
			}
		});
		// Returned already showing, so the caller can also cancel it.
		return alertDialog;
	}

	/**
	 * 列表提示框
	 * 
	 * @param context
	 * @param title
	 * @param itemList
	 * @param itemClickListener
	 * @return
	 */
	public static Dialog showAlert(Context context, String title,
			ArrayList<Bundle> itemList, final ItemClickListener itemClickListener) {
		final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(
				R.layout.alert_grid_layout, null);
		// An oversized minimum width makes the content stretch as wide as the dialog window
		// allows.
		content.setMinimumWidth(10000);
		final InitGridView list = (InitGridView) content
				.findViewById(R.id.alert_grid);
		TextView titleText = (TextView) content
				.findViewById(R.id.alert_grid_title_txt);
		if (StringUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
		}
		Button button = (Button) content
				.findViewById(R.id.alert_grid_cancel_button);
		button.setText(context.getResources().getString(R.string.cancel));
		// Each Bundle in itemList becomes one grid cell, in list order.
		AlertAdapter adapter = new AlertAdapter(context, itemList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The caller's listener runs before the sheet is dismissed and gets the tapped
				// cell's index into itemList.
				itemClickListener.onItemClick(position);
				dlg.dismiss();
				list.requestFocus();
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dlg != null) {
					dlg.dismiss();
				}
			}
		});

		Window w = dlg.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();

		// Bottom gravity with a large negative y offset places the sheet at the bottom of the
		// screen; x stays 0, so it is not shifted sideways.
		lp.x = 0;
		final int cMakeBottom = -1000;
		lp.y = cMakeBottom;
		lp.gravity = Gravity.BOTTOM;
		// Applies the edited attributes to the dialog's window before it is shown.
		dlg.onWindowAttributesChanged(lp);
		// Unlike the prompts, this sheet also closes on a touch outside it, as well as through the
		// cancel button.
		dlg.setCanceledOnTouchOutside(true);

		dlg.setContentView(content);
		dlg.show();
		return dlg;
	}

	/**
	 * 提示框
	 * 
	 * @param title
	 * @param comeback
	 * @return
	 */
	public static Dialog showExitAlert(Context context, String title,
			String message, String submit, String comeback,
			View.OnClickListener onClickListener) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// Three quarters of the width reported by Constant.getScreenWidth, sized after show() for
		// the same reason as in showPropertyFeePayTip.
		window.setLayout(Constant.getScreenWidth(context) * 3 / 4,
				LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_alert_layout);

		TextView textView = (TextView) window
				.findViewById(R.id.app_exit_alert_message);
		TextView titleText = (TextView) window
				.findViewById(R.id.app_exit_alert_title);
		Button returnButton = (Button) window
				.findViewById(R.id.app_exit_alert_commit_return);
		Button button = (Button) window
				.findViewById(R.id.app_exit_alert_commit_button);
		// The return button only dismisses. The submit button runs onClickListener alone and does
		// not dismiss, so that listener must close the returned dialog if it should go away.
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		button.setOnClickListener(onClickListener);
		// TextUtils.isEmpty is true for null or "", so passing null for title, comeback or submit
		// hides that view.
		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		if (TextUtils.isEmpty(comeback)) {
			returnButton.setVisibility(View.GONE);
		} else {
			returnButton.setVisibility(View.VISIBLE);
			returnButton.setText(comeback);
		}
		if (TextUtils.isEmpty(submit)) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setText(submit);
		}
		// A null message becomes an empty string, so the text view is cleared rather than given
		// null.
		textView.setText(message == null ? "" : message);
		return dialog;
	}

	/**
	 * 退出提示
	 * 
	 * @param activity
	 * @param title
	 * @param comeback
	 * @return
	 */
	public static Dialog showExitDialog(final Activity activity, String title,
			String message, String submit, String comeback,
			View.OnClickListener onClickListener) {
		// Same flow as showExitAlert but with app_exit_layout and four fifths of the screen width:
		// 1080 px gives 4*1080/5 = 864.
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int cSize = 4;
		window.setLayout(cSize * dm.widthPixels / 5, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_layout);
		TextView textView = (TextView) window.findViewById(R.id.app_exit_message);
		showTextOrHide((TextView) window.findViewById(R.id.app_exit_title_text), title);
		Button returnButton = (Button) window
				.findViewById(R.id.app_exit_commit_return);
		Button button = (Button) window.findViewById(R.id.app_exit_commit_button);
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		// The submit button leaves the dialog open unless onClickListener closes it.
		button.setOnClickListener(onClickListener);
		if (StringUtils.isEmpty(comeback)) {
			returnButton.setVisibility(View.GONE);
		} else {
			returnButton.setVisibility(View.VISIBLE);
			returnButton.setText(comeback);
		}
		if (StringUtils.isEmpty(submit)) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setText(submit);
		}
		textView.setText(StringUtils.getNoEmpty(message));
		return dialog;
	}

	/**
	 * 带取消回调的提示框
	 * 
	 * @return
	 */
	public static Dialog showExitAlert(Activity activity, String title,
			String message, String submit, String comeback,
			View.OnClickListener onClickListener,
			View.OnClickListener cancelListenter) {
		// This overload takes a second listener, and neither button dismisses by itself, so both
		// listeners decide whether the returned dialog closes.
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int cSize = 3;
		window.setLayout(cSize * dm.widthPixels / 4, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_alert_layout);

		TextView textView = (TextView) window
				.findViewById(R.id.app_exit_alert_message);
		TextView titleText = (TextView) window
				.findViewById(R.id.app_exit_alert_title);
		Button returnButton = (Button) window
				.findViewById(R.id.app_exit_alert_commit_return);
		Button button = (Button) window
				.findViewById(R.id.app_exit_alert_commit_button);
		button.setOnClickListener(onClickListener);
		// cancelListenter takes the place of the plain dismissal that the Context overload gives
		// the return button.
		returnButton.setOnClickListener(cancelListenter);
		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		if (TextUtils.isEmpty(comeback)) {
			returnButton.setVisibility(View.GONE);
		} else {
			returnButton.setVisibility(View.VISIBLE);
			returnButton.setText(comeback);
		}
		if (StringUtils.isEmpty(submit)) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setText(submit);
		}
		textView.setText(message == null ? "" : message);
		return dialog;
	}

	/**
	 * 显示提示消息
	 * 
	 */
	public static void showAlertDialog(Activity activity, String title,
			String message, String leftMsg, String rightMsg,
			final DialogButtonClick dialogButtonClick) {
		// Nothing is returned, so callers can't close this dialog themselves; it is closed through
		// its buttons.
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		final int cSize = 4;
		window.setLayout(cSize * dm.widthPixels / 5, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.app_exit_layout);
		TextView titleText = (TextView) window.findViewById(R.id.app_exit_title_text);
		TextView textView = (TextView) window.findViewById(R.id.app_exit_message);
		Button returnButton = (Button) window
				.findViewById(R.id.app_exit_commit_return);
		Button button = (Button) window.findViewById(R.id.app_exit_commit_button);
		// The left (return) button dismisses first and then calls leftBtnClick. dialogButtonClick
		// is called without a check, so it must not be null.
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				dialogButtonClick.leftBtnClick();
			}
		});
		// The right (commit) button mirrors the left one, but calls rightBtnClick.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				dialogButtonClick.rightBtnClick();
			}
		});

		showTextOrHide(titleText, title);
		// An empty leftMsg or rightMsg hides that button, which leaves a one-button dialog.
		showTextOrHide(returnButton, leftMsg);
		showTextOrHide(button, rightMsg);
		textView.setText(StringUtils.getNoEmpty(message));
	}

	/** Shows text in the view, or hides the view when text is empty. */
	private static void showTextOrHide(TextView view, String text) {
		// Buttons are accepted here too, since Button extends TextView.
		if (StringUtils.isEmpty(text)) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 列表栏目适配器
	 * 
	 */
	private static class AlertAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<Bundle> itemList;
		/**
		 * One square LayoutParams, sized in the constructor, is shared by every cell's image.
		 */
		LinearLayout.LayoutParams params;
		private int width;

		public AlertAdapter(Context context, ArrayList<Bundle> itemList) {
			this.inflater = LayoutInflater.from(context);
			this.itemList = itemList;
			// Each icon side is one sixth of the screen width: 1080 px gives 180, so each image is
			// 180 by 180.
			width = Constant.getScreenWidth(context) / 6;
			params = new LinearLayout.LayoutParams(width, width);
		}

		@Override
		public int getCount() {
			return ListUtils.getSize(itemList);
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, since the Bundles carry no id of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell inflates the item layout and caches its two child views in a ViewHolder
			// stored as the tag; a recycled convertView reuses that holder and skips findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.alert_share_grid_item,
						null);
				holder.nameTxt = (TextView) convertView
						.findViewById(R.id.alert_share_grid_txt);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.alert_share_grid_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each Bundle must hold int resource ids under "imageId" and "textId"; Bundle.getInt
			// returns 0 for a missing key.
			Bundle bundle = (Bundle) getItem(position);
			int imageId = bundle.getInt("imageId");
			int textId = bundle.getInt("textId");
			// The params are set again on every bind, so recycled cells keep the square size.
			holder.imageView.setLayoutParams(params);
			holder.imageView.setImageResource(imageId);
			holder.nameTxt.setText(textId);
			return convertView;
		}
	}

	/**
	 * Receives the grid position of the tapped item, before showAlert dismisses the sheet.
	 */
	public interface ItemClickListener {
		public void onItemClick(int position);
	}

	/**
	 * In showAlertDialog, left maps to the return button and right to the commit button; each is
	 * called after the dialog is dismissed.
	 */
	public interface DialogButtonClick {
		public void leftBtnClick();

		public void rightBtnClick();
	}

	/**
	 * Per-cell cache of child views, kept in the cell's tag by AlertAdapter.getView.
	 */
	private static class ViewHolder {
		TextView nameTxt;
		ImageView imageView;
	}

}
