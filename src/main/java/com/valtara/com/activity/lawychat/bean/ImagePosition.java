package com.valtara.com.activity.lawychat.bean;

/**
 * A tapped chat picture: its place on screen and its url, posted sticky on EventBus for the
 * full-image screen to open from.
 */
public class ImagePosition {
    /**
     * x and y place the picture on screen, and width and height size it. The full-image screen
     * opens from this rectangle.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private String url;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
