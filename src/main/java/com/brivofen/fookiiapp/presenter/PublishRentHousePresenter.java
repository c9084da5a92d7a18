/*
 * Drives a screen for publishing or editing a whole-unit or shared rental listing. It reads the
 * launch intent and, when editing, fills the view from the server's detail record. It loads the
 * user's houses for the community picker, and on commit it reads every field back from the view,
 * validates it, and posts either a new listing or a change. State shared across the network
 * callbacks lives in fields: rowId is the chosen house, index is the picker position, and
 * uploadFileList and imagePathList hold the photos, added to and deleted from together by
 * position. initRentHouseView has to run before commitRentHouse, because it sets rentType, type
 * and id, which decide the validation rules and which request is sent.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.iview.IPublishRentHouseView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PublishDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description:(发布整租/合租处理类) 
 */
public class PublishRentHousePresenter {
	
	/**
	 * Listing id taken from the intent; the detail and modify requests send it.
	 */
	private String id;
	/**
	 * Stays -1 when the intent has no publish_bundle_type; any other value puts the screen in edit
	 * mode and is sent as a string with the detail and modify requests.
	 */
	private int type;
	/**
	 * Set first from the intent (-1 if absent, which shows neither form), then replaced by the
	 * server's lease_type when editing.
	 */
	private int rentType;  //1整租、2合租
	/**
	 * Null until getHouseList gets a successful answer; it backs both the picker wheel and the
	 * index field.
	 */
	private ArrayList<HouseEntity> houseList;
	/**
	 * Kept in a field so the picker's confirm and back buttons can dismiss the same dialog.
	 */
	private AlertDialog alertDialog;
	/**
	 * An empty value stops commit with the "请选择房产" toast.
	 */
	private String rowId;  //楼盘ID
	/**
	 * Passed unchanged to the view when the whole-rent or shared-rent form is shown.
	 */
	private String edite="";
	
	/**
	 * File entities that commit turns into the images parameter; an empty list blocks commit.
	 */
	private ArrayList<FileEntity> uploadFileList;
	/**
	 * Thumbnail sources: entries starting with "http" load from the network, and all others load
	 * as local files.
	 */
	private ArrayList<String> imagePathList=new ArrayList<String>();//图片地址
	
	IPublishRentHouseView iPublishRentHouseView;  //主界面
	/**
	 * Every request goes through this model, and each result comes back on a
	 * ResponseResultCallBack.
	 */
	IPublishModel iPublishModel=new PublishModel(); //IPublishModel 数据接口
	
	/**
	 * Starts with an empty upload list, so new listings begin with no photos.
	 */
	public PublishRentHousePresenter(IPublishRentHouseView publishRentHouseView){
		this.iPublishRentHouseView=publishRentHouseView;
		uploadFileList=new ArrayList<FileEntity>();
	}
	
	/**
	 * Position in houseList of the chosen house; the picker opens at it and its confirm button
	 * reads it.
	 */
	private int index=0;  //ALERTDIALOG 选择的楼盘
	
