/*
 * Lists exam entries in a RecyclerView. Each row shows a title, a time range, a head image loaded
 * by Glide and a name, and a divider appears only above the first row. onCreateViewHolder and
 * onBindViewHolder delegate to the public createHolder and bindHolder. A row click checks login
 * and, if that passes, opens ExaRoomDetailsActivity with the entry's id read back from the row
 * view's tag.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.ExaRoomDetailsActivity;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ExamListBean;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExamListBean.BodyEntity.ExamListEntity> topicList;

    public TopicListAdapter(Context context, List<ExamListBean.BodyEntity.ExamListEntity> topicList) {
        this.context = context;
        this.topicList = topicList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((TopicListHolder) holder, position);
    }

    public TopicListHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_list, parent, false);
        return new TopicListHolder(view);
    }

    public void bindHolder(TopicListHolder holder, int position) {
        // The divider is set in both branches because holders are recycled: a holder first bound
        // at position 0 would otherwise keep its divider at later positions.
        if (position == 0) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else holder.mLine.setVisibility(View.GONE);
        ExamListBean.BodyEntity.ExamListEntity entity = topicList.get(position);
        holder.mTopicTitile.setText(entity.getTitle());
        // Start and end times are joined by three spaces, e.g. "09:00" and "10:30" give "09:00
        // 10:30".
        holder.mStartTime.setText(entity.getStime() + "   " + entity.getEtime());
        Glide.with(context).load(entity.getImg_head()).into(holder.mOfficialHead);
        holder.mOfficialName.setText(entity.getMedia_name());
        // The id is stored as the view's tag and read back in the click handler, so getId() must
        // return a String or the cast there throws ClassCastException.
        holder.rootView.setTag(entity.getId());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns false the click ends here and no screen opens.
                if (!PhoneLiveApplication.checkLogin(context,
                        true)) {
                    return;
                }
                String id = (String) v.getTag();
                //打开考场详情
                Intent examDetail = new Intent(context,
                        ExaRoomDetailsActivity.class);
                // The detail screen receives the id under the extra key "exam_id".
                examDetail.putExtra("exam_id", id);
                context.startActivity(examDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    /**
     * Package-visible fields let the binder class in this package assign and clear them directly.
     */
    class TopicListHolder extends RecyclerView.ViewHolder {
        // 分割线
        @BindView(R.id.line_10)
        TextView mLine;
        // 话题标题
        @BindView(R.id.topic_titile)
        TextView mTopicTitile;
        // 开始时间
        @BindView(R.id.start_time)
        TextView mStartTime;
        // 公众号头像
        @BindView(R.id.official_head)
        CircleImageView mOfficialHead;
        // 公众号名称
        @BindView(R.id.official_name)
        TextView mOfficialName;

        /**
         * Kept so bindHolder can put the tag and click listener on the whole row rather than on a
         * single child view.
         */
        private View rootView;

        public TopicListHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

}
