/*
 * Screen for posting a neighbourhood buy-and-sell item. initData reads the session values and
 * requests the publish config. The response fills the house and category lists, picks the first of
 * each as the default and prefills the contact fields. Two bottom wheel dialogs let the user
 * change house or category, writing houseId and cid, while photo uploads append to imageList and
 * fileList and redraw a thumbnail strip. Submitting runs through doCommonAccount, which validates
 * the form, shows a progress dialog and posts the fields; on success the contact name is saved and
 * the form is partly cleared.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.OwnerCirclePublishConfigEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.OwnerCircleDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.collection.CollectionDao;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.photo.UploadImageUtil;
import com.utils.tools.FileUtils;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.widget.BigImageViewPager;
import com.widget.wheel.ObjectWheelAdapter;
import com.widget.wheel.OnWheelChangedListener;
import com.widget.wheel.ScreenInfo;
import com.widget.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * FileName:OwnerCirclePublishActivity
 * Description:业主圈发布信息
 */
public class OwnerCirclePublishActivity extends VisitorBaseActivity {

    private static final int GET_PUBLISH_CONFIG = 0;
    private static final int COMMIT_PUBLISH_FLAG = 1;


    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView fabuTextView;
    @Bind(R.id.owner_circle_publish_title)
    EditText titleEdit;
    @Bind(R.id.owner_circle_publish_address)
    EditText addressEdit;
    @Bind(R.id.owner_circle_publish_mobile)
    EditText mobileEdit;
    @Bind(R.id.owner_circle_publish_category)
    EditText categoryEdit;
    @Bind(R.id.owner_circle_publish_username)
    EditText usernameEdit;
    @Bind(R.id.owner_circle_publish_time)
    EditText timeEdit;
    @Bind(R.id.owner_circle_publish_simplify)
    EditText simplifyEdit;
    @Bind(R.id.photo_layout)
    LinearLayout photoLayout;
    @Bind(R.id.add_image)
    ImageView addImage;

    /**
     * These session values are read once in initData and sent with both the config request and the
     * submit request.
     */
    private String appId;
    private String corpId;
    private String communityId;
    private String sessionId;
    /**
     * Selected category id. It is set to the first category when the config arrives, replaced on
     * picker confirm, and sent as type.
     */
    private String cid;
    /**
     * Selected house id. It is set the same way as cid, sent as house_id, and must be non-empty
     * before submit.
     */
    private String houseId;

    /**
     * Progress dialog shown while a submit request runs; the submit callbacks dismiss it.
     */
    private ProgressDialog hintDialog;


    private ArrayList<HouseEntity> houseList;//楼盘
    private ArrayList<ClassfyEntity> classfyList;//类型

    /**
     * Most recent picker dialog. Every showAlertDialog call replaces it, and the cancel and
     * confirm buttons dismiss it.
     */
    private AlertDialog dialog;
    //查询对应的下标
    private int classfyIndex = 0;
    /**
     * Both indices follow the wheel while a picker is open, and confirm reads them to choose the
     * entry.
     */
    private int houseIndex = 0;



