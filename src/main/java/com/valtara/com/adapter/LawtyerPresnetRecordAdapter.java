/*
 * Lists withdrawal records in a RecyclerView; each row shows a status label, the record's add time
 * and its amount with a yuan sign. Rows are inflated from item_transactionrecord with the inflater
 * inherited from BaseActivityAdapter. The row count is the size of the list passed to the
 * constructor.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.bean.LawyerPresnetRecordBean;

import java.util.List;

public class LawtyerPresnetRecordAdapter extends BaseActivityAdapter{


    private List<LawyerPresnetRecordBean.BodyEntity.TxListEntity> records;

    public LawtyerPresnetRecordAdapter(Context context, List<LawyerPresnetRecordBean.BodyEntity.TxListEntity> records) {
        super(context);
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LawtyerPresnetRecordAdapterHolder createHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached to parent, because RecyclerView attaches it itself.
        // Passing parent still lets the root's layout params apply.
        return new LawtyerPresnetRecordAdapterHolder(inflater.inflate(R.layout.item_transactionrecord, parent, false));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LawtyerPresnetRecordAdapterHolder v = (LawtyerPresnetRecordAdapterHolder) holder;
        LawyerPresnetRecordBean.BodyEntity.TxListEntity txListEntity = records.get(position);
        // status: 0=申请中，1=已提现，其余为提现失败
        String status = txListEntity.getStatus();
        // The nested test maps 0 and 1 to their labels. Anything else gets the failure label,
        // including null, because "0".equals(null) is false.
        v.titleName.setText("0".equals(status)?"申请中":"1".equals(status)?"已提现":"提现失败");
        v.tatalMember.setText(txListEntity.getAddtime());
        // A price of 100 is shown as ￥100.
        v.textMember.setText("￥"+ txListEntity.getPrice());

    }

    public class LawtyerPresnetRecordAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.tatal_member)
        TextView tatalMember;
        @BindView(R.id.text_member)
        TextView textMember;
        @BindView(R.id.rl_line_up)
        RelativeLayout mRlLineUp;

        public LawtyerPresnetRecordAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRlLineUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
