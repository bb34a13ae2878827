/*
 * Adapter for a horizontal list of keyword labels drawn from either of two keyword list types; the
 * constructor used sets useKeywords, and that flag decides which list is read. On a label click, a
 * cate_id of "0" does nothing. A parent label (parent_id "0") posts its text as a StringBox on the
 * default EventBus and finishes the host if it is one of three detail activities. Any other label
 * calls openByType, which starts a list activity chosen by forword.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.CompanyMainActivity;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.VideoListActivity;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.bean.NewVideoBean;
import com.valtara.com.event.StringBox;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomePageVideoBean.KwordListEntity> keywords;
    private List<NewVideoBean.BodyBean.AboutinfoBean.KwordListBeanX> aboutKeywords;
    /**
     * Set once in each constructor; only the list for the chosen mode is assigned, and the other
     * stays null.
     */
    private final boolean useKeywords;

    /**
     * 用于{@link com.valtara.com.bean.HomePageVideoBean.KwordListEntity}的适配器
     */
    public KeywordAdapter(Context context, List<HomePageVideoBean.KwordListEntity> keywords) {
        useKeywords = true;
        this.context = context;
        this.keywords = keywords;
    }

    /**
     * 用于{@link com.valtara.com.bean.NewVideoBean.BodyBean.AboutinfoBean.KwordListBeanX}的适配器
     *
     * @param noUse    无意义参数,仅用于区分构造方法
     */
    public KeywordAdapter(Context context, List<NewVideoBean.BodyBean.AboutinfoBean.KwordListBeanX> keywords, boolean noUse) {
        useKeywords = false;
        this.context = context;
        this.aboutKeywords = keywords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only for its layout params.
        return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_laybel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // This cast holds because onCreateViewHolder only ever returns LabelHolder.
        LabelHolder holder = (LabelHolder) h;
        if (useKeywords) {
            final HomePageVideoBean.KwordListEntity entity = keywords.get(position);
            holder.nameView.setText(entity.getKname());
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A cate_id of "0" makes the click do nothing, for both parent and child
                    // labels.
                    if ("0".equals(entity.getCate_id())) {

                    } else {
                        if ("0".equals(entity.getParent_id())) {
                            /*如果点击的是父标签则发送事件*/
                            StringBox stringBox = new StringBox();
                            stringBox.setText(entity.getKname());
                            org.greenrobot.eventbus.EventBus.getDefault().post(stringBox);

                            // These three host types close after the event is posted; any other
                            // host context stays open.
                            if (context instanceof PlayVideoActivity ||
                                    context instanceof CompanyMainActivity ||
                                    context instanceof VideoListActivity) {
                                ((BaseActivity) context).finish();
                            }
                        } else {
                            /*如果是子标签则打开相应的列表*/
                            openByType(entity.getForword(), entity.getCate_id(), entity.getKname());
                        }
                    }

                }
            });
        } else {
            /*不用于数据类型相同,所以要创建一个变量*/
            final NewVideoBean.BodyBean.AboutinfoBean.KwordListBeanX aboutKeyword = aboutKeywords.get(position);
            // This mode shows cate_name where the first mode shows kname.
            holder.nameView.setText(aboutKeyword.getCate_name());
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(aboutKeyword.getCate_id())) {

                    } else {
                        // The parent and child split matches the first mode; for a child,
                        // String.valueOf turns forword and cate_id into the strings that
                        // openByType switches on.
                        if ("0".equals(aboutKeyword.getParent_id())) {
                            /*如果点击的是父标签则发送事件*/
                            StringBox stringBox = new StringBox();
                            stringBox.setText(aboutKeyword.getCate_name());
                            org.greenrobot.eventbus.EventBus.getDefault().post(stringBox);

                            if (context instanceof PlayVideoActivity ||
                                    context instanceof CompanyMainActivity ||
                                    context instanceof VideoListActivity) {
                                ((BaseActivity) context).finish();
                            }
                        } else {
                            /*如果是子标签则打开相应的列表*/
                            openByType(String.valueOf(aboutKeyword.getForword()), String.valueOf(aboutKeyword.getCate_id()), aboutKeyword.getCate_name());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list the constructor filled, matching the branch in
        // onBindViewHolder.
        return useKeywords ? keywords.size() : aboutKeywords.size();
    }

    public class LabelHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public LabelHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.from);
        }
    }

    /**
     * 通过分类打开对应的列表
     */
    public void openByType(String forword, String cateId, String cateName) {
        // forword "1" opens FilterActivity, "2" opens CompanyMainActivity and "3" opens
        // VideoListActivity, each with cate_id and cate_name extras; any other value starts
        // nothing, and a null forword throws NullPointerException from the string switch.
        switch (forword) {

            case "1":
                Intent intent1 = new Intent(context, FilterActivity.class);
                intent1.putExtra("cate_id", cateId);
                intent1.putExtra("cate_name", cateName);
                // Started from the adapter's context with no intent flags.
                context.startActivity(intent1);
                break;
            case "2":
                Intent intent2 = new Intent(context, CompanyMainActivity.class);
                intent2.putExtra("cate_id", cateId);
                intent2.putExtra("cate_name", cateName);
                context.startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(context, VideoListActivity.class);
                intent3.putExtra("cate_id", cateId);
                intent3.putExtra("cate_name", cateName);
                context.startActivity(intent3);
                break;
        }

    }
}