	/**
	 * 初始化启动类型
	 * @param intent
	 */
	public void initRentHouseView(Context context,Intent intent){
		// Missing int extras default to -1, which the edit check and showRentViewByType both test
		// against.
		rentType=intent.getIntExtra("rent_type", -1);
		id=intent.getStringExtra("publish_bundle_id");
		type=intent.getIntExtra("publish_bundle_type", -1);
		edite=StringUtils.getNoEmpty(intent.getStringExtra("bianji"));
	    // Edit mode: the form is chosen by the server's lease_type in showRentHouseEditView, not
	    // by the intent, and the button reads 保存.
	    if(type!=-1){
	    	String accessToken=LoginDao.getAccessToken();
	    	// The detail request and the house list request below run at the same time. The detail
	    	// sets rowId and the community text to the ad's house; the house list keeps a rowId
	    	// already set, so the ad keeps its house whichever answer arrives last.
	    	iPublishModel.getPublishOfMineDetailForEdit(context, accessToken, type+"",  id+"", new ResponseResultCallBack() {
				
				@Override
				public void onResponse(ResponseEntity response) {
					// ent stays null on a failed or empty response, and then the form stays
					// unfilled with no toast.
					RentHouseEntity ent=null;
					if(response!=null && response.isSuccess()){
						ent=(RentHouseEntity) response.getEntity(RentHouseEntity.class);
					}
					if(ent!=null){
						showRentHouseEditView(ent);
					}
					
				}
				
				@Override
				public void onError(Call call, Exception e) {
					// A cancelled call shows nothing, so leaving the screen produces no error
					// toast.
					if(!call.isCanceled()){
						iPublishRentHouseView.showToast(Constant.getStr(R.string.net_error_msg));
					}
						
				}
			});  //修改信息 
	    	getHouseList(context);
	    	iPublishRentHouseView.setCommitTxt("保存");
	    }else{
	    	showRentViewByType(rentType);
	    	iPublishRentHouseView.showLoadingDialog();
	    	getHouseList(context);  //获取小区dialog
	    	iPublishRentHouseView.setCommitTxt("发布");
	    }
	}
	
	
	/**
	 * 根据类型显示整租或合租界面
	 * @param rentType
	 */
	private void showRentViewByType(int rentType){
		// Any value other than the two constants, such as the -1 default, shows neither form.
		if(rentType==PublishModel.ENTIRE_RENT)
			iPublishRentHouseView.showEntireRentView(edite);
		else if(rentType==PublishModel.JOINT_RENT)
			iPublishRentHouseView.showJointRentView(edite);
	}
	
	
	/**
	 * 加载修改信息
	 * @param entity
	 */
	private void showRentHouseEditView(RentHouseEntity entity){
		// The stored ad's lease type overrides the intent, so validation and commit follow the ad
		// being edited.
		rentType=entity.lease_type;
		showRentViewByType(rentType);
		rowId=entity.row_id;
		// share_type 1 to 4 maps to a label, and any other value gives empty text; commitRentHouse
		// maps the label back, so share_type 2 gives "次卧" and is sent again as "2".
		int sharetpye=entity.share_type;
		String jointRentTypeId="";
		if(sharetpye==1)
			jointRentTypeId="主卧";
		else if(sharetpye==2)
			jointRentTypeId="次卧";
		else if(sharetpye==3)
			jointRentTypeId="隔断间";
		else if(sharetpye==4)
			jointRentTypeId="床位";
		
		iPublishRentHouseView.setJointTypeTxt(jointRentTypeId);
		iPublishRentHouseView.setCommunityTxt(entity.address);
		iPublishRentHouseView.setBathRoom(entity.bathroom);
		iPublishRentHouseView.setBedroom(entity.room);
		iPublishRentHouseView.setHall(entity.hall);
		iPublishRentHouseView.setArea(entity.area);
		iPublishRentHouseView.setPrice(entity.lease_price);
		// Only a list of exactly eight flags is applied, read in the same order that getDevices
		// joins them; any other size leaves every facility choice untouched.
		ArrayList<Integer> deviceList=entity.device;
		if(ListUtils.getSize(deviceList)==8){
			iPublishRentHouseView.SetSelectBed(deviceList.get(0));
			iPublishRentHouseView.setSelectWifi(deviceList.get(1));
			iPublishRentHouseView.setSelectTv(deviceList.get(2));
			iPublishRentHouseView.setSelectWasher(deviceList.get(3));
			iPublishRentHouseView.setSelectHeating(deviceList.get(4));
			iPublishRentHouseView.setSelectAirConditioner(deviceList.get(5));
			iPublishRentHouseView.setSelectIcebox(deviceList.get(6));
			iPublishRentHouseView.setSelectHeater(deviceList.get(7));
		}
		iPublishRentHouseView.setTitle(entity.title);
		iPublishRentHouseView.setFloor(entity.floor);
		iPublishRentHouseView.setTotalFloor(entity.floor_total);
		iPublishRentHouseView.setOwnerName(entity.fullname);
		iPublishRentHouseView.setMobile(entity.mobile);
		// The new entity list replaces the upload list, while the URLs are appended to
		// imagePathList, so both lists hold the ad's photos at matching positions.
		uploadFileList=getNetImages(entity.pictures);//网络图片转换为上传文件列表
	    iPublishRentHouseView.showPhotoViewForNet(imagePathList);
		iPublishRentHouseView.setIntro(entity.brief);
	}
	
	
	
