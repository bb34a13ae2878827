package com.valtara.com.activity.live.chat.adapter.holder;

import android.view.View;

/** A row of the viewer's own lines (item_words_live_guest). */
public class GuestChatViewHolder extends ChatViewHolder {
    /**
     * Only the layout differs from the base row; binding is the same.
     */
    public GuestChatViewHolder(View itemView) {
        super(itemView);
    }
}
