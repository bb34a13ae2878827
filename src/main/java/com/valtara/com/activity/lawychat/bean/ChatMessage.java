package com.valtara.com.activity.lawychat.bean;

/**
 * One row of a lawyer chat: a text or a picture, the lawyer's (type 1) or the user's own (type 2).
 * Own rows carry a send state: 3 sending, 4 failed, 5 sent.
 */
public class ChatMessage {
    private String headUrl;
    private String content;
    /**
     * Set only for a picture row. A text row leaves it null and shows content instead.
     */
    private String imageUrl;
    /**
     * 1 for the lawyer's row, 2 for the user's own. Any other value matches neither.
     */
    private int type;
    /**
     * Read only for own rows (type 2). A lawyer's row leaves it at 0.
     */
    private int sendState;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Null for a text row. */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
