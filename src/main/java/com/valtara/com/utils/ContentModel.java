/*
 * Carries the display data of one gift event, with plain getters and setters and no checks. The
 * string fields are null until they are set.
 */
package com.valtara.com.utils;

/** One gift shown by the live rooms' gift animation: who sent what, and how many. */
public class ContentModel {
    private String giftText;
    private String nickname;
    private String avatar;
    /**
     * This is an int, so a model whose count was never set reads as 0 rather than null.
     */
    private int giftCount;
    private String giftIcon;

    public String getGiftText() {
        return giftText;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
