package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.lawychat.LawyerChatActivity;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ConsultationListBean;

import java.util.List;

/**
 * Rows of "my consultations" (one tab per type code); a tap opens the chat with the other party
 * of the room.
 */
public class ConsultationListFragmentAdapter extends RecyclerView.Adapter<ConsultationListFragmentAdapter.RoomHolder> {

    private final Context context;
    private final List<ConsultationListBean.BodyEntity.InfoEntity> rooms;

    public ConsultationListFragmentAdapter(Context context, List<ConsultationListBean.BodyEntity.InfoEntity> rooms,
                                           String titleCode) {
        // titleCode is the tab the rows come from; the rows look the same on every tab.
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_room, parent, false));
    }

    @Override
    public void onBindViewHolder(RoomHolder holder, int position) {
        final ConsultationListBean.BodyEntity.InfoEntity item = rooms.get(position);
        // The placeholder shows until the head picture has loaded.
        Glide.with(context).load(item.getImgatt()).placeholder(R.mipmap.perhead_portrait).into(holder.head);
        holder.name.setText(item.getName());
        holder.time.setText(item.getAddtime());
        holder.sms.setText(item.getSms());
        if (item.getRoom_id() == null || item.getRoom_id().isEmpty()) {
            // Only a paid picture-and-text consultation has a chat room; phone and other services
            // end at the payment screen (LawyerPayActivity), so their rows open no chat.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // A new listener is set on every bind for the same reason: the item it holds must be this
        // row's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the chat screen does, whichever identifier is not the user's is the other side.
                String other = item.getFrom_identifier();
                // A null from_identifier, or one equal to the user's own, means the other side is
                // to_identifier; any other value is used as it is.
                if (other == null || other.equals(PhoneLiveApplication.identifier)) {
                    other = item.getTo_identifier();
                }
                Intent intent = new Intent(context, LawyerChatActivity.class);
                // These extra keys must match the names the chat screen reads.
                intent.putExtra("identifier", other);
                intent.putExtra("roomid", item.getRoom_id());
                intent.putExtra("time", item.getTime());
                intent.putExtra("head", item.getImgatt());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Looks the views up once per holder, not on every bind.
     */
    static class RoomHolder extends RecyclerView.ViewHolder {
        CircleImageView head;
        TextView name, time, sms;

        RoomHolder(View view) {
            super(view);
            head = (CircleImageView) view.findViewById(R.id.iv_room_head);
            name = (TextView) view.findViewById(R.id.tv_room_name);
            time = (TextView) view.findViewById(R.id.tv_room_time);
            sms = (TextView) view.findViewById(R.id.tv_room_sms);
        }
    }
}
