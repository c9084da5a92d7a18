/*
 * Shows a user's repair requests as a list. Each row shows an avatar, a name, a time,
 * HTML-rendered content, an image grid, the thread of replies, and either an action button or a
 * rating, depending on the request state. Rows arrive through notifyDataChanged, which the refresh
 * framework calls with a page of entities, and getView binds each RepairEntity onto a recycled
 * ViewHolder. Taps on the action button and on grid images go back to the owning
 * OnlineRepairListActivity, which handles appraising, replying and the full-screen image pager.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.brivofen.fookiiapp.model.dao.OnlineRepairDao;
import com.support.eventbus.EventBus;
import com.support.refreshview.mvc.IDataAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.InitGridView;
import com.widget.BigImageViewPager;

import java.util.ArrayList;

/**
 * OnlineRepairListAdapter//我的报修 界面 adapter
 *
 */
public class OnlineRepairListAdapter extends BaseAdapter implements IDataAdapter<ArrayList<RepairEntity>> {
    /**
     * Typed as the concrete activity rather than a plain Context because the click handlers call
     * its stepToAppraise and replyToProperty methods.
     */
    private OnlineRepairListActivity context;
    private LayoutInflater inflater;
    private ArrayList<RepairEntity> repairList;
    /**
     * Stays 0 until setRepairFlag is called, and only the value 1 makes notifyDataChanged post the
     * notice-update event.
     */
    private int repairFlag;

    public OnlineRepairListAdapter(OnlineRepairListActivity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        repairList = new ArrayList<>();
    }

    public void setRepairFlag(int repairFlag) {
        this.repairFlag = repairFlag;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(repairList);
    }

