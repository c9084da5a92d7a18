/*
 * Binds the user's own posted listings into list rows and wires four click targets per row to one
 * listener interface. onBindViewHolder picks a filler method by the entity's numeric type, then
 * loads the picture and attaches a ButtonClickListener to each of four targets: the row, delete,
 * edit and identity buttons, each tagged with an action code. Tutor and housekeeper rows read
 * state as a 1-to-5 code, which getStatu and setIdentityBtnView share. Rent-house rows read state
 * 1 as shown and 2 as hidden. Clicks do nothing until the host screen registers a
 * PublishOfMineItemClickListener, and the host calls updateAdapterView to drop a deleted row.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PublishOfMineViewHolder;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

/**
 * 我的发布的列表adapter
 */
public class PublishOfMineListAdapter extends ViewHolderAdapter<PublishOfMineViewHolder, PublishOfMineListEntity> {

/**
 * Labels are indexed by state minus one, so state 1 maps to the first entry and state 5 to the
 * last; getStatu depends on this order, and setIdentityBtnView uses the same codes.
 */
private static final String status[] = {"身份未认证", "审核中", "被拒绝", "显示中", "不显示"};

    /**
     * Instantiates a new Publish of mine list adapter.
     *
     * @param context the context
     */
    public PublishOfMineListAdapter(Context context) {
        super(context);
    }

