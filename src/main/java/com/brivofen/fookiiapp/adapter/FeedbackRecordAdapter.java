/*
 * Shows the replies of one feedback thread as list rows, one per FeedbackRecordEntity. getView
 * reuses rows through a tagged ViewHolder and trims the reply text and time. It then chooses the
 * row's icon by the entry's type; entries of any other type hide the reply block and blank both
 * texts.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class FeedbackRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<FeedbackRecordEntity> list;

    public FeedbackRecordAdapter(Context context, ArrayList<FeedbackRecordEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against viewGroup with attachToRoot false lets the row keep the layout
            // params from feedback_record_list without adding it to the list yet.
            convertView = inflater.inflate(R.layout.feedback_record_list, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedbackRecordEntity entity = (FeedbackRecordEntity) getItem(i);

        int type = entity.getType();
        // trim runs directly on what getReply and getReply_time return, so both are expected to be
        // non-null.
        String reply = entity.getReply().trim();
        String time = entity.getReply_time().trim();
        // Types 2 and 1 differ only in the icon background. Any other type, e.g. 0, hides the
        // block and clears both texts so a recycled row shows no leftover reply.
        if (type == 2) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.iconImg.setBackgroundResource(R.drawable.feedback_zhijia);
        } else if (type == 1) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.iconImg.setBackgroundResource(R.drawable.repair_person_photo_bg);
        } else {
            holder.replyLayout.setVisibility(View.GONE);
            reply = "";
            time = "";
        }
        holder.replyText.setText(reply);
        holder.timeText.setText(time);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.feedback_record_ziizaa_text)
        TextView replyText;
        @Bind(R.id.feedback_record_ziizaa_time_text)
        TextView timeText;

        @Bind(R.id.feedback_record_reply_layout)
        RelativeLayout replyLayout;
        @Bind(R.id.feedback_record_ziizaa_img)
        ImageView iconImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