    @Override
    public Object getItem(int position) {
        return repairList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and stores its holder as the view tag, while a recycled
        // row reuses that tag, so every field below must be reset for the current position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.online_repair_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RepairEntity entity = (RepairEntity) getItem(position);
        String time = entity.post_time;
        String content = entity.content;
        String opinion = entity.opinion;
        String images = entity.attachment_pic;
        String userName = entity.name;
        String userImg = entity.avatar;
        String corpName = entity.corp_name;

        ImageLoader.getImageLoader().showNetImage(userImg, holder.userImg, R.drawable.person_center_owner_logo);
        holder.userNameTxt.setText(userName);
        holder.timeTxt.setText(time);
        holder.contentTxt.setText(Html.fromHtml(StringUtils.getNoEmpty(content)));
        // 图片显示
        showRepairPic(images, holder.imgLayout, position);
        // 显示回复内容
        showReplyView(position, holder.replyLayout, opinion, userName, corpName);

        // 状态 1:获取客户评价，2:客户已经评价 0:客户继续回复
        int state = Integer.parseInt(entity.state);

        // The state parsed above picks the row's action: 1 shows the appraise button, 0 shows the
        // reply button, and both hide the rating, while 2 hides the button and shows the rating
        // bar with its star count taken from entity.grade; a non-numeric state makes
        // Integer.parseInt throw NumberFormatException.
        if (state == 1) {// 1:获取客户评价
            holder.replyImg.setImageResource(R.drawable.button_for_online_repair_appraise);
            holder.replyImg.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
        } else if (state == 2) {// 2:客户已经评价
            holder.ratingBar.setNumStars(Integer.parseInt(entity.grade));
            holder.replyImg.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
        } else if (state == 0) {// 0:客户继续回复
            holder.replyImg.setImageResource(R.drawable.button_for_online_repair_reply);
            holder.replyImg.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
        }

        // A new listener is made on every bind so that it captures this position and entity rather
        // than those of whatever row the view showed before; the row view is passed so the reply
        // handler can read its bottom edge.
        holder.replyImg.setOnClickListener(new ReplyClickListener(position, entity, convertView));

        // Hides the divider under the last row only; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 报修的图片显示
     */
    private void showRepairPic(String imgs, InitGridView imgLayout, int position) {
        // OnlineRepairDao parses the attachment field into URLs. An empty result hides the grid;
        // otherwise a fresh adapter and click listener are set, because the grid may be recycled
        // from another row.
        ArrayList<String> imageList = OnlineRepairDao.getImageUrlsByJson(imgs);
        if (ListUtils.isEmpty(imageList)) {
            imgLayout.setVisibility(View.GONE);
        } else {
            imgLayout.setAdapter(new RepairPicAdapter(context, imageList));
            imgLayout.setOnItemClickListener(new InitItemClickListener(position, imageList));
            imgLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataChanged(ArrayList<RepairEntity> repairEntities, boolean isRefresh) {
        // A refresh replaces the rows, so 10 held rows plus 5 new ones leave 5; a load-more call
        // keeps the 10 and appends, giving 15.
        if (isRefresh) {
            repairList.clear();
        }
        repairList.addAll(repairEntities);

        // When repairFlag is 1, every page delivered here, including an empty one, posts true
        // under the tag update_notice_info.
        if (repairFlag == 1) {
            // 通知更新通知信息
            EventBus.getDefault().post(true, "update_notice_info");
        }
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<RepairEntity> getData() {
        // Returns the held list itself, so changes a caller makes to it appear after the next
        // notifyDataSetChanged.
        return repairList;
    }

    /**
     * 显示回复内容
     *
     * @param position
     * @param replyLayout
     * @param opinion
     * @param userName
     * @param corpName
     */
    private void showReplyView(int position, LinearLayout replyLayout, String opinion, String userName, String corpName) {
        // OnlineRepairDao turns the opinion string into one Bundle per reply, and each Bundle is
        // read through the keys source and reply.
        ArrayList<Bundle> opinionList = OnlineRepairDao.getReplyListByopinion(opinion);
        int opinionSize = ListUtils.getSize(opinionList);
        if (opinionSize != 0) {
            // Old TextViews are removed first because the layout may be recycled from another row,
            // and without this step replies would pile up. When there are no replies, the old
            // views are left in place but hidden.
            replyLayout.removeAllViews();
            for (int i = 0; i < opinionSize; i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(16);
                Bundle bundle = opinionList.get(i);
                String source = bundle.getString("source");
                String reply = bundle.getString("reply");
                // Strips trailing whitespace only, so "done \n" becomes "done" and no blank line
                // follows the reply.
                reply = reply.replaceAll("\\s+$", "");
                textView.setTextColor(context.getResources().getColor(R.color.order_main_color));
                textView.setText(strToHtml(source, reply, userName, corpName));
                replyLayout.addView(textView);
            }
            replyLayout.setVisibility(View.VISIBLE);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The matching ViewBinder fills these fields when ButterKnife.bind runs in the constructor,
     * and every id must exist in the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.online_repair_list_company_image)
        CircularImage userImg;
        @Bind(R.id.online_repair_list_company_name)
        TextView userNameTxt;
        @Bind(R.id.online_repair_list_time_txt)
        TextView timeTxt;
        @Bind(R.id.online_repair_list_content)
        TextView contentTxt;
        @Bind(R.id.online_repair_list_pic_layout)
        InitGridView imgLayout;
        @Bind(R.id.online_repair_list_item_reply_img)
        ImageView replyImg;
        @Bind(R.id.online_repair_list_reply_layout)
        LinearLayout replyLayout;
        @Bind(R.id.online_repair_list_item_ratingbar)
        RatingBar ratingBar;
        @Bind(R.id.online_repair_list_bottom_view)
        View lineView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击事件: 回复/评论
     */
    class ReplyClickListener implements View.OnClickListener {
        ArrayList<String> imageUrls;
        int position;
        RepairEntity entity;
        /**
         * Holds the row view passed from getView, and onClick passes its bottom edge to
         * replyToProperty.
         */
        View textView;

        public ReplyClickListener(int position, RepairEntity entity, View textView) {
            this.position = position;
            this.entity = entity;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // 状态 1:获取客户评价，2:客户已经评价 0:客户继续回复
            int state = Integer.parseInt(entity.state);
            // The state is parsed again at tap time: 1 opens the appraisal, 0 opens a reply for
            // this row's row_id, and 2 does nothing.
            if (state == 1) {// 1:获取客户评价
                context.stepToAppraise(entity);
            } else if (state == 0) {// 0:客户继续回复
                context.replyToProperty(position, entity.row_id, textView.getBottom());
            }
        }

    }

    /**
     * 点击图片
     */
    class InitItemClickListener implements AdapterView.OnItemClickListener {
        private ArrayList<String> images;

        public InitItemClickListener(int position, ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(context, BigImageViewPager.class);
            // The pager receives a one-based index, so tapping the third image (position 2) sends
            // 3, together with the full URL list.
            intent.putExtra("currIndex", position + 1);
            intent.putExtra("imageUrl", images);
            context.startActivity(intent);
        }
    }


    /**
     * 处理html标签
     *
     * @param state
     * @param content
     * @param userName
     * @param corpName
     * @return
     */
    private SpannableStringBuilder strToHtml(String state, String content, String userName, String corpName) {
        String name;
        // A source of "1" labels the line with the company name; any other source uses the user's
        // name, or 我 when that name is empty.
        if (TextUtils.equals(state, "1")) {
            name = corpName;
        } else if (StringUtils.isEmpty(userName)) {
            name = "我";
        } else {
            name = userName;
        }
        // &nbsp; entities become plain spaces because this text is shown as-is, not parsed as
        // HTML.
        if (!StringUtils.isEmpty(content) && content.contains("&nbsp;")) {
            content = content.replace("&nbsp;", " ");
        }
        // Name "Li" and content "ok&nbsp;now" give "Li:ok now", and the blue span covers indices 0
        // to 2, the name only; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
        // taking the colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(name + ":" + content);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.property_info_title_blue));
        builder.setSpan(blueSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