    @Override
    public PublishOfMineViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflate(R.layout.publish_of_mine_list_item, null);
        return new PublishOfMineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PublishOfMineViewHolder holder, int position) {
        // A type other than 1, 2 or 3 matches no branch, so none of the text fields are filled and
        // only the picture and click handlers below are set.
        PublishOfMineListEntity entity = getDatas().get(position);
        int type = entity.type;//{"1":"家教","2":"保姆","3":"出租屋"}
        if (type == 1) {//家教
            showFamilyEducationItemView(entity, holder);
        } else if (type == 2) {//保姆
            showHouseKeeperItemView(entity, holder);
        } else if (type == 3) {//出租屋
            showRentHouseItemView(entity, holder);
        }
        // Runs for every type, after the type-specific filling.
        ImageLoader.getImageLoader().showNetImage(entity.picture, holder.itemImage);
        // Each bind creates new listeners that hold this position and entity; updateAdapterView
        // calls notifyDataSetChanged, and the rows bound again after it get listeners with the new
        // positions.
        holder.view.setOnClickListener(new ButtonClickListener(0, position, entity));
        holder.deleteBtn.setOnClickListener(new ButtonClickListener(1, position, entity));
        holder.editBtn.setOnClickListener(new ButtonClickListener(2, position, entity));
        holder.iDetityBtn.setOnClickListener(new ButtonClickListener(3, position, entity));

    }

    private void showFamilyEducationItemView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        // When personal is 1 the identity description is appended in parentheses, e.g. fullname X
        // with identity_desc Y gives "X(Y)".
        if (entity.personal == 1) {
            holder.titleTxt.setText(entity.fullname + "(" + entity.identity_desc + ")");
        } else {
            holder.titleTxt.setText(entity.fullname);
        }
        // Visibility is set on both branches so a reused holder does not keep a previous row's
        // setting; an empty sex hides the first detail slot.
        if (StringUtils.isEquals(entity.sex, "")) {
            holder.itemText1.setVisibility(View.GONE);
        } else {
            holder.itemText1.setVisibility(View.VISIBLE);
            holder.itemText1.setText(entity.sex);
        }
        LogUtils.e(entity.sex + ":" + entity.subject + ":" + entity.region);
        // Tutor rows leave the second detail slot hidden; housekeeper and rent-house rows use it.
        holder.itemText2.setVisibility(View.GONE);
        holder.itemText3.setText(entity.subject);
        holder.statuTxt.setTextColor(Color.parseColor("#626262"));
        holder.statuTxt.setText(getStatu(entity.state));
        holder.regionTxt.setVisibility(View.VISIBLE);
        holder.regionTxt.setText("服务区域：" + entity.region);
        holder.regionLayout.setVisibility(View.VISIBLE);
        holder.editBtn.setVisibility(View.VISIBLE);
        // Runs last because it can override itemText1 set above, for example clearing and hiding
        // the gender slot when state is 1 or 3.
        setIdentityBtnView(entity, holder);
    }

    /**
     * Rent-house rows use their own state scheme and turn the identity button into a show/hide
     * toggle instead of calling setIdentityBtnView.
     */
    private void showRentHouseItemView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {//出租
        holder.titleTxt.setText(entity.title);
        holder.itemText1.setText(entity.lease_name);//出租类型
        holder.itemText1.setVisibility(View.VISIBLE);
        holder.itemText2.setText(entity.share_name);//分租状态
        holder.itemText2.setVisibility(View.VISIBLE);
        // A lease_price of 1500 displays as "1500元/月".
        holder.itemText3.setText(entity.lease_price + "元/月");
        holder.regionLayout.setVisibility(View.GONE);
        holder.regionTxt.setVisibility(View.GONE);
        int state = entity.state;//1:已审核2:已下架
        if (state == 1) {//显示中
            holder.iDetityBtn.setText("不显示");
            holder.statuTxt.setTextColor(Color.parseColor("#626262"));
            holder.statuTxt.setText("显示中");
        } else if (state == 2) {//不显示
            holder.iDetityBtn.setText("显示");
            holder.statuTxt.setTextColor(Color.parseColor("#626262"));
            holder.statuTxt.setText("不显示");
        }
        holder.iDetityBtn.setVisibility(View.VISIBLE);
        // The verification check wins over the state text above: when is_verified is anything but
        // 1, both buttons are hidden and the status turns red with the invalid label.
        if (entity.is_verified != 1) {//未通过验证时显示失效
            holder.iDetityBtn.setVisibility(View.GONE);
            holder.editBtn.setVisibility(View.GONE);
            holder.statuTxt.setTextColor(Color.parseColor("#ff0000"));
            holder.statuTxt.setText("失效");
        }else {
            holder.iDetityBtn.setVisibility(View.VISIBLE);
            holder.editBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保姆
     *
     * @param entity the entity
     * @param holder the holder
     */
    private void showHouseKeeperItemView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        holder.titleTxt.setText(entity.fullname);
        holder.itemText1.setVisibility(View.VISIBLE);
        // Here an empty gender is detected with StringUtils.isEmpty, whereas the tutor row
        // compares against "" directly.
        if (StringUtils.isEmpty(entity.sex)) {
            holder.itemText1.setVisibility(View.GONE);
        } else {
            holder.itemText1.setText(entity.sex);
            holder.itemText1.setVisibility(View.VISIBLE);
        }
        holder.itemText2.setVisibility(View.VISIBLE);
        // Housekeeper rows put the age in the second detail slot and the service type in the
        // third.
        holder.itemText2.setText(entity.age);

        holder.itemText3.setText(entity.service_type);

        holder.regionLayout.setVisibility(View.VISIBLE);
        holder.regionTxt.setVisibility(View.VISIBLE);
        holder.regionTxt.setText("服务区域：" + entity.region);
        holder.statuTxt.setTextColor(Color.parseColor("#626262"));
        holder.statuTxt.setText(getStatu(entity.state));
        holder.editBtn.setVisibility(View.VISIBLE);
        // As with tutors, this comes last so the state can hide or clear the gender slot set
        // above.
        setIdentityBtnView(entity, holder);
    }


    private String getStatu(int state) {
        // The caller must pass a code from 1 to 5; for example, state 3 reads index 2, the
        // rejected label.
        return status[state - 1];
    }


    /**
     * Update adapter view.
     *
     * @param position the position
     */
    public void updateAdapterView(int position) {
        // Does nothing when the list is empty. Otherwise it removes the entry and redraws all
        // rows, so the click listeners are bound again with shifted positions.
        if (!ListUtils.isEmpty(getDatas())) {
            getDatas().remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * ButtonClickListener reads this field at click time, so a listener registered after binding
     * still takes effect; while it is null, clicks are ignored.
     */
    PublishOfMineItemClickListener publishOfMineItemClickListener;

    /**
     * Sets on publish of mine item click listener.
     *
     * @param publishOfMineItemClickListener the publish of mine item click listener
     */
    public void setOnPublishOfMineItemClickListener(PublishOfMineItemClickListener publishOfMineItemClickListener) {
        this.publishOfMineItemClickListener = publishOfMineItemClickListener;
    }

    /**
     * The interface Publish of mine item click listener.
     */
    public interface PublishOfMineItemClickListener {
        /**
         * On item click listener.
         *
         * @param id    the id
         * @param type  the type
         * @param state the state
         */
        public void onItemClickListener(String id, int type, int state);

        /**
         * Delete publish of mine.
         *
         * @param position the position
         * @param entity   the entity
         */
        public void deletePublishOfMine(int position, PublishOfMineListEntity entity);

        /**
         * Edit pubilsh of mine.
         *
         * @param position the position
         * @param entity   the entity
         */
        public void editPubilshOfMine(int position, PublishOfMineListEntity entity);

        /**
         * Click i detity btn.
         *
         * @param position the position
         * @param entity   the entity
         */
        public void clickIDetityBtn(int position, PublishOfMineListEntity entity);
    }

    /**
     * The type Button click listener.
     */
    class ButtonClickListener implements View.OnClickListener {
        private int position;
        /**
         * Action code: 0 is a row tap, 1 delete, 2 edit and 3 the identity button.
         */
        private int acttion;
        private PublishOfMineListEntity entity;

        /**
         * Instantiates a new Button click listener.
         *
         * @param action   the action
         * @param position the position
         * @param entity   the entity
         */
        public ButtonClickListener(int action, int position, PublishOfMineListEntity entity) {
            this.acttion = action;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {

            if (publishOfMineItemClickListener != null) {
                // Codes other than 0 to 3 match no case and do nothing.
                switch (acttion) {
                    case 0://正常列表
                        // Row taps pass the id, type and state instead of the position and entity
                        // that the button callbacks receive.
                        publishOfMineItemClickListener.onItemClickListener(entity.id, entity.type, entity.state);
                        break;
                    case 1://删除按钮点击
                        publishOfMineItemClickListener.deletePublishOfMine(position, entity);
                        break;
                    case 2://编辑按钮点击
                        publishOfMineItemClickListener.editPubilshOfMine(position, entity);
                        break;
                    case 3://身份认证按钮点击
                        publishOfMineItemClickListener.clickIDetityBtn(position, entity);
                        break;
                }
            }
        }
    }


    /**
     * 设置身份认证按钮显示内容
     *
     * @param entity the entity
     * @param holder the holder
     */
    private void setIdentityBtnView(PublishOfMineListEntity entity, PublishOfMineViewHolder holder) {
        int state = entity.state;
        // A state outside 1 to 5 matches no case and leaves the button and itemText1 as they were.
        switch (state) {
            case 1://身份未认证
                holder.iDetityBtn.setText("身份认证");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                // States 1 and 3 clear the gender text as well as hiding it, so no gender shows
                // even when sex is set.
                holder.itemText1.setText("");
                holder.itemText1.setVisibility(View.GONE);
                break;
            case 2://审核中
                holder.iDetityBtn.setVisibility(View.GONE);
                // State 2 shows itemText1 again without resetting its text, keeping whatever the
                // filler method set.
                holder.itemText1.setVisibility(View.VISIBLE);
                break;
            case 3://被拒绝
                holder.iDetityBtn.setText("身份认证");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setText("");
                holder.itemText1.setVisibility(View.GONE);
                break;
            // State 4 (shown) offers hiding and state 5 (hidden) offers showing, matching the
            // toggle labels used for rent-house rows.
            case 4:
                holder.iDetityBtn.setText("不显示");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.iDetityBtn.setText("显示");
                holder.iDetityBtn.setVisibility(View.VISIBLE);
                holder.itemText1.setVisibility(View.VISIBLE);
                break;
        }
    }

}
