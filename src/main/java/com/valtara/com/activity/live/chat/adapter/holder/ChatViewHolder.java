/*
 * Holds a live chat row's three views, looked up once when the holder is made. bind fills them
 * from a message. The avatar loads through Glide and falls back to a default image when loading
 * fails.
 */
package com.valtara.com.activity.live.chat.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.live.chat.bean.ChatMessage;

/** A live chat row: the sender's avatar and name, then the line. */
public class ChatViewHolder extends RecyclerView.ViewHolder {
    private final ImageView avatar;
    private final TextView name;
    private final TextView content;

    public ChatViewHolder(View itemView) {
        super(itemView);
        avatar = (ImageView) itemView.findViewById(R.id.chat_avatar);
        name = (TextView) itemView.findViewById(R.id.chat_name);
        content = (TextView) itemView.findViewById(R.id.chat_content);
    }

    public void bind(ChatMessage message, Context context) {
        Glide.with(context).load(message.getAvatar()).error(R.mipmap.perhead_portrait).into(avatar);
        // A null name shows nothing. Otherwise a full-width colon follows the name, so "host"
        // shows as "host：".
        name.setText(message.getName() == null ? "" : message.getName() + "：");
        content.setText(message.getContent());
    }
}