    /**
     * Local paths of uploaded photos, used to draw the thumbnails and passed to the preview; a
     * thumbnail's position indexes both this list and fileList.
     */
    private ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_ownercircle_publish_layout);
    }

    @Override
    protected void findView() {
        // initData writes to bound views such as titleText, so this binding has to run before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        titleText.setText("发布邻里买卖");
        imageList = new ArrayList<>();
        fabuTextView.setVisibility(View.VISIBLE);
        // The right header text opens the publish record list through publishRecordClick.
        fabuTextView.setText("记录");
        //获取communityId、corpId、sessionId和appId
        communityId = PropertyHomepageDao.getCommunityId();
        corpId = PropertyHomepageDao.getCorpId();
        // The access token is what goes out as session_id in both requests.
        sessionId = LoginDao.getAccessToken();
        appId = PropertyHomepageDao.getAppId();
        // The config request runs once per creation and its onError only shows the network error
        // toast. After a failure houseList and classfyList stay null, and both pickers then show
        // their empty-list toast.
        getPublishConfigByNet();
    }



    @Override
    protected void setListener() {

    }





    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "业主商圈发布页");
        // onPause passes the same page name and code, so the start and end events pair up.
        CollectionDao.onResume(18);
    }



    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "业主商圈发布页");
        CollectionDao.onPause(18);
    }

    /**
     * 请求获取发布的配置信息
     */
    private void getPublishConfigByNet() {
        OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
        ownerCircleDao.getPublishConfig(this, sessionId, appId, corpId,
                communityId, new HttpResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A canceled call gets no toast.
                        if (!call.isCanceled()) {
                            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                        }
                    }
                    @Override
                    public void onResponse(HttpResultEntity response) {
                        showViewForGetPublishConfig(response);
                    }
                });
    }

    /**
     * 发送请求提交邻里买卖
     *
     */
    private void commitPublishByNet(String title,String imgs,String type,String name,String tel,String intro,String time){

         // The parameters are built from the arguments plus the session fields and houseId. The
         // caller has already shown hintDialog.
         ApiParams apiParams = getCommitParams(title,imgs,type,name,tel,intro,time);
        OwnerCircleDao ownerCircleDao = new OwnerCircleDao();
        ownerCircleDao.commitOwnerCirclePublish(OwnerCirclePublishActivity.this, apiParams,
                new HttpResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only a call that was not canceled dismisses hintDialog and shows the
                        // network error.
                        if (!call.isCanceled()) {
                            if (hintDialog != null) {
                                hintDialog.dismiss();
                            }
                            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                        }
                    }
                    @Override
                    public void onResponse(HttpResultEntity response) {
                        // Both a successful and a failed result state are handled in
                        // showResultForCommitPublish, which also dismisses hintDialog.
                        showResultForCommitPublish(response);
                    }
                });
    }

    /**
     * 获取提交的Params
     *
     */
    private ApiParams getCommitParams(String title,String imgs,String type,String name,String tel,String intro,String time) {

        // Session fields go first, then the post fields. house_id comes from the field set by the
        // config or the address picker, not from an argument.
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id",sessionId);
        apiParams.append("app_id",appId);
        apiParams.append("corp_id",corpId);
        apiParams.append("community_id",communityId);
        apiParams.append("title",title);
        apiParams.append("imgs",imgs);
        apiParams.append("type",type);
        apiParams.append("name",name);
        apiParams.append("house_id",houseId);
        apiParams.append("content","12345");
        apiParams.append("tel",tel);
        apiParams.append("intro",intro);
        apiParams.append("time",time);


        return apiParams;
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        this.finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void publishRecordClick() {
        IntentUtil.startActivity(this, PublishRecordActivity.class);
    }

    @OnClick(R.id.owner_circle_publish_category)
    void categoryClick() {
        if (!ListUtils.isEmpty(classfyList)) {
            showAlertDialog("category");
        } else {
            CustomToast.showToast(getApplicationContext(), "您选择的分类列表为空", false);
        }
    }

    @OnClick(R.id.owner_circle_publish_address)
    void publishAddressClick() {
        if (!ListUtils.isEmpty(houseList)) {
            showAlertDialog("address");
        } else {
            CustomToast.showToast(getApplicationContext(), "您选择的房产列表为空", false);
        }
    }

    @OnClick(R.id.owner_circle_publish_commit)
    void publishCommitBtnClick() {
            // Submission is passed to actionForVisitor; the form logic itself lives in
            // doCommonAccount.
            actionForVisitor(this);
    }


    @OnClick(R.id.add_image)
    void addPhotoClick() {
        // A new PhotoTool is created on every tap, and its callback reports the upload result for
        // a chosen file.
        PhotoTool photoTool = new PhotoTool(this, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int state, FileEntity fileEntity, File file) {
                if (state == UploadImageUtil.UPLOAD_SUCCESS) {
                    if (fileEntity == null) {
                        return;
                    }
                    // Only a result whose state is 2 is kept; any other state shows the returned
                    // msg and adds nothing.
                    if (fileEntity.state == 2) {
                        // The upload result goes into fileList, the local path goes into imageList
                        // just below, and the strip is redrawn from imageList.
                        fileList.add(fileEntity);
                        String filePath = file.getAbsolutePath();

                        if (!StringUtils.isEmpty(filePath)) {
                            imageList.add(file.getAbsolutePath());//位置
                            showUploadImageView(imageList);
                        }
                    } else {
                        CustomToast.showToast(getApplicationContext(),fileEntity.msg,false);
                    }
                } else if (state == UploadImageUtil.FILE_NO_EXIT) {
                    CustomToast.showToast(getApplicationContext(),"文件不存在!",false);
                } else if (state == UploadImageUtil.UPLOAD_FAILED) {
                    CustomToast.showToast(getApplicationContext(),"文件上传失败,请重新尝试!",false);
                }
            }
        });
        photoTool.initConfig();
        photoTool.showPhotoAlert(getSupportFragmentManager());
    }

    /**
     * Returns true when all checks pass. The checks run in order, and the first failure shows its
     * toast and returns false. Example: an empty title together with a badly formed phone number
     * shows only the title toast.
     */
    private boolean invalidate(String title, String cid, String name, String houseId, String tel, String simplify) {
        if (StringUtils.isEmpty(title)) {
            CustomToast.showToast(getApplicationContext(), "标题不能为空", false);
        } else if (StringUtils.isEmpty(cid)) {
            CustomToast.showToast(getApplicationContext(), "没有选择分类", false);
        } else if (StringUtils.isEmpty(name)) {
            CustomToast.showToast(getApplicationContext(), "联系人不能为空", false);
        } else if (StringUtils.isEmpty(tel)) {
            CustomToast.showToast(getApplicationContext(), "您没有填写您的电话", false);
        } else if (StringUtils.isEmpty(houseId)) {
            CustomToast.showToast(getApplicationContext(), "您的地址为空", false);
        } else if (StringUtils.isEmpty(simplify)) {
            CustomToast.showToast(getApplicationContext(), "简介不能为空", false);
        } else if (!Constant.telMatcher(tel)) {
            CustomToast.showToast(getApplicationContext(),"您没有填写您的电话格式不正确",false);
        } else {
            return true;
        }
        return false;
    }

    /**
     * action is either "category" or "address". The listeners below capture it and use it to pick
     * the list, the index field and the target field.
     */
    private void showAlertDialog(String action) {
        Window window = getDialog();
        //获取views
        RelativeLayout comebackLayout = (RelativeLayout) window.findViewById(R.id.select_house_head_leftButton);
        RelativeLayout commitLayout = (RelativeLayout) window.findViewById(R.id.select_house_head_rightButton);
        WheelView houseWheelView = (WheelView) window.findViewById(R.id.select_house_wheelview);
        houseWheelView.setVisibleItems(3);
        // Starts at 0, so a selection that is not found in the list opens the wheel at the first
        // entry.
        int index = 0;//查询对应的位置
        if (action.equals("category")) {
            houseWheelView.setAdapter(new ObjectWheelAdapter<ClassfyEntity>(classfyList));
            if (cid != null) {
                int len = ListUtils.getSize(classfyList);
                // The loop does not stop at a match, so if ids repeat, the last match wins.
                // Example: if cid matches entries 1 and 3, the wheel opens at 3.
                for (int i = 0; i < len; i++) {
                    ClassfyEntity entity = classfyList.get(i);
                    if (entity.getCid().equals(cid)) {
                        index = i;
                    }
                }
            }
            // Reset to the opened position, so confirming without scrolling keeps the current
            // choice.
            classfyIndex = index;
            houseWheelView.setCurrentItem(index);
        } else if (action.equals("address")) {
            houseWheelView.setAdapter(new ObjectWheelAdapter<HouseEntity>(houseList));
            if (houseId != null) {
                int len = ListUtils.getSize(houseList);
                for (int i = 0; i < len; i++) {
                    HouseEntity entity = houseList.get(i);
                    if (entity.getHouse_id().equals(houseId)) {
                        index = i;
                    }
                }
            }
            houseIndex = index;
            houseWheelView.setCurrentItem(index);
        }
        // Each wheel move stores the new position into the index that belongs to this action.
        houseWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (action.equals("category")) {
                    classfyIndex = wheel.getCurrentItem();
                } else if (action.equals("address")) {
                    houseIndex = wheel.getCurrentItem();
                }
            }
        });
        ScreenInfo screenInfo = new ScreenInfo(this);
        // The text size scales with screen height, at about three percent of it.
        houseWheelView.TEXT_SIZE = screenInfo.getHeight()/100*3;

        comebackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Confirm dismisses the dialog first, then copies the entry at the tracked index into cid
        // or houseId and shows its name or address in the edit field.
        commitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (action.equals("category")) {
                    ClassfyEntity entity = classfyList.get(classfyIndex);
                    cid = entity.getCid();
                    String cname = entity.getName();
                    categoryEdit.setText(cname);
                } else if (action.equals("address")) {
                    HouseEntity entity = houseList.get(houseIndex);
                    houseId = entity.getHouse_id();
                    String houseName = entity.getAddress();
                    addressEdit.setText(houseName);
                }
            }
        });
    }


    private Window getDialog() {
        // A new dialog replaces the field on each call, so cancel and confirm dismiss the latest
        // one.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(getLayoutInflater().inflate(R.layout.select_house_layout,
                null));
        // show() runs first because AlertDialog installs its own content when it is shown. Setting
        // select_house_layout afterwards replaces that content, so the later findViewById calls
        // find the picker views.
        dialog.show();
        Window window = dialog.getWindow();
        // 底部弹出，内容为select_house_layout
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.select_house_layout);
        // An empty BitmapDrawable gives the window a background that draws nothing, so only the
        // layout's own look shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        return window;
    }



    /**
     * 展示上传的图片列表
     */
    private void showUploadImageView(ArrayList<String> imageList) {
        // Rebuilds every thumbnail from scratch. Each delete button and image is bound to its
        // position at build time, so deleteImage rebuilds the strip after a removal.
        photoLayout.removeAllViews();
        int size = ListUtils.getSize(imageList);
        // Integer division: a 1080-pixel-wide screen gives 1080/13 = 83, times 2 = 166 pixels per
        // thumbnail.
        int width = Constant.getScreenWidth(getApplicationContext())/13*2;//view的宽度
        for (int i = 0; i < size; i++) {

            View view = getLayoutInflater().inflate(R.layout.upload_image_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.upload_img_item_imageview);
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.FILL_PARENT);
            linearParams.setMargins(2, 0, 2, 0);
            view.setLayoutParams(linearParams);
            ImageView imageBtn = (ImageView) view.findViewById(R.id.upload_img_item_imagebutton);
            imageBtn.setTag(Integer.valueOf(i));
            String url = imageList.get(i);
            ImageLoader.getImageLoader().showSdCardImage(new File(url), imageView, R.drawable.property_logo);


            // Tapping the image opens the preview and the delete button removes it; both listeners
            // capture position i.
            imageView.setOnClickListener(new ImageClickListener(1, i));
            imageBtn.setOnClickListener(new ImageClickListener(0, i));

            photoLayout.addView(view);
        }
        // With four or more images addImage is hidden, and deleteImage and cleanContent make it
        // visible again.
        if (imageList.size() < 4) {
            ImageView imageView = new ImageView(getBaseContext());
            imageView.setImageResource(R.drawable.tianjia);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addImage.performClick();
                }
            });
        } else {
            addImage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示获取发布相关配置后的View展示
     *
     * @param entity
     */
    private void showViewForGetPublishConfig(HttpResultEntity entity) {
        // Nothing changes when the response is null or its state is false, and the lists keep
        // their previous values.
        if (entity != null && entity.state) {
            OwnerCirclePublishConfigEntity configEntity = (OwnerCirclePublishConfigEntity)
                    entity.getEntity(OwnerCirclePublishConfigEntity.class);

            if (configEntity != null) {
                houseList = configEntity.house;
                classfyList = configEntity.type;

                // The first house and the first category become the defaults, so the form can be
                // submitted without opening either picker.
                if (!ListUtils.isEmpty(houseList)) {
                    HouseEntity houseEntity = houseList.get(0);
                    addressEdit.setText(houseEntity.getAddress());
                    houseId = houseEntity.getHouse_id();
                }
                if (!ListUtils.isEmpty(classfyList)) {
                    ClassfyEntity classfyEntity = classfyList.get(0);
                    categoryEdit.setText(classfyEntity.getName());
                    cid = classfyEntity.getCid();
                }

                // The name saved after the last successful submit prefills the contact field,
                // while the phone number comes from the config.
                String name = OwnerCircleDao.getPublishOwnerName();
                if (!StringUtils.isEmpty(name)) {
                    usernameEdit.setText(name);
                }

                String tel = configEntity.tel;
                if (!StringUtils.isEmpty(tel)) {
                    mobileEdit.setText(tel);
                }
            }
        }
    }

    /**
     * 发布提交后的处理
     */
    private void showResultForCommitPublish(HttpResultEntity httpResultEntity) {
        // Dismissed before the result is checked, so it closes on success and on failure alike.
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        if (httpResultEntity != null && httpResultEntity.state) {
                    String name = usernameEdit.getText().toString().trim();
                    // Saving the name lets the next config load prefill it.
                    OwnerCircleDao.savePublishOwnerName(name);
                    //清空所有的数据
                    cleanContent();
                    CustomToast.showToast(getApplicationContext(),"提交成功，请等待审核",true);

        } else {
            // Shown for a null response or a false state.
            CustomToast.showToast(getApplicationContext(),"发布失败",false);
        }
    }

    /**
     * 清空所有的内容
     */
    private void cleanContent() {
        // Clears the title, intro and photos. Category, address, name, phone and time keep their
        // values for the next post.
        titleEdit.setText("");
        photoLayout.removeAllViews();
        simplifyEdit.setText("");
        addImage.setVisibility(View.VISIBLE);
        simplifyEdit.setText("");
        if (!ListUtils.isEmpty(imageList)){
            imageList.clear();
        }
        if (!ListUtils.isEmpty(fileList)){
            fileList.clear();
        }
    }


    @Override
    public void doCommonAccount() {

        // A tap that comes too soon after the previous one is ignored entirely.
        if (!Constant.isFastDoubleClick()) {
            String time = timeEdit.getText().toString().trim();//补充时间
            String intro = simplifyEdit.getText().toString().trim();//简介


           // imgs is built from the upload results in fileList, not from the local paths.
           String imgs = FileUtils.getAttachList(fileList).trim();//图片路径

            String title = titleEdit.getText().toString().trim();//标题
            String name = usernameEdit.getText().toString().trim();//姓名
            String tel = mobileEdit.getText().toString().trim();//电话
            // simplify reads the same field as intro; it is used for validation, while intro is
            // what gets sent.
            String simplify= simplifyEdit.getText().toString().trim();//简介
            // The order is connectivity, then the field checks, then community membership. Only
            // after all three pass does the progress dialog appear and the request start.
            if (NetUtil.isConnectInternet(getApplicationContext())) {
                if (invalidate(title, cid, name, houseId, tel, simplify)){

                    boolean isCheck = PropertyHomepageDao.isCommunityCheck();
                    if (isCheck) {
                        hintDialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
                        commitPublishByNet(title,imgs,cid,name,tel,intro,time);
                    } else {
                        CustomToast.showToast(getApplicationContext(), "您还没有加入小区", false);
                    }
                }
            } else {
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * action 0 deletes and action 1 opens the preview. index is the thumbnail's position when the
     * strip was built.
     */
    class ImageClickListener implements View.OnClickListener{
        private int action;
        private int index;
        public ImageClickListener(int action,int index){
            this.action = action;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (action == 0){
                deleteImage(index);
            }else if (action == 1){
                stepToBigImage(index,imageList);
            }
        }
    }

    private void deleteImage(int index){
        // An index beyond the list is skipped, but the strip is still rebuilt and addImage is
        // still shown.
        if (index < ListUtils.getSize(imageList)){
            // The same index is removed from imageList, fileList and photoLayout so the three stay
            // aligned; the rebuilt strip then binds each button to its new position.
            imageList.remove(index);
            fileList.remove(index);
            photoLayout.removeViewAt(index);
        }
        showUploadImageView(imageList);
        // Shown again because a removal may take the count below four.
        addImage.setVisibility(View.VISIBLE);
    }

    private void stepToBigImage(int index,ArrayList<String> imageList){
        Intent intent = new Intent(getApplicationContext(), BigImageViewPager.class);
        // currIndex is one-based: tapping the first thumbnail sends 1.
        intent.putExtra("currIndex", index + 1);
        // The preview receives local file paths, not server addresses.
        intent.putExtra("imageUrl", imageList);
        startActivity(intent);
    }

    /**
     * Upload results for the photos; imgs in doCommonAccount is built from this list. It is
     * initialised at declaration, so it exists before any upload callback runs.
     */
    ArrayList<FileEntity> fileList = new ArrayList<>();
}
