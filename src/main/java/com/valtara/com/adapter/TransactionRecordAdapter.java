/*
 * Shows transaction records in a RecyclerView with a single row layout. Each row shows the
 * record's time text, a title chosen from the record's type code, and the getConnum() amount with
 * a "+" or "-" prefix and a unit suffix. addRecords appends a further page of records to the same
 * list the adapter reads from.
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
import com.valtara.com.bean.TransactionRecordBean;

import java.util.List;

/**
 * The inflater used in onCreateViewHolder is inherited from BaseActivityAdapter, which is given
 * the context.
 */
public class TransactionRecordAdapter extends BaseActivityAdapter {
    private List<TransactionRecordBean.BodyBean.RecordBean> records;

    public TransactionRecordAdapter(Context context, List<TransactionRecordBean.BodyBean.RecordBean> records) {
        super(context);
        this.records = records;
    }

    //用于给交易记录（法币）加载更多
    public void addRecords(List<TransactionRecordBean.BodyBean.RecordBean> records) {
        // Appends to the list given to the constructor, not a copy, and sends no change
        // notification, so new rows appear only after the caller notifies the adapter. A null
        // argument makes addAll throw.
        this.records.addAll(records);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout and holder type, so viewType is not read.
        View v1 = inflater.inflate(R.layout.item_transactionrecord, parent, false);
        return new Holder1(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder1 holder1 = (Holder1) holder;
        TransactionRecordBean.BodyBean.RecordBean record = records.get(position);
        // The time text is set for every record, whatever its type.
        holder1.tatalMember.setText(record.getTimes());
        // getType() must not be null, since a switch on a null String throws NullPointerException.
        // Codes 1, 4, 6 and 7 show a "-" amount and 2, 3, 5 and 8 a "+" amount; type "2" with
        // getConnum() 50 shows "+50" and the unit suffix. Any other code matches no case and
        // leaves both views with the text the recycled holder already had.
        switch (record.getType()) {
            case "1":
                holder1.titleName.setText("打赏");
                holder1.textMember.setText("-"+record.getConnum()+"法币");
                break;
            case "2":
                holder1.titleName.setText("充值");
                holder1.textMember.setText("+"+record.getConnum()+"法币");

                break;
            case "3":
                holder1.titleName.setText("答题获得");
                holder1.textMember.setText("+"+record.getConnum()+"法币");
                break;
            case "4":
                holder1.titleName.setText("发起咨询");
                holder1.textMember.setText("-"+record.getConnum()+"法币");
                break;
            case "5":
                holder1.titleName.setText("回答咨询");
                holder1.textMember.setText("+"+record.getConnum()+"法币");
                break;
            case "6":
                holder1.titleName.setText("提现");
                holder1.textMember.setText("-"+record.getConnum()+"法币");

                break;
            case "7":
                holder1.titleName.setText("花费 开通考场");
                holder1.textMember.setText("-"+record.getConnum()+"法币");
                break;
            case "8":
                holder1.titleName.setText("退款");
                holder1.textMember.setText("+"+record.getConnum()+"法币");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * pic is bound but never set in onBindViewHolder, so it shows whatever the row layout defines.
     */
    public class Holder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.tatal_member)
        TextView tatalMember;
        @BindView(R.id.text_member)
        TextView textMember;

        public Holder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
