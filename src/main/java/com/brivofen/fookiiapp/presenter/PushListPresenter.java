/*
 * Handles a tap on a push-message list item. It reads the tapped message, gets the property's
 * feature flags from AccessLogic and picks the detail screen for the message's fromtype. When a
 * screen is allowed, it puts the source id and a title into the intent, marks an unread message as
 * read and asks the view to navigate. Otherwise it shows a toast saying the feature is not
 * enabled.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.iview.IPushListView;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PushListPresenter
{

    private IPushListView iPushListView;

    public PushListPresenter(IPushListView iPushListView)
    {
        this.iPushListView = iPushListView;
    }

    public void itemClick(AdapterView<?> parent, int position)
    {

        PushDetailEntity pushDetailEntity = (PushDetailEntity) parent.getItemAtPosition(position);
        if (pushDetailEntity != null)
        {
            int fromType = pushDetailEntity.fromtype;
            String sourceId = pushDetailEntity.sourceid;

            // A null or empty permission list is replaced with an empty one before it is passed to
            // hasLimit.
            ArrayList<String> list = AccessLogic.getAccessList();
            if (ListUtils.isEmpty(list))
                list = new ArrayList<>();

            Boolean[] hasPermission = AccessLogic.hasLimit(list);

            Class clazz = getClassByType(hasPermission, fromType);

            if (clazz != null)
            {
                Intent intent = new Intent();

                String title = "";
                // Only fromtype 4 and 8 get a title; the other screens receive an empty one.
                if (fromType == 4)
                    title = "缴费消息详细";
                else if (fromType == 8)
                    title = "消息详细";

                intent.putExtra("rowId", sourceId);
                intent.putExtra("title", title);

                //如果是未读,改为已读
                if (pushDetailEntity.isread == 0)
                    iPushListView.setPushReaded(position);

                iPushListView.stepToPushDetail(clazz, intent);

            } else
            {
                iPushListView.showToast("该物业没有开通该功能");
            }

        }
    }

    /**
     * Maps fromtype to a screen, gated by the permission flags: 5 needs flag 0, 4 and 7 share flag
     * 1, 2 needs flag 2, and 8 is always allowed. Any other type, or a false flag, returns null.
     */
    private Class getClassByType(Boolean[] hasPermission, int fromType)
    {
        Class clazz = null;
        switch (fromType)
        {
            case 5://物业公告详情
                if (hasPermission[0])
                    clazz = PropertyInfoDetailActivity.class;
                break;
            case 4://缴费消息,复用消息详情页
                if (hasPermission[1])
                    clazz = SystemNoticeDetailActivity.class;
                break;
            case 2://在线报修列表
                if (hasPermission[2])
                    clazz = OnlineRepairListActivity.class;
                break;
            case 7://物业缴费
                if (hasPermission[1])
                    clazz = PropertyFeeMainActivity.class;
                break;
            case 8://没有权限判断
                clazz = SystemNoticeDetailActivity.class;//消息详情
                break;
            default:
                break;
        }
        return clazz;
    }
}
