/*
 * Drives the screen for publishing a new housekeeper listing or editing an existing one, sitting
 * between the view interface and the publish model. initView reads the intent to choose the mode:
 * with a type extra it loads the saved listing and fills the form, otherwise it starts an empty
 * form. The fields serviceTypeId, fileEntity, type and id hold state from the service-type
 * selection, the photo picker and the intent. commitNanny combines that state with the view's form
 * values to validate and send either a modify or a publish request. A successful request posts
 * refresh events on the EventBus and closes the screen.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.iview.IPublishHouseKeeperView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PublishDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class PublishHouseKeeperPresenter
{
    private IPublishModel iPublishModel;
    private IPublishHouseKeeperView iPublishHouseKeeperView;
    /**
     * Upload result of the last photo picked in selectPhoto. It is not filled from a loaded
     * listing, so an edit sends whatever the picker last returned, or null if nothing was picked.
     */
    private FileEntity fileEntity;
    /**
     * Comma-joined ids of the chosen service types, rebuilt by showServiceTypeView. When it is
     * empty, validation stops the submit.
     */
    private String serviceTypeId = "";
    /**
     * Currently chosen service types. They are handed to the selection screen so it can show the
     * earlier choice.
     */
    private ArrayList<HouseKeeperServiceTypeEntity> serviceTypeList;
    /**
     * Listing category taken from the intent. A value of -1 means the extra was absent and the
     * screen is in publish mode.
     */
    private int type;
    private String id;

    public PublishHouseKeeperPresenter(IPublishHouseKeeperView iPublishHouseKeeperView)
    {
        this.iPublishHouseKeeperView = iPublishHouseKeeperView;
        iPublishModel = new PublishModel();
    }

    public void initView(Context context, Intent intent)
    {

        id = intent.getStringExtra("publish_bundle_id");
        type = intent.getIntExtra("publish_bundle_type", -1);
        String title = StringUtils.getNoEmpty(intent.getStringExtra("bianji"));
        iPublishHouseKeeperView.showTitleView(title);

        // In edit mode the form is filled asynchronously from the server. The commit button gets
        // its save label at once, before the response arrives.
        if (type != -1)
        {
            String accessToken = LoginDao.getAccessToken();
            iPublishModel.getPublishOfMineDetailForEdit(context, accessToken, type + "", id + "", new ResponseResultCallBack()
            {
                @Override
                public void onError(Call call, Exception e)
                {
                    // A canceled call, such as one stopped when the screen closes, shows no toast.
                    if (!call.isCanceled())
                        iPublishHouseKeeperView.showToast(Constant.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity response)
                {
                    HouseKeeperEntity entity = null;
                    if (response != null && response.isSuccess())
                    {
                        entity = (HouseKeeperEntity) response.getEntity(HouseKeeperEntity.class);
                    }
                    // A failed or empty response leaves the form as it is and shows no message.
                    if (entity != null)
                    {//有数据
                        showHouseKeeperModifyView(entity);
                    }
                }
            });
            iPublishHouseKeeperView.setCommitTxt("保存");
        } else
        {
            iPublishHouseKeeperView.initView();
            iPublishHouseKeeperView.setCommitTxt("发布");
        }

    }

    /**
     * Copies a fetched listing into the form. The service types go through getServiceType, which
     * rebuilds serviceTypeId, so a save without re-selecting types still passes validation.
     */
    private void showHouseKeeperModifyView(HouseKeeperEntity entity)
    {
        iPublishHouseKeeperView.showPersonPhotoByNet(entity.picture);
        getServiceType(entity.service_type);

        // The city is wrapped in a CityEntity because the view's setter takes one. The numeric
        // city id is converted to text.
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCity_id(entity.cityid + "");
        cityEntity.setCity_name(entity.cityname);
        iPublishHouseKeeperView.setCityTxt(cityEntity);

        iPublishHouseKeeperView.setRegion(entity.region);
        iPublishHouseKeeperView.setContact(entity.fullname);
        iPublishHouseKeeperView.setIsLivingHome(entity.is_live);
        iPublishHouseKeeperView.setDuration(entity.duration_type);
        iPublishHouseKeeperView.setAddress(entity.address);
        iPublishHouseKeeperView.setIntro(entity.brief);
    }

    /**
     * Entry point for the submit button. With no access token the user is sent to login and no
     * request is made.
     */
    public void commitNanny(Context context)
    {
        String accessToken = LoginDao.getAccessToken();
        if (!StringUtils.isEmpty(accessToken))
        {//已登录
            publishHouseKeeper(context, accessToken);
        } else
        {//未登录
            stepToLogin();
        }
    }

    /**
     * Reads the form and validates the six required fields through isEmpty. Only after that does
     * it show the loading dialog and build the request parameters. The callbacks of both request
     * paths dismiss that dialog.
     */
    private void publishHouseKeeper(Context context, String accessToken)
    {
        String img = FileUtils.appendJSONForMikigoo(fileEntity);
        String cityId = iPublishHouseKeeperView.getCityId();
        String region = iPublishHouseKeeperView.getRegion();
        String ownerName = iPublishHouseKeeperView.getOwnerName();
        String ownerMobile = iPublishHouseKeeperView.getOwnerMobile();
        String isLivingHome = iPublishHouseKeeperView.getIsLivingHome();

        String workTime = iPublishHouseKeeperView.getWorkTime();
        String address = iPublishHouseKeeperView.getAddress();
        String intro = iPublishHouseKeeperView.getIntro();

        if (!isEmpty(serviceTypeId, cityId, region, ownerName, address, intro))
        {
            iPublishHouseKeeperView.showLoadingDialog();
           ApiParams apiParams = PublishDao.getPublishHouseKeeperParams(accessToken, img, serviceTypeId, cityId, region, ownerName, ownerMobile, isLivingHome, workTime, address, intro);

            //判断是修改还是发布
            if (type != -1 && !StringUtils.isEmpty(id))
            {//有type和id时为修改模式
                // Modify is chosen only when the intent type is present and the id is non-empty. A
                // type of -1 or an empty id falls back to publishing a new listing.
                modifyHouseKeeper(context, apiParams);
            } else
            {//发布模式
                publishHouseKeeperByNet(context, apiParams);
            }
        }
    }

    /**
     * Sends the edited listing for the stored type and id. On success it asks listeners under the
     * get_publish_of_mine_list tag to refresh and closes this screen. On failure it shows a toast
     * and the screen stays open.
     */
    private void modifyHouseKeeper(Context context, ApiParams apiParams)
    {
        iPublishModel.savePublisOfMineForModify(context, apiParams, type + "", id, new ResponseResultCallBack()
        {
            @Override
            public void onError(Call call, Exception e)
            {
                if (!call.isCanceled())
                {
                    iPublishHouseKeeperView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPublishHouseKeeperView.dissDialog();
                }
            }

            @Override
            public void onResponse(ResponseEntity response)
            {
                // The dialog is dismissed before the result is checked, so every response clears
                // it, whether it succeeded or not.
                iPublishHouseKeeperView.dissDialog();
                if (response != null && response.isSuccess())
                {//成功

                    iPublishHouseKeeperView.showToast(response.msg);
                    //通知刷新
                    EventBus.getDefault().post(true, "get_publish_of_mine_list");
                    iPublishHouseKeeperView.finish();
                } else
                {
                    iPublishHouseKeeperView.showToast("修改失败!");
                }
            }
        });
    }

    /**
     * Publishes a new listing. The response data carries a verify field for the user's real-name
     * verification state. That field picks the message and decides whether the verification screen
     * opens.
     */
    private void publishHouseKeeperByNet(Context context, ApiParams apiParams)
    {
        iPublishModel.publishNanny(context, apiParams, new ResponseResultCallBack()
        {
            @Override
            public void onError(Call call, Exception e)
            {
                if (!call.isCanceled())
                {
                    iPublishHouseKeeperView.dissDialog();
                    iPublishHouseKeeperView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response)
            {
                iPublishHouseKeeperView.dissDialog();
                if (response != null && response.isSuccess())
                {//成功

                    JSONObject jsonObject = JSON.parseObject(response.data);
                    int verify = jsonObject.getInteger("verify");

                    String showMsg = "";
                    // Example: verify 0 or 2 shows the matching prompt and opens verification, and
                    // 1 only shows the waiting message. Any other value is treated as verified and
                    // shows the public message.
                    if (verify == 0)
                    {//未认证
                        showMsg = "发布成功，请进行实名认证";
                        stepToVerify();
                    } else if (verify == 1)
                    {//等待通过
                        showMsg = "发布成功，请等待实名认证通过";
                    } else if (verify == 2)
                    {//认证失败
                        showMsg = "发布成功，但是您的实名认证失败，请重新提交认证";
                        stepToVerify();
                    } else
                    {//认证通过
                        showMsg = "发布成功，当前信息已公开";
                    }
                    iPublishHouseKeeperView.showToast(showMsg);
                    //通知刷新
                    EventBus.getDefault().post(true, "get_publish_of_mine_list");
                    // Besides the list refresh, a second tag lets listeners close the screen where
                    // the publish type was chosen.
                    EventBus.getDefault().post(true, "finish_publish_type");
                    iPublishHouseKeeperView.finish();
                } else
                {
                    iPublishHouseKeeperView.showToast("发布失败!");
                }
            }
        });
    }

    /**
     * Hands the current selection to the service-type screen. Before any selection or load, the
     * list field is still null.
     */
    public void stepToServiceType()
    {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("service_type_list", serviceTypeList);
        iPublishHouseKeeperView.stepToServiceType(intent);
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first empty one. For
     * example, when both city and intro are empty, only the city prompt appears. Returns true when
     * the submission must stop.
     */
    private boolean isEmpty(String serviceType, String cityId, String region, String ownerName, String address, String intro)
    {

        String showStr = "";
        boolean isEmpty = false;

        if (StringUtils.isEmpty(serviceType))
        {
            showStr = "亲，请选择服务类型！";
            isEmpty = true;

        } else if (StringUtils.isEmpty(cityId))
        {
            showStr = "亲，请选择服务城市！";
            isEmpty = true;
        } else if (StringUtils.isEmpty(region))
        {
            showStr = "亲，服务区域不能为空！";
            isEmpty = true;
        } else if (StringUtils.isEmpty(ownerName))
        {
            showStr = "亲，联系人不能为空！";
            isEmpty = true;
        }
        else if (StringUtils.isEmpty(address))
        {
            showStr = "亲，我的地址不能为空！";
            isEmpty = true;
        } else if (StringUtils.isEmpty(intro))
        {
            showStr = "亲，简介不能为空！";
            isEmpty = true;
        }

        if (isEmpty)
            iPublishHouseKeeperView.showToast(showStr);

        return isEmpty;

    }

    /**
     * 从相册或相机获取头像后，进行裁剪
     */
    public void selectPhoto(Activity activity, FragmentManager fragmentManager)
    {

        // The callback stores the upload result for the next submit and previews the local file.
        // The picker has cropping turned on before its dialog is shown.
        PhotoTool photoTool = new PhotoTool(activity, new IUploadFilecallBack()
        {
            @Override
            public void onUploadFileResult(int code, FileEntity entity, File file)
            {
                fileEntity = entity;
                iPublishHouseKeeperView.showPhotoView(file);
            }
        });
        photoTool.initConfig();
        photoTool.setAllowCorp(true);
        photoTool.showPhotoAlert(fragmentManager);
    }

    /**
     * 跳转到实名认证页面
     */
    private void stepToVerify()
    {
        iPublishHouseKeeperView.stepToVerify();
    }

    /**
     * 跳转到登陆页面
     */
    private void stepToLogin()
    {
        iPublishHouseKeeperView.stepToLogin();
    }

    /**
     * Stores the chosen list and rebuilds both the display text and serviceTypeId. Entries are
     * joined with commas and no trailing comma, so ids 3 and 5 give "3,5". A list of size 0 gives
     * two empty strings.
     */
    public void showServiceTypeView(ArrayList<HouseKeeperServiceTypeEntity> list)
    {
        serviceTypeList = list;

        int size = ListUtils.getSize(list);
        String serviceTypeName = "";
        // Reset first so that a smaller new selection never keeps ids from the previous one.
        serviceTypeId = "";
        for (int i = 0; i < size; i++)
        {
            HouseKeeperServiceTypeEntity entity = list.get(i);
            serviceTypeName += entity.serviceTypeName;
            serviceTypeId += entity.serviceTypeId;
            if (i < size - 1)
            {
                serviceTypeName += ",";
                serviceTypeId += ",";
            }
        }

        iPublishHouseKeeperView.setServiceType(serviceTypeName);
    }


    /**
     * Turns the stored service_type text back into entities. The text must look like a JSON array
     * of id strings, and each id is matched against the full list from
     * PublishModel.getHouseKeeperServiceType. Matches are kept in the stored id order. Ids with no
     * match are dropped, and text that is empty or not bracketed leaves the list empty.
     */
    private void getServiceType(String serviceType)
    {

        // An existing list object is cleared rather than replaced.
        if (serviceTypeList == null)
            serviceTypeList = new ArrayList<HouseKeeperServiceTypeEntity>();
        else
            serviceTypeList.clear();

        if (!StringUtils.isEmpty(serviceType))
        {

            if (serviceType.startsWith("[") && serviceType.endsWith("]"))
            {
                //所选id
                ArrayList<String> ids = (ArrayList<String>) JSON.parseArray(serviceType, String.class);
                ArrayList<HouseKeeperServiceTypeEntity> typeEntities = PublishModel.getHouseKeeperServiceType();
                for (int i = 0; i < ids.size(); i++)
                {
                    String id = ids.get(i);
                    for (int j = 0; j < typeEntities.size(); j++)
                    {
                        HouseKeeperServiceTypeEntity entity = typeEntities.get(j);
                        if (id.equals(entity.serviceTypeId))
                        {
                            serviceTypeList.add(entity);
                        }
                    }
                }
            }
        }
        // This runs even when the list is empty, so serviceTypeId and the shown text are reset to
        // match.
        showServiceTypeView(serviceTypeList);
    }
}
