/*
 * Header row of a video category. bindData shows the category name and stores the category id,
 * source type and entry. A tap on the "more" label uses those values to open MoreLiveActivity, or
 * shows a toast when the category's video list is empty. bindData must run before the first tap,
 * because the click handler reads context and nowListBean.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.activity.live.MoreLiveActivity;
import com.valtara.com.bean.NewLiveBean;
import com.valtara.com.utils.AppToast;

public class LiveHeaderTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_live_title_name)
    TextView tvLiveTitleName;
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;
    private Context context ;
    private String fromType = "3" ;
    private String cateId = "0" ;
    private NewLiveBean.BodyBean.NowListBean nowListBean;
    private String title = "" ;
    public LiveHeaderTitleHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }


    @OnClick(R.id.tv_live_more)
    public void onViewClicked() {
        // Only a non-null, empty list stops here; a null list still goes on to open the activity.
        if(nowListBean.getVideo_list()!=null&&nowListBean.getVideo_list().size()==0){
            AppToast .show("暂时没有"+title);
            return;
        }
        Intent intent = new Intent(context, MoreLiveActivity.class);
        intent.putExtra("from", fromType);
        // cate_id is sent as an int, so cateId must hold a decimal integer string; for example,
        // "12" is sent as 12.
        intent.putExtra("cate_id", Integer.parseInt(cateId));//解析
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    public void bindData(Context context ,NewLiveBean.BodyBean.NowListBean nowListBean) {
             title = ""+nowListBean.getCate_name();
             tvLiveTitleName.setText(title);
             this.context = context;
             cateId = nowListBean.getCate_id();
             fromType = nowListBean.getForword();
             this.nowListBean = nowListBean;
    }


}
