/*
 * Shows a list of lawyers in a RecyclerView. Each row loads the avatar with Glide and shows an
 * online or offline label and icon, name, work age, address, company and price; tapping it opens
 * LawyerInfoActivity with the lawyer's uid. Every row uses LawyerFragmentFooterHolder.
 * LawyerFragmentHeadHolder holds four service links; their clicks, wired by its ViewBinder, start
 * TextServiceActivity or CaseEntrustActivity or show a toast. The adapter keeps the caller's list,
 * so the row count follows that list's current size.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.CaseEntrustActivity;
import com.valtara.com.activity.LawyerInfoActivity;
import com.valtara.com.activity.TextServiceActivity;
import com.valtara.com.bean.LawyerListBean;
import com.valtara.com.utils.AppToast;

import java.util.List;

public class LawyerFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public LayoutInflater inflater;
    private List<LawyerListBean.BodyEntity.LawyerListEntity> lawyers;

    public LawyerFragmentAdapter(Context context, List<LawyerListBean.BodyEntity.LawyerListEntity> lawyers) {
        this.context = context;
        // Built once from the context, so every onCreateViewHolder call reuses it.
        this.inflater = LayoutInflater.from(this.context);
        this.lawyers = lawyers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never read, so every row, including the first, is a footer holder inflated
        // from lawyer_fragment_foot_layout.
        return new LawyerFragmentFooterHolder(inflater.inflate(R.layout.lawyer_fragment_foot_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LawyerListBean.BodyEntity.LawyerListEntity entity = lawyers.get(position);
        LawyerFragmentFooterHolder v = (LawyerFragmentFooterHolder) holder;
        Glide.with(context).load(entity.getImgatt()).into(v.mLaywerHead);

        // An is_zx value of 0 shows 离线 (offline) with the fk_close icon; any other value, such as
        // 1, shows 在线 (online) with the online icon.
        if (entity.getIs_zx() == 0) {
            v.mStatusText.setText("离线");
            Glide.with(context).load(R.drawable.fk_close).into(v.mStatusIcon);
        } else {
            v.mStatusText.setText("在线");
            Glide.with(context).load(R.drawable.online).into(v.mStatusIcon);
        }
        v.mLawyerName.setText(entity.getRealname());
        v.mLawyerWorkAge.setText(entity.getDiff());
        v.mLawyerAddress.setText(entity.getPriCode());
        // With a graphic price of 30 the text becomes ￥30/次.
        v.mPrice.setText("￥"+entity.getGraphic_price()+"/次");
        v.mLawyerCom.setText(entity.getCompany());
        // The tag is rewritten on every bind, so a click on a recycled row reads the entity the
        // row shows now, not the one it first held.
        v.mItemView.setTag(entity);
        v.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the tag to be a LawyerListEntity, which the setTag above provides
                // for every bound row.
                LawyerListBean.BodyEntity.LawyerListEntity tag = (LawyerListBean.BodyEntity.LawyerListEntity) view.getTag();
                Intent intent = new Intent(context, LawyerInfoActivity.class);
                intent.putExtra("uid", tag.getUid());/*律师用户id*/
                context.startActivity(intent);
            }
        });
    }

    @Override

    public int getItemCount() {
        return lawyers.size();
    }

    /**
     * Head row holder. Its fields and click wiring are filled by
     * LawyerFragmentAdapter$LawyerFragmentHeadHolder$$ViewBinder rather than by a bind call in its
     * constructor.
     */
    public class LawyerFragmentHeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_server)
        TextView mTextServer;
        @BindView(R.id.lawyer_letter)
        TextView mLawyerLetter;
        @BindView(R.id.case_deal)
        TextView mCaseDeal;
        @BindView(R.id.enter_prise)
        TextView mEnterPrise;

        /**
         * One handler serves all four ids: two of them start activities and the other two only
         * show a toast.
         */
        @OnClick({R.id.text_server, R.id.lawyer_letter, R.id.case_deal, R.id.enter_prise})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.text_server:
                    context.startActivity(new Intent(context, TextServiceActivity.class));
                    break;
                case R.id.lawyer_letter:
                    AppToast.show("临时服务");
                    break;
                case R.id.case_deal:
                    context.startActivity(new Intent(context, CaseEntrustActivity.class));
                    break;
                case R.id.enter_prise:
                    AppToast.show("文本2222服务");
                    break;
            }
        }

        protected LawyerFragmentHeadHolder() {
            super(null);
        }
    }

    public class LawyerFragmentFooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.laywer_head)
        CircleImageView mLaywerHead;
        @BindView(R.id.status_text)
        TextView mStatusText;
        @BindView(R.id.status_icon)
        ImageView mStatusIcon;
        @BindView(R.id.lawyer_name)
        TextView mLawyerName;
        @BindView(R.id.lawyer_work_age)
        TextView mLawyerWorkAge;
        @BindView(R.id.lawyer_address)
        TextView mLawyerAddress;
        @BindView(R.id.lawyer_com)
        TextView mLawyerCom;
        @BindView(R.id.rootView)
        RelativeLayout mItemView;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.certificate)
        TextView mCertificate;

        /**
         * ButterKnife.bind fills all ten fields before the adapter binds any data into them.
         */
        public LawyerFragmentFooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