	/**
	 * 修改信息的时候，先把网络图片解析为文件实体并记录图片地址
	 * @param pictures
	 */
	private ArrayList<FileEntity>  getNetImages(ArrayList<String> pictures){
		// Each picture string is a JSON object parsed into a FileEntity; its url is also recorded
		// for display.
		int size=ListUtils.getSize(pictures);
		ArrayList<FileEntity> fileList=new ArrayList<FileEntity>();
		for(int i=0;i<size;i++){
			String imageName=pictures.get(i);
			FileEntity ent=JSON.parseObject(imageName, FileEntity.class);
			fileList.add(ent);
			imagePathList.add(ent.url);
		}
		return fileList;
	}
	
	
	/**
	 * 获取楼盘List
	 */
	private void getHouseList(Context context){
		String accessToken=LoginDao.getAccessToken();
		iPublishModel.getHouseListOfMine(context, accessToken, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				// The dialog is dismissed on every answer, successful or not.
				iPublishRentHouseView.dissDialog();
				if(response!=null && response.isSuccess()){
					houseList=response.getEntitys(HouseEntity.class);
					// An empty list leaves rowId and the community text unchanged.
					if(!ListUtils.isEmpty(houseList)){  //不为空
						 // Prefer the edited ad's row id, else the stored one. If no house in the list
						 // matches it, fall back to the first house and its row_id.
						 rowId=StringUtils.isEmpty(rowId)?SharedpreferencesUtil.getCorpRowId():rowId;
						 String houseName="";
						 int size=ListUtils.getSize(houseList);
						 // The "more houses" control appears only when there is a choice, that is,
						 // with two or more houses.
						 if(size>1){
							 iPublishRentHouseView.setMoreHouseVisible(View.VISIBLE);
						 }else{
							 iPublishRentHouseView.setMoreHouseVisible(View.GONE);
						 }
						 // -1 marks "not found" for the search below. Example: with houses A
						 // (row_id "7") and B (row_id "9") and rowId "9", index becomes 1 and B's
						 // address is shown; with rowId "5", index becomes 0 and rowId becomes
						 // "7".
						 index=-1;
						 for(int i=0;i<size;i++){
							   HouseEntity ent=houseList.get(i);
							   if(rowId.equals(ent.row_id)){
								   index=i;
								   break;
							   }
						 }
						 if(index!=-1){  //找到该项
							  houseName=houseList.get(index).address;
						 }else{
							  houseName=houseList.get(0).address;  
							  rowId=houseList.get(0).row_id;
							  index=0;
						 }
						 iPublishRentHouseView.setCommunityTxt(houseName);
					}
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call leaves the dialog for the screen to close.
				if(!call.isCanceled())
				    iPublishRentHouseView.dissDialog();
			}
		});  //获取到用户小区楼盘
		
	}
	
	
	/**
	 * 提交租房信息 
	 */
	public void commitRentHouse(Context context){
        // Without a token the user is sent to login, and no field is read or sent.
        String accessToken=LoginDao.getAccessToken();
        if(StringUtils.isEmpty(accessToken)){
        	iPublishRentHouseView.stepToLogin();  //跳转到登录页面
        	return;
        }
		String bedroomCount=iPublishRentHouseView.getBedroomCount();

		String hallCount=iPublishRentHouseView.getHallCount();

		String bathroomCount=iPublishRentHouseView.getBathroomCount();

		String jointRentType=iPublishRentHouseView.getJointRentType();  //主卧次卧等

		String jointRentTypeId="";   //合租类型

		// Turns the shared-rent label back into its server id "1" to "4"; a whole-rent listing, or
		// an unknown label, sends an empty id.
		if(StringUtils.isEquals(jointRentType, "主卧"))
			jointRentTypeId="1";
		else if(StringUtils.isEquals(jointRentType, "次卧"))
			jointRentTypeId="2";
		else if(StringUtils.isEquals(jointRentType, "隔断间"))
			jointRentTypeId="3";
		else if(StringUtils.isEquals(jointRentType, "床位"))
			jointRentTypeId="4";

		String areaSize=iPublishRentHouseView.getAreaSize();

		String rentPrice=iPublishRentHouseView.getRentPrice();

		String selectBed=iPublishRentHouseView.getSelectBed();

		String selectWifi=iPublishRentHouseView.getSelectWifi();

		String selectTv=iPublishRentHouseView.getSelectTv();

		String selectWasher=iPublishRentHouseView.getSelectWasher();

		String selectHeating=iPublishRentHouseView.getSelectHeating();

		String selectAirConditioner=iPublishRentHouseView.getSelectAirConditioner();

		String selectIcebox=iPublishRentHouseView.getSelectIcebox();

		String selectHeater=iPublishRentHouseView.getSelectHeater();

		// The eight facility flags are joined in a fixed order that matches the device indices
		// read in showRentHouseEditView.
		String device=getDevices(selectBed, selectWifi, selectTv, selectWasher, selectHeating, selectAirConditioner, selectIcebox, selectHeater);

		String title=iPublishRentHouseView.getRentTitle();

		String floorNum=iPublishRentHouseView.getFloorNum(); 

		String totalFloorNum=iPublishRentHouseView.getTotalFloorNum();

		String contactName=iPublishRentHouseView.getContactName();

		String mobile=iPublishRentHouseView.getMobile();

		// Built from uploadFileList, so both existing server photos and newly uploaded ones are
		// sent.
		String images=FileUtils.getAttachList(uploadFileList);

		String rentSubcribe=iPublishRentHouseView.getRentSubcribe();

		// isEmpty returns true when a check fails and has already shown its toast, so the request
		// is built only on false.
		if(!isEmpty(bedroomCount, hallCount, bathroomCount, jointRentType, areaSize, rentPrice, title, floorNum, totalFloorNum, contactName, mobile, rentSubcribe)){
            // The modify and publish callbacks both dismiss this dialog.
            iPublishRentHouseView.showLoadingDialog();
            ApiParams apiParams=PublishDao.getPublishRentHouseParams(accessToken, rentType+"", rowId, bedroomCount, hallCount, bathroomCount, areaSize, rentPrice, jointRentTypeId, device, title, floorNum, totalFloorNum, contactName, mobile, rentSubcribe, images);
            // Modify needs both an edit type and an id; otherwise the same parameters are posted
            // as a new listing.
            if(type!=-1 && !StringUtils.isEmpty(id))
            	modifyRentHouseByNet(context, apiParams);
            else{
            	commitRentHouseByNet(context, apiParams);
            }
		}
	}
	
	/**
	 * 修改整/合租数据
	 * @param apiParams
	 */
	private void modifyRentHouseByNet(Context context,ApiParams apiParams){
		iPublishModel.savePublisOfMineForModify(context, apiParams, type+"", id, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				// On success the server's message is shown, the "my listings" screen is told to
				// refresh, and this screen closes; on failure it stays open with its fields so the
				// user can retry.
				iPublishRentHouseView.dissDialog();
				if(response!=null && response.isSuccess()){
					iPublishRentHouseView.showToast(response.msg);
					EventBus.getDefault().post(true,"get_publish_of_mine_list"); //通知我的信息刷新数据
					iPublishRentHouseView.finish();
				}else
					iPublishRentHouseView.showToast("修改失败!");
			}
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call shows no toast and leaves the dialog as is.
				if(!call.isCanceled()){
					iPublishRentHouseView.showToast(Constant.getStr(R.string.net_error_msg));
					iPublishRentHouseView.dissDialog();
				}
			}
		});
	}
	
	/**
	 * 网络提交 整/合租
	 * @param apiParams
	 */
	private void commitRentHouseByNet(Context context,ApiParams apiParams){
		iPublishModel.publishRentHouse(context, apiParams, new ResponseResultCallBack() {
			
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled()){
					iPublishRentHouseView.dissDialog();
					iPublishRentHouseView.showToast(Constant.getStr(R.string.net_error_msg));
				}
				
			}
			
			@Override
			public void onResponse(ResponseEntity response) {
				// On success the upload list is cleared and two events are posted: one refreshes
				// the user's listings and one closes the publish-type screen, before this screen
				// finishes.
				iPublishRentHouseView.dissDialog();
				if(response!=null && response.isSuccess()){
					iPublishRentHouseView.showToast(response.msg);
					cleanImage();//清理图片
					EventBus.getDefault().post(true,"get_publish_of_mine_list");
					EventBus.getDefault().post(true,"finish_publish_type");
					iPublishRentHouseView.finish();
				}else
					iPublishRentHouseView.showToast("信息发布失败!");
			}
		});
	}
	
	
	/**
	 * Checks run in a fixed order and stop at the first failure, whose message is toasted.
	 * Whole-rent listings need a bedroom count of at least 1, a hall count and a bathroom count;
	 * shared-rent listings need a type label. The numeric fields must hold digits because
	 * Integer.valueOf parses them. Example: floor "12" with total "10" passes both 256 limits,
	 * then fails "所在楼层不能大于楼层总数".
	 */
	private boolean isEmpty(String bedroomCount,String hallCount,String bathroomCount,String jointRentType,String areaSize,String rentPrice,String title,String floorNum,String totalFloorNum,String contactName,String mobile,String rentSubcribe){
		boolean isBool=true;
		String message="";
		if(StringUtils.isEmpty(rowId))
			message="请选择房产";
		else if(rentType==PublishModel.ENTIRE_RENT && StringUtils.isEmpty(bedroomCount))
			message="亲，户型不能为空！";
		else if(rentType==PublishModel.ENTIRE_RENT && Integer.valueOf(bedroomCount)<1)
			message="亲，户型至少1室";
		else if(rentType==PublishModel.ENTIRE_RENT && StringUtils.isEmpty(hallCount))
			message="亲，户型不能为空！";
		else if(rentType==PublishModel.ENTIRE_RENT && StringUtils.isEmpty(bathroomCount))
			message="亲，户型不能为空！";
		else if(rentType==PublishModel.JOINT_RENT && StringUtils.isEmpty(jointRentType))
			message="亲，请选择合租类型";
		else if(StringUtils.isEmpty(areaSize))
			message="亲，建筑面积不能为空!";
		else if(StringUtils.isEmpty(rentPrice))
			message="亲，租金不能为空!";
		else if(StringUtils.isEmpty(title))
			message="亲，标题不能为空！";
		else if(StringUtils.isEmpty(floorNum))
			message="亲，楼层不能为空";
		else if(Integer.valueOf(floorNum)>256)
			message="亲，当前楼层不能大于256";
		else if(StringUtils.isEmpty(totalFloorNum))
			message="亲，楼层总数不能为空";
		else if(Integer.valueOf(totalFloorNum)<1)
			message="亲，楼层总数不能小于1";
		else if(Integer.valueOf(totalFloorNum)>256)
			message="亲，楼层总数不能大于256";
		else if(Integer.valueOf(floorNum)>Integer.valueOf(totalFloorNum))
			message="亲，所在楼层不能大于楼层总数";
		else if(StringUtils.isEmpty(contactName))
			message="亲，联系人不能为空";
		else if(StringUtils.isEmpty(mobile))
			message="亲，手机号不能为空";
		else if(!Constant.telMatcher(mobile))
			message="亲，手机号格式不正确";
		else if(ListUtils.isEmpty(uploadFileList))
			message="亲，图片不能为空";
		else if(StringUtils.isEmpty(rentSubcribe))
			message="亲，简介不能为空";
		else
			isBool=false;
		if(isBool)
			iPublishRentHouseView.showToast(message);
		return isBool;
	}
	
	
	
	/**
	 * 选择图片文件
	 * @param fragmentManager
	 */
	public void selectPhoto(final Activity activity,FragmentManager fragmentManager){
		// A successful upload adds the entity and the local file path together, then rebuilds the
		// thumbnails; a null entity adds nothing.
		PhotoTool pt=new PhotoTool(activity, new IUploadFilecallBack()  {
			
			@Override
			public void onUploadFileResult(int code,FileEntity ent, File file) {
				if(ent!=null){
					uploadFileList.add(ent);
					imagePathList.add(file.getAbsolutePath());
					showUploadImageView(activity,imagePathList);
				}
			}
		});
		// The tool is configured before its source chooser is shown.
		pt.initConfig();
		pt.showPhotoAlert(fragmentManager);
	}
	
	
	
	/**
	 * 显示用户上传的图片
	 * @param imageList
	 */
	public void showUploadImageView(Activity activity,final  ArrayList<String> imageList){
		// Every thumbnail is removed and rebuilt, so positions and listener indices always match
		// the current list.
		iPublishRentHouseView.removeImageViews();
		int size=ListUtils.getSize(imageList);
		// Each thumbnail is two thirteenths of the screen width, using integer division: 1080 px
		// gives 1080/13 = 83, then 166.
		int imageSize=Constant.getScreenWidth(App.getContext())/13*2;
		for(int i=0;i<size;i++){
			View view=activity.getLayoutInflater().inflate(R.layout.upload_image_item, null);
			ImageView imageView=(ImageView) view.findViewById(R.id.upload_img_item_imageview);
			FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(imageSize,FrameLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(2, 0, 2, 0);
			view.setLayoutParams(params);
			ImageView imageBtn=(ImageView) view.findViewById(R.id.upload_img_item_imagebutton);
			imageBtn.setTag(i);
			String url=imageList.get(i);
			if(url.startsWith("http")){
				ImageLoader.getImageLoader().showNetImage(url, imageView); //修改图片提交
			}else{
				ImageLoader.getImageLoader().showSdCardImage(new File(url), imageView,R.drawable.property_logo);
			}
			// Action 1 opens the large image, and action 0 deletes the photo at this position.
			imageView.setOnClickListener(new ImageClickListener(1,i));
			imageBtn.setOnClickListener(new ImageClickListener(0, i));
			iPublishRentHouseView.addPhotoView(view);
		}
		// With four or more photos the view's add button is hidden; deleteImage shows it again.
		if(imageList.size()<4){
			ImageView imageView=new ImageView(activity);
			imageView.setImageResource(R.drawable.tianjia);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					iPublishRentHouseView.performClick();
				}
			});
		}else{
			iPublishRentHouseView.setAddImgBtnVisible(View.GONE);
		}
	}

	
	
	
	/**
	 * 删除照片浏览下表
	 * @param index
	 */
	private void deleteImage(int index){
		// An out-of-range position skips the removal but still refreshes the view; a valid one
		// removes the same position from both lists and from the view.
		if(index<ListUtils.getSize(imagePathList)){
			imagePathList.remove(index);
			uploadFileList.remove(index);
			iPublishRentHouseView.removePhotoViewAt(index);
		}
		iPublishRentHouseView.showPhotoViewForNet(imagePathList);
		// At least one photo was freed up, so adding is allowed again.
		iPublishRentHouseView.setAddImgBtnVisible(View.VISIBLE);
	}



	/**
	 * 跳转到查看大图
	 * @param index
	 */
	private void stepToBigImage(int index, ArrayList<String> imageList){
		// The view opens the large-image screen at this position, using the full path list.
		iPublishRentHouseView.stepToShowBigImg(index, imageList);
	}
	
	


    /**
     * 清理图片数据
     */
	public void cleanImage(){
		// Only the entity list is emptied; imagePathList keeps its paths.
		if(uploadFileList!=null){
			uploadFileList.clear();
		}
	}


	/**
	 * 选择小区
	 */
	public void showSelectWindow(Activity activity){
		// A bottom sheet with a wheel for picking one of the user's houses.
		alertDialog=new AlertDialog.Builder(activity).create();
		alertDialog.setView(activity.getLayoutInflater().inflate(R.layout.select_house_layout, null));
		//显示对话框
		alertDialog.show();
		Window window=alertDialog.getWindow();
		// Anchored to the bottom at full width; an empty BitmapDrawable draws nothing, which
		// removes the default dialog background.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.select_house_layout);
		window.setBackgroundDrawable(new BitmapDrawable());
		alertDialog.setCanceledOnTouchOutside(true);

		RelativeLayout comebackLayout=(RelativeLayout) window.findViewById(R.id.select_house_head_leftButton);
		RelativeLayout commitLayout=(RelativeLayout) window.findViewById(R.id.select_house_head_rightButton);

		WheelView houseWheelView=(WheelView) window.findViewById(R.id.select_house_wheelview);
		houseWheelView.setVisibleItems(3);
		ScreenInfo si=new ScreenInfo(activity);
		// Text size is 3% of the screen height with integer division: 1920 px gives 1920/100*3 =
		// 57.
		houseWheelView.TEXT_SIZE=si.getHeight()/100*3;
        // Before the house list loads, this adapter receives null.
        houseWheelView.setAdapter(new ObjectWheelAdapter<HouseEntity>(houseList));
		houseWheelView.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// index follows the wheel while scrolling, so even after cancelling, the picker
				// reopens at the last scrolled position, while rowId stays unchanged.
				index=wheel.getCurrentItem();
			}
		});
		// Opens at the house currently shown in the community field.
		houseWheelView.setCurrentItem(index);
		comebackLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		commitLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				LogUtils.e((houseList==null)+"");
				// Confirming copies the house at index into rowId and the community text, but only
				// once the list has loaded.
				if(!ListUtils.isEmpty(houseList)){
					HouseEntity ent=houseList.get(index);
					if(ent!=null){
						rowId=ent.row_id;
						String name=ent.address;
						iPublishRentHouseView.setCommunityTxt(name);
					}
				}
			}
		});
	}

	/**
	 * 拼接设备选择结果，逗号分隔
	 * @param selectBed
	 * @param selectWifi
	 * @param selectTv
	 * @param selectWasher
	 * @param selectHeating
	 * @param selectAirConditioner
	 * @param selectIcebox
	 * @param selectHeater
	 */
	private String getDevices(String selectBed,String selectWifi,String selectTv,String selectWasher,String selectHeating,String selectAirConditioner,String selectIcebox,String selectHeater){
		// Example: bed "1", wifi "0", tv "1", and so on give "1,0,1,…" with eight values and no
		// trailing comma.
		StringBuilder builder=new StringBuilder();

		builder.append(selectBed).append(",");
		builder.append(selectWifi).append(",");
		builder.append(selectTv).append(",");
		builder.append(selectWasher).append(",");
		builder.append(selectHeating).append(",");
		builder.append(selectAirConditioner).append(",");
		builder.append(selectIcebox).append(",");
		builder.append(selectHeater);
		return builder.toString();
	}
	
	
	/**
	 * Stores its action and the position fixed when the thumbnail was built; showUploadImageView
	 * rebuilds all listeners whenever the list changes.
	 */
	class ImageClickListener implements OnClickListener{
		
		private int action;  //0:删除图片 1:查看大图
		private int index;

		public ImageClickListener(int action,int index) {
			this.action=action;
			this.index=index;
		}
		
		
		@Override
		public void onClick(View v) {
			// Any action other than 0 or 1 does nothing.
			if(action==0){
				deleteImage(index);
			}else if(action==1){
				stepToBigImage(index,imagePathList);
			}
		}
		
	}
	
}
