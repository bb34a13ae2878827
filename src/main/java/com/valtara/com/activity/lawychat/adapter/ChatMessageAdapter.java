/*
 * Keeps the chat's messages in one list and binds each to a row whose layout is picked by message
 * type. Messages enter only through add, addAll or insertAll, each of which tells the RecyclerView
 * the exact inserted range. Click listeners are attached once per holder and report the holder's
 * current position to the single MessageItemListener. Picture rows defer their load through the
 * shared handler, so pending loads can be dropped while the list moves.
 */
package com.valtara.com.activity.lawychat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.lawychat.bean.ChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of a lawyer chat, oldest first: the lawyer's (type 1) on the left, the user's own
 * (type 2) on the right with their send state. A row shows its picture when it has an image url,
 * else its text.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageHolder> {

    /**
     * Pictures are loaded in a task posted here when a row is bound. Clearing the handler drops the
     * loads not started yet; the activity does so when a touch or drag begins and rebinds all rows
     * when scrolling stops.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Backing list in display order; index 0 is the oldest message.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private MessageItemListener itemListener;

    public interface MessageItemListener {
        void onImageClick(View view, int position);

        void onItemClick(int position);

        void onIconClick(ImageView imgView, int position);
    }

    public ChatMessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemListener(MessageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void add(ChatMessage message) {
        messages.add(message);
        // Appends at the end and notifies only that position, so existing rows are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    public void addAll(Collection<? extends ChatMessage> items) {
        int start = messages.size();
        messages.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Inserts at index, for example at 0 to put earlier history above the current rows; items then
     * at index and after shift down by items.size().
     */
    public void insertAll(Collection<? extends ChatMessage> items, int index) {
        messages.addAll(index, items);
        notifyItemRangeInserted(index, items.size());
    }

    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 uses the lawyer-side layout, so only the values 1 and 2 reach
        // onCreateViewHolder.
        return messages.get(position).getType() == 2 ? 2 : 1;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 2 ? R.layout.item_lawyer_chat_mine : R.layout.item_lawyer_chat_theirs;
        // Listeners are attached here once per holder rather than in onBindViewHolder; each reads
        // getAdapterPosition at click time, so the reported position follows inserts above the
        // row.
        final MessageHolder holder = new MessageHolder(inflater.inflate(layout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onIconClick(holder.avatar, holder.getAdapterPosition());
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onImageClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, int position) {
        final ChatMessage message = messages.get(position);
        // The avatar loads at once; a failed load shows the platform's default app icon.
        Glide.with(context).load(message.getHeadUrl()).error(android.R.drawable.sym_def_app_icon)
                .into(holder.avatar);
        if (message.getImageUrl() != null) {
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // Clearing the drawable first keeps a recycled holder from showing the previous row's
            // picture while the posted load waits.
            holder.image.setImageDrawable(null);
            // If the handler is cleared before this runs, the row stays blank until it is bound
            // again.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(message.getImageUrl()).into(holder.image);
                }
            });
        } else {
            holder.image.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(message.getContent());
        }
        // Only own rows have the state views.
        if (holder.sending != null) {
            // Send state 3 shows the sending marker and 4 the failed marker; any other state hides
            // both.
            holder.sending.setVisibility(message.getSendState() == 3 ? View.VISIBLE : View.GONE);
            holder.failed.setVisibility(message.getSendState() == 4 ? View.VISIBLE : View.GONE);
        }
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView content;
        final ImageView image;
        final View sending;
        final View failed;

        MessageHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.chat_item_avatar);
            content = (TextView) view.findViewById(R.id.chat_item_content);
            image = (ImageView) view.findViewById(R.id.chat_item_image);
            // The lawyer-side layout has no views with these ids, so findViewById leaves both
            // fields null there.
            sending = view.findViewById(R.id.chat_item_sending);
            failed = view.findViewById(R.id.chat_item_failed);
        }
    }
}
