/*
 * Lists the user's houses. Each row shows the house's address, a default checkbox, and either an
 * unbind button or an under-review label. Checkbox states live in a map keyed by position, rebuilt
 * from each entity's is_select flag, and selected houses are reported to the owning
 * HouseInfoActivity. Unbinding takes two clicks: the row button opens a confirm dialog, and its
 * confirm button passes the row's position and entity to activity.deleteCommunityInfoByNet.
 * updateDefaultCommunity and updateDeleteAdapter change the list and the map together and then
 * refresh the view.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;
import java.util.HashMap;

public class ApproveHouseListAdapter extends BaseAdapter {

    private ArrayList<CorpEntity> houseList;
    LayoutInflater inflater;
    private HouseInfoActivity activity;
    private Dialog deleteDialog;
    /**
     * Maps position to checked state. getView unboxes map.get(position), so there must be an entry
     * for each index; initMap and updateDefaultCommunity write one per index.
     */
    private HashMap<Integer, Boolean> map;

    public ApproveHouseListAdapter(HouseInfoActivity activity, ArrayList<CorpEntity> houseList) {
        this.activity = activity;
        this.houseList = houseList;
        inflater = LayoutInflater.from(activity);
        // Runs after houseList is assigned because initMap reads the list through getCount.
        initMap();
    }

    /**
     * Rebuilds the map from scratch with one entry per index. Each selected house is also passed
     * to activity.updateHouse, so that call repeats after every delete that leaves houses.
     */
    private void initMap() {
        map = new HashMap<>();
        int size = getCount();
        for (int i = 0; i < size; i++) {
            CorpEntity corpInfo = houseList.get(i);
            String isSelect = corpInfo.getIs_select();
            if (isSelect(isSelect)) {
                map.put(i, true);
                activity.updateHouse(corpInfo);
            } else {
                map.put(i, false);
            }
        }
    }

    /**
     * True only for exactly "1"; null, "" and "0" give false.
     */
    private boolean isSelect(String isSelect) {
        return !TextUtils.isEmpty(isSelect) && TextUtils.equals(isSelect, "1");
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(houseList);
    }

    @Override
    public Object getItem(int position) {
        return houseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ziizaa_house_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CorpEntity corpInfo = (CorpEntity) getItem(position);
        String address = corpInfo.getAddress();
        holder.houseNameTxt.setText(address);

        holder.checkBox.setChecked(map.get(position));
        initHouseStatu(holder.deleteHouseBtn, corpInfo, position);
        return convertView;
    }

    /**
     * A verified house ("1") gets a clickable unbind button whose listener starts the confirm step
     * for this position; any other value, including null, shows a transparent, non-clickable
     * under-review label. Background, text, colour and clickability are set in both branches
     * because the button may come from a recycled row.
     */
    private void initHouseStatu(Button btn, CorpEntity corpInfo, int position) {
        String isApprove = corpInfo.getIs_verified();
        if (!StringUtils.isEmpty(isApprove) && isApprove.equals("1")) {
            btn.setBackgroundResource(R.drawable.light_blue_radius_bg);
            btn.setText("解绑");
            btn.setTextColor(activity.getResources().getColor(R.color.white));
            btn.setClickable(true);
            btn.setOnClickListener(new DeleteHouseListener(position, corpInfo, 0));
        } else {
            btn.setBackgroundColor(Color.TRANSPARENT);
            btn.setText("审核中");
            btn.setClickable(false);
            btn.setTextColor(activity.getResources().getColor(R.color.property_house_approving_color));
        }
    }

    /**
     * Makes position the only default. For example, position 2 in a list of four sets is_select to
     * "0","0","1","0" and the map to false,false,true,false. Both the entities and the map change,
     * so the flags survive a later initMap.
     */
    public void updateDefaultCommunity(int position) {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                houseList.get(i).setIs_select("1");
                map.put(i, true);
            } else {
                houseList.get(i).setIs_select("0");
                map.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row, then checks whether any remaining house is still the default. For example,
     * deleting the default at 0 from [A "1", B "0"] leaves [B] with no default, so updateHouseList
     * promotes B.
     */
    public void updateDeleteAdapter(int position) {
        if (houseList.get(position)!=null){
            houseList.remove(position);
        }
        int size = getCount();
        boolean isDeleteDefaultHouse = isDeleteDefaultHouse(size);
        LogUtils.e("size:" + size + "&" + "isDeleteDefaultHouse:" + isDeleteDefaultHouse);
        updateHouseList(size, isDeleteDefaultHouse);
    }

    /**
     * With no houses left, the stored corp info is cleared. If the default was removed, the first
     * remaining house becomes the default and its corp info is saved with its row id. The event
     * fires only when the list emptied or the default changed.
     */
    private void updateHouseList(int size, boolean isDeleteDefaultHouse) {
        if (size == 0) {
            PropertyHomepageDao.clearCorpInfo();
        } else {
            if (isDeleteDefaultHouse) {
                houseList.get(0).setIs_select("1");
                CorpEntity corpInfo = houseList.get(0);
                PropertyHomepageDao.saveCorpInfo(corpInfo);
                SharedpreferencesUtil.saveCorpRowId(corpInfo.getRow_id());
            }
            // Positions shift after a removal, so the map is rebuilt from the flags, including the
            // one just set on the first house.
            initMap();
        }

        if (size == 0 || isDeleteDefaultHouse) {
            EventBus.getDefault().post(true, "update_property_info");
        }
        notifyDataSetChanged();
    }

    /**
     * 检测是否删除的是默认小区，没有默认小区返回true
     */
    private boolean isDeleteDefaultHouse(int size) {
        boolean isBool = false;
        for (int i = 0; i < size; i++) {
            CorpEntity corpEntity = houseList.get(i);
            String isSelected = corpEntity.getIs_select();
            if (isSelect(isSelected)) {//有一个有默认值，返回false
                isBool = true;
                break;
            }
        }
        return !isBool;
    }

    /**
     * Row views, filled in by ButterKnife.bind through the ViewBinder class for this holder.
     */
    static class ViewHolder {
        @Bind(R.id.ziizaa_house_list_item_checkbox)
        CheckBox checkBox;
        @Bind(R.id.ziizaa_house_list_item_name_txt)
        TextView houseNameTxt;
        @Bind(R.id.ziizaa_house_list_item_delete_image)
        Button deleteHouseBtn;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Drives the two-step unbind: action 0 is set on the row button and action 1 on the dialog's
     * confirm button. Position and entity are captured when the row is bound.
     */
    class DeleteHouseListener implements View.OnClickListener {
        int position;
        CorpEntity corpInfo;
        int action;//0：点击删除，1：点击确定

        public DeleteHouseListener(int position, CorpEntity corpInfo, int action) {
            this.position = position;
            this.corpInfo = corpInfo;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if (action == 0) {
                // The confirm listener carries the same position and entity. The dialog is kept in
                // the adapter field so the confirm click can dismiss it, and a newer dialog
                // replaces the reference.
                deleteDialog = PubAlert.showExitDialog(activity, "", "确定要解绑该房产?", "确定", "取消", new DeleteHouseListener(position, corpInfo, 1));
            } else if (action == 1) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                // Only hands the position and entity to the activity; the row is not removed from
                // this adapter here.
                activity.deleteCommunityInfoByNet(position, corpInfo);
            }
        }
    }
}
