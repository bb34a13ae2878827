package com.valtara.com.activity.live.chat.bean;

/**
 * One line of a live room's chat list: type 0 is a chat line, type 1 a notice (a join, the
 * system message). Own lines (self) use the guest row, all others the host row.
 */
public class ChatMessage {
    /**
     * Shown with a trailing colon. Null shows no name at all.
     */
    private String name;
    private String avatar;
    private String content;
    private int type;
    /**
     * True only for the viewer's own lines. It picks the guest row over the host row.
     */
    private boolean self;
    /** When a join notice was added, in ms; 0 for other lines. */
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
