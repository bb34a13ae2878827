/*
 * Shows one task row in the sectioned list, with one fill method for each kind of task.
 * bindRegularItem loads the icon, sets the name and description, and shows either the reward label
 * or the done view depending on the remaining count. Only the task named 邀请好友 gets a click that
 * opens a web page. bindExclusiveItem sets the same texts and styles the label by status. Because
 * holders are reused across rows, both methods set or clear the click listener every time they
 * run.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.WebActivity;
import com.valtara.com.app.ApiUrls;

//创建条目viewholder、view,并进行视图操作

public class CountItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used to load images and to start the web activity on click.
     */
    private Context context;
    @BindView(R.id.imgv_task)
    ImageView imgv_task;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_task_info)
    TextView tv_task_info;
    @BindView(R.id.title_count)
    TextView textView;
    @BindView(R.id.tv_task_done)
    TextView tv_task_done;

    public CountItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindRegularItem(int lastNum, String did,final String ico, String dname, String decrtion, String text) {

        Glide.with(context).load(ico).error(R.drawable.video_error_pressed).into(imgv_task);
        tv_task_name.setText(dname);
        tv_task_info.setText(decrtion);
        textView.setText(text);
        // A lastNum of 0 hides the reward label and shows the done view; any other value, such as
        // 2, does the reverse. Both visibilities are set every time because the row may be reused.
        textView.setVisibility(lastNum==0?View.GONE:View.VISIBLE);
        tv_task_done.setVisibility(lastNum==0?View.VISIBLE:View.GONE);
        if("邀请好友".equals(dname)){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, WebActivity.class);
                    i.putExtra("url",ApiUrls.coinVisiteUrl);
                    i.putExtra("title","邀请码");
                    context.startActivity(i);
                }
            });
        }else{
            // Clearing the listener keeps a reused row from carrying over the invite click of an
            // earlier binding.
            itemView.setOnClickListener(null);
        }
    }

    public void bindExclusiveItem(String ico, String dname, String decrtion, String status) {
        itemView.setOnClickListener(null);
        Glide.with(context).load(ico).error(R.drawable.video_error_pressed).into(imgv_task);
        tv_task_name.setText(dname);
        tv_task_info.setText(decrtion);
        // Status "2" shows 已开通 on the task_but_sel background; any other status shows 敬请期待 on the
        // bg_3dp_a4a4a4 background.
        if(status.equals("2")){
            textView.setBackgroundResource(R.drawable.task_but_sel);
            textView.setText("已开通");
        }else{
            textView.setBackgroundResource(R.drawable.bg_3dp_a4a4a4);
            textView.setText("敬请期待");
        }
    }
}
