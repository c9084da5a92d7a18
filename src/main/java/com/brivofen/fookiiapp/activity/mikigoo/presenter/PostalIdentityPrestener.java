/*
 * Drives a screen that adds or edits a postal identity record. initView reads the calling intent
 * and picks add mode (identity id 0) or edit mode, in which the saved record is fetched over the
 * network and copied into the view. The type and date picker dialogs write their choices back into
 * the view, and selectPhoto uploads card images and keeps the file entities the upload returns.
 * commitIdentity combines the view's fields with the stored state (action, id, idType, uploaded
 * images), validates them and posts them; on success it sends EventBus events and closes the view.
 * initView must run first because it fills typeList, which every later type lookup indexes.
 */
package com.brivofen.fookiiapp.activity.mikigoo.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.IMikigooSettingModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooSettingDao;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooSettingModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooPostalIdentityEntity;
import com.brivofen.fookiiapp.activity.mikigoo.view.IPostalIdentityView;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.photo.UploadImageUtil;
import com.utils.tools.FileUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.widget.wheel.JudgeDate;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelMain;
import com.widget.wheel.WheelView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

public class PostalIdentityPrestener {
	private IPostalIdentityView iPostalIdentityView;
	private IMikigooSettingModel iMikigooSettingModel;
	/**
	 * Zero means no existing record: initView then chooses add mode, and validate requires card
	 * images.
	 */
	private int iDentityId;
	private String realName;
	private ArrayList<String> typeList=new ArrayList<String>();
	/**
	 * "0" stands for the first entry of typeList and "1" for the second; the default "0" starts a
	 * new record on the first type.
	 */
	private String idType="0";
	private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
	/**
	 * 0 in add mode and 1 in edit mode; it is handed unchanged to the request parameter builder in
	 * commitIdentity.
	 */
	private int action;
	/**
	 * Tag of the calling screen, read from the intent; the value "payment_detail" adds a
	 * card-number event after a successful commit.
	 */
	private String prev;
	/**
	 * Set only by successful uploads in selectPhoto and null until then, so in edit mode they stay
	 * null unless the user uploads again.
	 */
	private FileEntity aFileEntity,bFileEntity;
	public PostalIdentityPrestener(IPostalIdentityView iPostalIdentityView){
		this.iPostalIdentityView=iPostalIdentityView;
		iMikigooSettingModel=new MikigooSettingModel();
	}


	public void initView(Context context,Intent intent){
		//identity type list
		typeList.add("\u5c45\u6c11\u8eab\u4efd\u8bc1");
		typeList.add("\u62a4\u7167");
		// The typeList entries must be added before this point, because the add branch below reads
		// typeList.get(0).
		prev=intent.getStringExtra("prev_class");
		AddressEntity addressEntity=intent.getParcelableExtra("address_info");
		if(addressEntity!=null){
			iDentityId=addressEntity.identity_id;
			realName=addressEntity.username;
			iPostalIdentityView.setEmail(addressEntity.email);
		}
		iPostalIdentityView.setTips(MikigooSettingModel.getHtml());
		iPostalIdentityView.setRealName(realName);
		// No address extra, or an address whose identity_id is 0, leads to add mode with the first
		// type preselected and its fields shown.
		if(iDentityId==0){
			action=0;
			iPostalIdentityView.setIdType(typeList.get(0));
			iPostalIdentityView.setCommitTxt("\u6dfb\u52a0");
			showIdTypeView();
		}else{
			action=1;
			iPostalIdentityView.setCommitTxt("\u4fdd\u5b58");
			//load existing identity info
			getPostalIdentityInfo(context);
		}
	}

	/**
	 * Loads the identity info
	 */
	private void getPostalIdentityInfo(Context context){
		String accessToken= LoginDao.getAccessToken();
		iMikigooSettingModel.getMikigooPostalIndentityInfo(context, accessToken, iDentityId+"", new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled())
					iPostalIdentityView.showToast(Constant.getStr(R.string.net_error_msg));
			}

