/*
 * Shows a list of ChatMessage items in a RecyclerView, using isSelf to choose the row layout and
 * holder. Both holders are bound through the ChatViewHolder cast, which passes in the message and
 * the adapter's context.
 */
package com.valtara.com.activity.live.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.activity.live.chat.adapter.holder.GuestChatViewHolder;
import com.valtara.com.activity.live.chat.adapter.holder.HostChatViewHolder;
import com.valtara.com.activity.live.chat.adapter.holder.ChatViewHolder;
import com.valtara.com.activity.live.chat.bean.ChatMessage;

import java.util.ArrayList;

/**
 * Own messages (isSelf) use view type 2 and the guest layout; all others use type 1 and the host layout.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored, not copied, so the caller's later changes show up once the
     * adapter is notified.
     */
    private ArrayList<ChatMessage> messages;
    private Context context;
    private LayoutInflater inflater;

    public ChatAdapter(ArrayList<ChatMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getItemViewType, so only 1 and 2 are expected here.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_words_live_guest, parent, false);
            return new GuestChatViewHolder(view);
        }
        if (viewType == 1){
            View view2 = inflater.inflate(R.layout.item_words_live_host, parent, false);
            return new HostChatViewHolder(view2);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChatViewHolder)holder).bind(messages.get(position), context);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so it reflects additions the caller makes.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked out per position, so RecyclerView reuses a holder only for a row of the same
        // kind.
        return messages.get(position).isSelf()?2:1;
    }
}
