package com.valtara.com.activity.live.chat.bean;

/** Who caused a live-room chat event, as the event's message tells it. */
public class ChatEventInfo {
    /** The sender's IM identifier. */
    public String userId;
    /** Never null; "" when the sender gave none. */
    public String nickname;
    /**
     * Null when the sender's element carries no avatar.
     */
    public String avatar;
}
