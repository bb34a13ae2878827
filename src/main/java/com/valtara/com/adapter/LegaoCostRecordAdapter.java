/*
 * Lists legal cost records in a RecyclerView; each row shows the record's fy_name, its regtime and
 * a status label. Rows come from item_transactionrecord through the inflater inherited from
 * BaseActivityAdapter. The row count is the size of the caller's list.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.bean.LegalCostRecordBean;

import java.util.List;

public class LegaoCostRecordAdapter extends BaseActivityAdapter {

    List<LegalCostRecordBean.BodyEntity.DaijiaoListEntity> records;

    public LegaoCostRecordAdapter(Context context, List<LegalCostRecordBean.BodyEntity.DaijiaoListEntity> records) {
        super(context);
        this.records = records;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder1(inflater.inflate(R.layout.item_transactionrecord, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder1 v = (Holder1) holder;
        LegalCostRecordBean.BodyEntity.DaijiaoListEntity entity = records.get(position);
        // Unlike the withdrawal adapter on the same layout, here title_name shows the record's
        // name and text_member shows the status.
        v.titleName.setText(entity.getFy_name());
        v.tatalMember.setText(entity.getRegtime());
        String status = entity.getStatus();
        // A switch on a String matches by equals. Status 2 shows 已拒绝, and a value outside 0 to 2
        // sets no text at all.
        switch (status) {
            case "0":
                v.textMember.setText("申请中");
                break;
            case "1":
                v.textMember.setText("已通过");
                break;
            case "2":
                v.textMember.setText("已拒绝");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    public class Holder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.tatal_member)
        TextView tatalMember;
        @BindView(R.id.text_member)
        TextView textMember;

        public Holder1(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder is filled before onBindViewHolder
            // casts it and writes into it.
            ButterKnife.bind(this, itemView);
        }
    }
}
