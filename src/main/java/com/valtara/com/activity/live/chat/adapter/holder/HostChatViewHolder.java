package com.valtara.com.activity.live.chat.adapter.holder;

import android.view.View;

/** A row of everyone else's lines and the notices (item_words_live_host). */
public class HostChatViewHolder extends ChatViewHolder {
    /**
     * Only the layout differs from the base row; binding is the same.
     */
    public HostChatViewHolder(View itemView) {
        super(itemView);
    }
}
