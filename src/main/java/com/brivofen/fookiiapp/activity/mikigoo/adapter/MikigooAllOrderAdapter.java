/*
 * Renders order rows for the all-orders and order-search screens. getView picks which of button1,
 * button2 and the logistics button show from order_status, fills the text, price and up to three
 * thumbnails, and attaches PerformAction listeners. Those listeners dispatch on the label they
 * were built with: open the shared cancel-reason dialog, check expiry and then pay or cancel, open
 * the appraise or logistics screens, or confirm receipt. The cancel, expiry and confirm paths call
 * back into the hosting activity. They act only when it is a MikigooAllOrderActivity or a
 * MikigooOrderSearchActivity.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAddAppraiseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAllOrderActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooNowPaymentActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderSearchActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.iview.IPickDialogListener;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CancleOrderDialog;
import com.view.CustomToast;
import com.view.PubAlert;

import java.util.ArrayList;

/**
 * 订单列表、订单搜索页adapter
 */
public class MikigooAllOrderAdapter extends BaseAdapter 
{

	private Activity activity;
	private ArrayList<MikigooOrderEntity> list;
	/**
	 * Created on the first cancel click and reused for every row afterwards, so its listener must
	 * read the order through cancelEntity rather than a captured entity.
	 */
	private CancleOrderDialog alertDialog;
	/**
	 * Refilled from R.array.select_reason_item on each cancel click; the position the reason
	 * dialog reports indexes into this list.
	 */
	private ArrayList<String> msglist = new ArrayList<String>();
	/**
	 * Kept in a field so the confirmation dialog's own OK listener can dismiss it.
	 */
	private Dialog dialogs;
	// 当前要取消的订单，取消理由对话框只创建一次，需随点击更新
	private MikigooOrderEntity cancelEntity;
	public MikigooAllOrderAdapter(Activity activity,
			ArrayList<MikigooOrderEntity> list) 
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() 
	{
		return ListUtils.getSize(list);
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// Reuses a recycled row and its holder when one is given, inflating and binding only for
		// new rows.
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.see_order_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
	
		holder.button1.setTag(position);
        MikigooOrderEntity entity = (MikigooOrderEntity) getItem(position);
		String orderStatus = entity.order_status;
        String supplyChain = entity.store_name;
		String refund_id = entity.refund_id;
        // A row with no store name hides that label instead of showing an empty line.
        if(StringUtils.isEmpty(supplyChain)) {
            holder.supplyChainTv.setVisibility(View.GONE);
        } else {
            holder.supplyChainTv.setVisibility(View.VISIBLE);
            holder.supplyChainTv.setText(supplyChain);
        }
		// When order_status is null or empty none of these branches run, so the three buttons keep
		// whatever visibility the reused row view last had.
		if(orderStatus != null && !orderStatus.equals("")){
			// Status "0" shows both buttons. Their labels are the ones the checks below match to
			// build the cancel and pay listeners.
			if (orderStatus.equals("0")) {
				holder.button1.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.VISIBLE);
				holder.logisticBtn.setVisibility(View.GONE);
				holder.button1.setText("\u53d6\u6d88\u8ba2\u5355");
				holder.button2.setText("\u4ed8\u6b3e");
			}else if (orderStatus.equals("1")) {
				holder.logisticBtn.setVisibility(View.GONE);
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
			}else if (orderStatus.equals("2")) {
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.VISIBLE);
				holder.button2.setText("\u786e\u8ba4\u6536\u8d27");
				holder.button1.setVisibility(View.GONE);
			}else if (orderStatus.equals("3")) {
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.GONE);
				holder.button1.setVisibility(View.GONE);
			}
			else if (orderStatus.equals("4")) {
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
			}else{
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
				holder.logisticBtn.setVisibility(View.GONE);
			}
		}
		
		// The logistics listener is attached on every row, even where the button is hidden.
		holder.logisticBtn.setOnClickListener(new PerformAction("\u7269\u6d41\u8ddf\u8e2a",entity));
		
		holder.button1.setTag(position);
		holder.orderNum.setText("\u8ba2\u5355\u53f7\uff1a" + entity.order_sn);
		holder.time.setText("\u65f6\u95f4\uff1a" + entity.order_time);
		holder.totalPrice.setTextColor(android.graphics.Color.RED);
		// The amount is appended after a five-character prefix. The span keeps characters 0 to 3
		// black, and the fifth character plus the amount stay red from setTextColor. For example,
		// amount "12.50" gives 10 characters, 6 of them red.
		SpannableStringBuilder style = new SpannableStringBuilder("\u603b\u91d1\u989d\uff1a\uffe5" + entity.order_amount);
		style.setSpan(new ForegroundColorSpan(android.graphics.Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.totalPrice.setText(style);
		holder.goodsCount.setText("\u5171" + entity.count + "\u4ef6");
		String status=StringUtils.getNoEmpty(entity.status_desc);
		holder.orderState.setText(status);
		// All three thumbnails are hidden first so a reused row never shows the previous order's
		// images. With 5 urls, indexes 3 and 4 leave imageView null and are skipped.
		holder.image1.setVisibility(View.INVISIBLE);
		holder.image2.setVisibility(View.INVISIBLE);
		holder.image3.setVisibility(View.INVISIBLE);
		ArrayList<String> imgs = entity.img_list;
        int size = ListUtils.getSize(imgs);
        for(int i =0; i < size ; i++) {
            String url = imgs.get(i);
            ImageView imageView = null;
            if(i == 0) {
                holder.image1.setVisibility(View.VISIBLE);
                imageView = holder.image1;
            } else if(i == 1) {
                holder.image2.setVisibility(View.VISIBLE);
                imageView = holder.image2;
            } else if(i == 2) {
                holder.image3.setVisibility(View.VISIBLE);
                imageView = holder.image3;
            }
            if(imageView != null)
                ImageLoader.getImageLoader().showNetImage(url, imageView);
        }
		// Listeners are chosen by reading back the button's current text. A button whose text was
		// not set above for this status keeps the label, and possibly the listener, from whatever
		// order the row last showed.
		if(holder.button1.getText().toString().equals("\u53d6\u6d88\u8ba2\u5355")){
			holder.button1.setOnClickListener(new PerformAction("\u53d6\u6d88\u8ba2\u5355",entity));
		}
		if(holder.button1.getText().toString().equals("\u7533\u8bf7\u9000\u8d27")){
			holder.button1.setOnClickListener(new PerformAction("\u7533\u8bf7\u9000\u8d27",entity));
		}
		if(holder.button2.getText().toString().equals("\u4ed8\u6b3e")){
			holder.button2.setOnClickListener(new PerformAction("\u4ed8\u6b3e",entity));
		}
		if(holder.button2.getText().toString().equals("\u8bc4\u4ef7")){
			holder.button2.setOnClickListener(new PerformAction("\u8bc4\u4ef7",entity));
		}
		if(holder.button2.getText().toString().equals("\u786e\u8ba4\u6536\u8d27")){
			holder.button2.setOnClickListener(new PerformAction("\u786e\u8ba4\u6536\u8d27",entity));
		}
		return convertView;
	}
	
     /**
      * Appends to the same list the caller passed in and does not notify; new rows appear only
      * after notifyDataSetChanged.
      */
     public void addData(ArrayList<MikigooOrderEntity> data){
    	 list.addAll(data);
     }
	
	/**
	 * Captures one action label and one order when the row is drawn. onClick tests the label
	 * against each action in turn, and the labels differ, so only one branch runs.
	 */
	class PerformAction implements View.OnClickListener
	{
		private MikigooOrderEntity entity;
		private String action; 
		private Dialog dialog;
		public PerformAction(String action,MikigooOrderEntity entity)
		{
			this.entity = entity;
			this.action = action;
		}
		@Override
		public void onClick(View v) 
		{
			
			// Sets cancelEntity before showing the dialog, because the single reason dialog's
			// listener reads that field, so it always acts on the order clicked last.
			if(action.equals("\u53d6\u6d88\u8ba2\u5355")){
				msglist.clear();
				String[] items = activity.getResources().getStringArray(R.array.select_reason_item);
				for (int i = 0; i < items.length; i++) {
					msglist.add(items[i]);
				}
				cancelEntity = entity;
				if (alertDialog == null) {
					alertDialog = new CancleOrderDialog(activity,"\u53d6\u6d88\u8ba2\u5355\u7406\u7531",
							new IPickDialogListener() {
								@Override
								public void onListItemClick(final int position, String string) {
									// The all-orders host asks for a second confirmation first;
									// the search host cancels at once. Both pass the reason text
									// at the picked position.
									if (activity instanceof MikigooAllOrderActivity) 
									{
										dialogs=PubAlert.showExitDialog(activity, "\u63d0\u793a","\u4eb2\uff0c\u786e\u8ba4\u8981\u53d6\u6d88\u8ba2\u5355\u5417\uff1f", "\u786e\u5b9a",
                                                "\u5426", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (dialogs!=null)
                                                            dialogs.dismiss();
                                                        ((MikigooAllOrderActivity) activity).cancelOrder(cancelEntity.order_sn,msglist.get(position));
                                                    }
                                                });
										
									}  
									else if (activity instanceof MikigooOrderSearchActivity) {

                                        ((MikigooOrderSearchActivity) activity).cancelOrder(cancelEntity.order_sn,msglist.get(position));
                                    }
									
								}
							});
				}
				alertDialog.show();
				alertDialog.initListViewData(msglist);
			}
			if(action.equals("\u4ed8\u6b3e")){
				String orderNo = entity.order_sn;
				if(orderNo == null) {
					orderNo = "";
					
				}
				/***
				 * 当前时间大于order_expire时：提示订单失效并取消该订单；
				 * 否则直接进入支付；order_expire为空时按0处理
				 */
				String orderExpire = entity.order_expire;
				// A missing expiry becomes "0", so any current time is later and the order is
				// treated as expired. A non-numeric value makes Long.parseLong throw a
				// NumberFormatException.
				if(orderExpire == null || orderExpire.equals("")){
					orderExpire = "0";
				}
				// Whole seconds since the epoch, compared with order_expire in the same unit. For
				// example, expiry "100" and a current time of 101 take the expired path.
				long currentTime = System.currentTimeMillis()/1000;
				if(currentTime > Long.parseLong(orderExpire)){
					CustomToast.showToast(activity, "\u5f53\u524d\u8ba2\u5355\u5df2\u7ecf\u5931\u6548!", false);
					// An expired order is cancelled with an empty reason instead of opening
					// payment.
					if (activity instanceof MikigooAllOrderActivity) {
                        ((MikigooAllOrderActivity) activity).cancelOrder(entity.order_sn, "");
                    } else if(activity instanceof MikigooOrderSearchActivity) {
                        ((MikigooOrderSearchActivity) activity).cancelOrder(entity.order_sn, "");
                    }
					
				}else{
					Intent intent = new Intent(activity, MikigooNowPaymentActivity.class);
					intent.putExtra("order_sn", orderNo);
					intent.putExtra("is_order_list", true);
					// The payment result returns to the hosting activity under request code 113.
					activity.startActivityForResult(intent, 113);
				}
			}
			if(action.equals("\u8bc4\u4ef7")){
				Intent intent = new Intent(activity, MikigooAddAppraiseActivity.class);
				intent.putExtra("order_sn", entity.order_sn);
				intent.putExtra("order_id", entity.order_id);
				activity.startActivity(intent);
			}
			if(action.equals("\u7533\u8bf7\u9000\u8d27"))
			{
				CustomToast.showToast(activity, "\u76ee\u524d\u6682\u4e0d\u652f\u6301\u624b\u673a\u7aef\u7533\u8bf7\u9000\u8d27\uff0c\u8bf7\u79fb\u6b65\u81f3http://www.shop.example/", false);
			}
			if (action.equals("\u7269\u6d41\u8ddf\u8e2a")) {
				Intent intent = new Intent(activity,MikigooLogisticsTrackingActivity.class);
				intent.putExtra("order_sn", entity.order_sn);
				activity.startActivity(intent);
			}
			if(action.equals("\u786e\u8ba4\u6536\u8d27"))
			{
				// Receipt is confirmed only with a network connection and only from the all-orders
				// host; the search host ignores this action.
				Boolean isNetwork = MikigooSettingActivity.isNetworkAvailable(activity);
        		if(!isNetwork){
					CustomToast.showToast(activity, com.brivofen.fookiiapp.R.string.net_error_msg, false);
        		}else if (activity instanceof MikigooAllOrderActivity) {
        			((MikigooAllOrderActivity)activity).confirmReceipt(entity.order_sn);
        		}
			}
		}
	}
	
	/**
	 * Fields stay non-private so the binder class can assign them directly.
	 */
	protected static class ViewHolder 
	{
		@Bind(R.id.order_num)
		TextView orderNum;
		@Bind(R.id.see_order_item_supply_chain)
		TextView supplyChainTv;
		@Bind(R.id.order_state)
		TextView orderState;
		@Bind(R.id.goods_count)
		TextView goodsCount;
		@Bind(R.id.image1)
		ImageView image1;
		@Bind(R.id.image2)
		ImageView image2;
		@Bind(R.id.image3)
		ImageView image3;
		@Bind(R.id.total_price)
		TextView totalPrice;
		@Bind(R.id.time)
		TextView time;
		@Bind(R.id.button1)
		Button button1;
		@Bind(R.id.button2)
		Button button2;
		@Bind(R.id.logistic_button)
		Button logisticBtn;

		public ViewHolder(View view) 
		{
			ButterKnife.bind(this,view);
		}
	}

	
	
}
