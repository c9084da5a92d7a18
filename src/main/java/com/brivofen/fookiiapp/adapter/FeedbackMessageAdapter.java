/*
 * Lists feedback entries for FeedbackListActivity, one row per FeedbackEntity, showing the user's
 * message, its time, an unread marker and, when present, the reply. getView reuses rows through a
 * tagged ViewHolder, hides the whole message block when the content is empty, and shows either the
 * reply block or the person button depending on whether a reply exists. Both buttons in a row mark
 * the entry read, invalidate the list and call activity.stepToFeedbackRecord with the entry's row
 * id. The constructor keeps the caller's list reference, so getArrayList returns that same
 * instance.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.personal.FeedbackListActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.XRTextView;

import java.util.ArrayList;

public class FeedbackMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<FeedbackEntity> list;
    private FeedbackListActivity activity;

    public FeedbackMessageAdapter(FeedbackListActivity activity, ArrayList<FeedbackEntity> list) {
        this.activity = activity;
        this.list = list;
        inflater = (LayoutInflater.from(activity));
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions, so they change when entries move.
        return i;
    }

    public ArrayList<FeedbackEntity> getArrayList() {
        return list;
    }

    /**
     * Sets isread to 1 on the entry at position and invalidates, so rows redraw without the new
     * marker; nothing happens when the list is empty.
     */
    public void setReaded(int position) {
        if (!ListUtils.isEmpty(list)) {
            list.get(position).setIsread(1);
            notifyDataSetInvalidated();
        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.feedback_message_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedbackEntity entity = (FeedbackEntity) getItem(i);
        String personContent, ziizaaContent, personTime;
        // Line breaks in the content arrive as "<br/>" tags and become newlines before display,
        // e.g. "a<br/>b" shows on two lines.
        personContent = entity.getContent().replaceAll("<br/>", "\n");
        personTime = entity.getAdd_time();
        ziizaaContent = entity.getReply();
        int isRead = entity.getIsread();

        // Every branch sets visibility explicitly because a recycled row may still carry the state
        // of another entry.
        if (StringUtils.isEmpty(personContent)) {
            holder.feedbackMessageLayout.setVisibility(View.GONE);
        } else {
            holder.feedbackMessageLayout.setVisibility(View.VISIBLE);
            holder.personText.setText(personContent);
            holder.personTimeText.setText(personTime);
            // Only isread == 1 hides the new marker; 0 or any other value shows it.
            if(isRead == 1){
                holder.newNoticeImageview.setVisibility(View.GONE);
            }else{
                holder.newNoticeImageview.setVisibility(View.VISIBLE);
            }
            // With no reply, the reply block and its dash line are hidden and the person button is
            // shown, so the record can still be opened; with a reply, the button is hidden and the
            // reply text is filled.
            if (StringUtils.isEmpty(ziizaaContent)) {
                holder.ziizaaLayout.setVisibility(View.GONE);
                holder.dashLineView.setVisibility(View.GONE);
                holder.personButton.setVisibility(View.VISIBLE);
            } else {
                holder.ziizaaLayout.setVisibility(View.VISIBLE);
                holder.dashLineView.setVisibility(View.VISIBLE);
                holder.ziizaaText.setText(ziizaaContent);
                holder.personButton.setVisibility(View.GONE);
            }
        }
        // Fresh listeners are attached on every call so a reused row opens its current entry, not
        // the one it was first built for.
        holder.replyButton.setOnClickListener(new FeedbackOnClickListener(entity));
        holder.personButton.setOnClickListener(new FeedbackOnClickListener(entity));
        return convertView;
    }

    class FeedbackOnClickListener implements View.OnClickListener {

        FeedbackEntity entity;

        public FeedbackOnClickListener(FeedbackEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            // Taps for which Constant.isFastDoubleClick returns true are ignored; otherwise the
            // entry is marked read and redrawn before navigation starts.
            if (!Constant.isFastDoubleClick()) {
                entity.setIsread(1);
                notifyDataSetInvalidated();
                activity.stepToFeedbackRecord("" + entity.getRow_id());
            }
        }
    }


    /**
     * Each annotation maps a field to its id in feedback_message_list; ButterKnife.bind in the
     * constructor fills them through FeedbackMessageAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {

        @Bind(R.id.feedback_message_ziizaa_text)
        TextView ziizaaText;
        @Bind(R.id.feedback_message_person_time_text)
        TextView personTimeText;
        @Bind(R.id.feedback_message_person_text)
        XRTextView personText;
        @Bind(R.id.feedback_message_person_layout)
        RelativeLayout personLayout;
        @Bind(R.id.feedback_message_ziizaa_layout)
        RelativeLayout ziizaaLayout;
        @Bind(R.id.feedback_message_layout)
        RelativeLayout feedbackMessageLayout;
        @Bind(R.id.feedback_dash_line)
        View dashLineView;
        @Bind(R.id.feedback_reply_button)
        Button replyButton;
        @Bind(R.id.feedback_message_person_button)
        Button personButton;
        @Bind(R.id.feedback_new_notice_img)
        ImageView newNoticeImageview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