			@Override
			public void onResponse(HttpResultEntity response) {
				MikigooPostalIdentityEntity mikigooPostalIdentityEntity=null;
				// Only a response with state true is parsed; a null or failed response leaves the
				// form as it is and shows no message.
				if(response!=null&&response.state){
					mikigooPostalIdentityEntity=(MikigooPostalIdentityEntity)response.getEntity(MikigooPostalIdentityEntity.class);
				}
				if(mikigooPostalIdentityEntity!=null){
					showIdentityView(mikigooPostalIdentityEntity);
				}
			}
		});
	}
	/**
	 * Shows the loaded data
	 * @param mikigooPostalIdentityEntity
	 */
	private void showIdentityView(MikigooPostalIdentityEntity mikigooPostalIdentityEntity) {
		iPostalIdentityView.setFullName(mikigooPostalIdentityEntity.full_name);
		iPostalIdentityView.setRealName(mikigooPostalIdentityEntity.receivername);
		iPostalIdentityView.setEmail(mikigooPostalIdentityEntity.email);
		// Only "0" selects the first list entry; any other value, such as "1", selects the second.
		idType= StringUtils.getNoEmpty(mikigooPostalIdentityEntity.id_type);
		String cardType=null;
		if(idType.equals("0")){
			cardType=typeList.get(0);
		}else{
			cardType=typeList.get(1);
		}
		// Called after idType is updated so that field visibility matches the loaded type.
		showIdTypeView();
		iPostalIdentityView.setIdType(cardType);
		iPostalIdentityView.setCardNumber(mikigooPostalIdentityEntity.id_num);
		iPostalIdentityView.setCardValid(mikigooPostalIdentityEntity.card_valid);
		String longTime= StringUtils.getNoEmpty(mikigooPostalIdentityEntity.is_longtime);
		// Only the value "1" switches the long-time flag on.
		iPostalIdentityView.setIsLongTime(longTime.equals("1"));
		// The flag is false for images from the server, while selectPhoto passes true together
		// with a local file path.
		iPostalIdentityView.showCardImgA(mikigooPostalIdentityEntity.cardupload_1,false);
		iPostalIdentityView.showCardImgB(mikigooPostalIdentityEntity.cardupload_2,false);
	}

	/**
	 * Picks the card type
	 */
	AlertDialog typeDialog;
	/**
	 * Shared by the wheel listener and the confirm handler; it holds the wheel position that
	 * confirm will apply.
	 */
	int index;
	public void clickTypeBtn(Activity activity){
		typeDialog = new AlertDialog.Builder(activity).create();
		typeDialog.setView(activity.getLayoutInflater().inflate(R.layout.select_house_layout, null));
		typeDialog.show();
		Window window = typeDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.select_house_layout);
		window.setBackgroundDrawable(new BitmapDrawable());

		RelativeLayout comebackLayout = (RelativeLayout)window.findViewById(R.id.select_house_head_leftButton);
		RelativeLayout commitLayout = (RelativeLayout)window.findViewById(R.id.select_house_head_rightButton);
		WheelView houseWheelView = (WheelView)window.findViewById(R.id.select_house_wheelview);
		
		houseWheelView.setVisibleItems(3);
		houseWheelView.setAdapter(new ObjectWheelAdapter(typeList));
		 houseWheelView.addChangingListener(new OnWheelChangedListener() {
             
             @Override
             public void onChanged(WheelView wheel, int oldValue, int newValue) {
            	 index = wheel.getCurrentItem();
            	 LogUtils.e(""+index);
             }
         });
		// Starts the wheel on the current type, so confirming without scrolling keeps the same
		// type.
		index=idType.equals("0")?0:1;
		houseWheelView.setCurrentItem(index);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		// Text size follows screen height with integer division; for example, 1920 / 105 = 18, and
		// 18 * 3 = 54.
		houseWheelView.TEXT_SIZE = screenInfo.getHeight()/105*3;
	
		comebackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(typeDialog != null){
					typeDialog.dismiss();
				}
			}
		});
		commitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming clears the card number, validity and long-time flag, because those
				// values belonged to the previously chosen type. It then refreshes field
				// visibility.
				iPostalIdentityView.setIdType(typeList.get(index));
				//set the card type
				if(index==0){
					idType="0";
				}else{
					idType="1";
				}
				iPostalIdentityView.setCardNumber("");
				iPostalIdentityView.setCardValid("");
				iPostalIdentityView.setIsLongTime(false);
				showIdTypeView();
				if(typeDialog != null){
					typeDialog.dismiss();
				}
			}
		});
	}

	/**
	 * The type-specific fields are shown only for type "0" and hidden for every other value.
	 */
	private void showIdTypeView(){
		if(idType.equals("0")){
			iPostalIdentityView.showIdTypeView(View.VISIBLE);
		}else{
			iPostalIdentityView.showIdTypeView(View.GONE);
		}
	}
	/**
	 * Picks the validity date
	 * @param activity
	 */
	AlertDialog timeDialog;
	public void clickTimeBtn(Activity activity){
		View view=activity.getLayoutInflater().inflate(R.layout.select_area_layout, null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		final WheelMain wheelMain=new WheelMain(view);
		wheelMain.screenheight=screenInfo.getHeight();

		Calendar calendar= Calendar.getInstance();
		String  time=iPostalIdentityView.getCardValid();
		// The calendar starts at the current time and is replaced only by a field value in
		// yyyy-MM-dd form. An empty or malformed validity therefore opens the picker at today, and
		// a parse exception leaves today in place.
		if(JudgeDate.isDate(time,"yyyy-MM-dd")) {
			try {
				calendar.setTime(simpleDateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so March gives 2; the value goes to initDateTimePicker
		// unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);

		//set the initial date
		wheelMain.initDateTimePicker(year, month, day);
		timeDialog = new AlertDialog.Builder(activity).create();
		timeDialog.show();
		Window window = timeDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// getWindow is called after show(), so the window is set up before the custom view
		// replaces its content.
		window.setContentView(view);
		window.setBackgroundDrawable(new BitmapDrawable());
		RelativeLayout leftLayout=(RelativeLayout)view.findViewById(R.id.select_area_head_leftButton);
		RelativeLayout rightLayout=(RelativeLayout)view.findViewById(R.id.select_area_head_rightButton);
		leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(timeDialog != null){
					timeDialog.dismiss();
				}
			}
		});
		rightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picked date is written into the view as text; commitIdentity and the next
				// clickTimeBtn read it back from there.
				iPostalIdentityView.setCardValid(wheelMain.getTime());
				if(timeDialog != null){
					timeDialog.dismiss();
				}
			}
		});
	}
	/**
	 * Picks and uploads a card photo
	 * @param action   0 for side A, 1 for side B
	 */
	private int picAction;
	public void selectPhoto(Activity activity,int action,FragmentManager fragmentManager){
		picAction=action;
		PhotoTool photoTool=new PhotoTool(activity, new IUploadFilecallBack() {
			@Override
			public void onUploadFileResult(int code, FileEntity fileEntity, File file) {
				if(code==UploadImageUtil.UPLOAD_SUCCESS){
					if(fileEntity!=null){
						// Only state 2 counts as accepted. Any other state shows the entity's msg
						// and keeps the slot's previous entity.
						if(fileEntity.state==2){
							if(picAction==0){
								aFileEntity=fileEntity;
								iPostalIdentityView.showCardImgA(file.getAbsolutePath(),true);
							}else{
								bFileEntity=fileEntity;
								iPostalIdentityView.showCardImgB(file.getAbsolutePath(),true);
							}
						}else{
							iPostalIdentityView.showToast(fileEntity.msg);
						}
					}
				}else if(code==UploadImageUtil.FILE_NO_EXIT){
					iPostalIdentityView.showToast("\u6587\u4ef6\u4e0d\u5b58\u5728!");
				}else if(code==UploadImageUtil.UPLOAD_FAILED){
					iPostalIdentityView.showToast("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25,\u8bf7\u91cd\u65b0\u5c1d\u8bd5!");
				}
			}
		});
		photoTool.initConfig();
		photoTool.setIsmikigoo(true);
		photoTool.setSize(500, 350);
		photoTool.showPhotoAlert(fragmentManager);
	}
	/**
	 * Submits the identity info
	 */
	public void commitIdentity(Context context){
		String accessToken= LoginDao.getAccessToken();
		String fullName=iPostalIdentityView.getUserName();
		String email=iPostalIdentityView.getEmail();
		String cardType=iPostalIdentityView.getCardType();
		String cardNumber=iPostalIdentityView.getCardNumber();
		String cardValid=iPostalIdentityView.getCardValid();
		String isLongTime=iPostalIdentityView.isLongTime();
		// Image JSON is built from the stored entities, which are null when nothing was uploaded
		// in this session.
		String imgA= FileUtils.appendJSONForMikigoo(aFileEntity);
		String imgB= FileUtils.appendJSONForMikigoo(bFileEntity);
		// Parameters are built before validation from the view's current values plus the stored
		// action, identity id and idType.
		ApiParams apiParams= MikigooSettingDao.getPastalIdentityParams(action,iDentityId+"",accessToken,
				"",fullName,email,idType,cardType,cardNumber,
				cardValid,isLongTime,imgA,imgB);
		// The progress dialog opens only after validation passes; commitIdentityByNet closes it on
		// every response and on errors from calls that were not cancelled.
		if(validate(cardNumber,isLongTime,cardValid,email,imgA,imgB)){
			iPostalIdentityView.showDialog();
			commitIdentityByNet(context,apiParams);
		}
	}
	/**
	 * Sends the identity info to the server
	 * @param context
	 * @param apiParams
	 */
	private void commitIdentityByNet(Context context,ApiParams apiParams){
		iMikigooSettingModel.commitPostalIndentity(context, apiParams, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call skips both closing the dialog and the toast.
				if(!call.isCanceled()) {
					iPostalIdentityView.dissDialog();
					iPostalIdentityView.showToast(Constant.getStr(R.string.net_error_msg));
				}
			}

			@Override
			public void onResponse(HttpResultEntity response) {
				iPostalIdentityView.dissDialog();
				if(response!=null){
					String msg;
					if(response.state){
						// The success message comes from data and the failure message from errMsg;
						// both are shown as a toast.
						msg=response.data;
						if(!StringUtils.isEmpty(prev)&&prev.equals("payment_detail")){
							// The card number is read from the view again when the response
							// arrives, not taken from the submitted parameters.
							EventBus.getDefault().post(iPostalIdentityView.getCardNumber(),"get_card_numbder");
						}
						// The address-list refresh is posted on every success, before the view
						// finishes.
						EventBus.getDefault().post(true,"update_address_list");
						iPostalIdentityView.finishView();
					}else{
						msg=response.errMsg;
					}
					iPostalIdentityView.showToast(msg);
				}
			}
		});
	}
	/**
	 * Checks run in a fixed order; the first failure's message is toasted and false is returned.
	 * For example, a valid email with a card number and an empty validity passes the validity
	 * check when isLongTime is "1". Images are required only when iDentityId is 0, and the second
	 * image only when idType is also "0".
	 */
	private boolean validate(String cardNumber,String isLongTime,String cardValid,String email,String imgA,String imgB){
		boolean bool=false;
		String msg=null;
		if(StringUtils.isEmpty(email)){
			msg="\u90ae\u7bb1\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a";
		}else if(!Constant.emailMatcher(email)){
			msg="\u90ae\u7bb1\u5730\u5740\u683c\u5f0f\u4e0d\u6b63\u786e";
		}else if(StringUtils.isEmpty(cardNumber)){
			msg="\u8bc1\u4ef6\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a";
		}else if(StringUtils.isEmpty(cardValid)&&!isLongTime.equals("1")){
			msg="\u8bc1\u4ef6\u6709\u6548\u671f\u4e0d\u4e3a\u7a7a";
		}else if(iDentityId==0&&StringUtils.isEmpty(imgA)){
			msg="\u8bf7\u9009\u62e9\u8bc1\u4ef6\u56fe\u7247";
		}else if(iDentityId==0&&idType.equals("0")&&StringUtils.isEmpty(imgB)){
			msg="\u8bf7\u9009\u62e9\u8bc1\u4ef6\u56fe\u7247";
		}else{
			bool=true;
		}
		if(!bool){
			iPostalIdentityView.showToast(msg);
		}
		return bool;
	}
}
