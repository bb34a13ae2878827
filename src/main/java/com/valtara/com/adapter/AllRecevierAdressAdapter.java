/*
 * Shows the delivery addresses it is given and routes each tap. Default and delete taps go to the
 * OnAddressClickListener by current position, and the edit button opens AddAdressActivity for a
 * result on the hosting activity. setManageMode switches between the two tap behaviours. The
 * adapter reads the caller's list and flag directly, so the screen must notify it after changing
 * either one.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.AddAdressActivity;
import com.valtara.com.bean.RecevierAddressBean;

import java.util.List;

/**
 * Rows of the delivery address list. The default address is the one the order screen uses: a tap
 * on a row makes it the default, and a tap on the default row goes back to the order with 111.
 */
public class AllRecevierAdressAdapter extends RecyclerView.Adapter<AllRecevierAdressAdapter.AddressHolder> {

    private final Activity activity;
    private final List<RecevierAddressBean.BodyEntity.AddressEntity> addresses;
    private final OnAddressClickListener listener;
    /**
     * Read only while binding, so a change shows on rows only once they are bound again.
     */
    private boolean manageMode;

    public AllRecevierAdressAdapter(Activity activity, List<RecevierAddressBean.BodyEntity.AddressEntity> addresses,
                                    OnAddressClickListener listener) {
        this.activity = activity;
        this.addresses = addresses;
        this.listener = listener;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(activity).inflate(R.layout.item_receiver_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, int position) {
        final RecevierAddressBean.BodyEntity.AddressEntity address = addresses.get(position);
        // Only the exact string "1" marks the default; null or any other value counts as not
        // default.
        final boolean isDefault = "1".equals(address.getDefaultX());
        holder.name.setText(address.getAddress_name());
        holder.phone.setText(address.getConsignee());
        // Province, city, district and street are joined with no separator between them.
        holder.detail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
        holder.defaultText.setText(isDefault ? "默认地址" : "设为默认");
        // Delete is offered only in manage mode; the edit screen can delete too.
        holder.delete.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        holder.defaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the label of the row that is already the default does nothing.
                if (!isDefault) {
                    // getAdapterPosition gives the row's current index rather than the one
                    // captured at bind time, so it stays right after rows move.
                    listener.onDefaultClick(holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen answers 333 (saved) or 222 (delete this one) to the list screen.
                Intent intent = new Intent(activity, AddAdressActivity.class);
                // The whole bean goes in as an extra, so it must be Serializable or Parcelable for
                // this to compile.
                intent.putExtra("itemAddress", address);
                intent.putExtra("itemPos", holder.getAdapterPosition());
                // Request code 0; the result arrives in the hosting activity's onActivityResult,
                // not in this adapter.
                activity.startActivityForResult(intent, 0);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In manage mode a tap on the row body does nothing; only the buttons act.
                if (manageMode) {
                    return;
                }
                if (isDefault) {
                    // 111 tells the caller that the current default address was chosen.
                    activity.setResult(111);
                    activity.finish();
                } else {
                    listener.onDefaultClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        TextView name, phone, detail, defaultText, edit, delete;

        AddressHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_address_name);
            phone = (TextView) view.findViewById(R.id.tv_address_phone);
            detail = (TextView) view.findViewById(R.id.tv_address_detail);
            defaultText = (TextView) view.findViewById(R.id.tv_address_default);
            edit = (TextView) view.findViewById(R.id.tv_address_edit);
            delete = (TextView) view.findViewById(R.id.tv_address_delete);
        }
    }

    public interface OnAddressClickListener {
        void onDefaultClick(int position);

        void onDeleteClick(int position);
    }
}
