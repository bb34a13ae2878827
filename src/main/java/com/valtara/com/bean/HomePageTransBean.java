package com.valtara.com.bean;

/** An item of the home feed list: a title row or a video row. */
public class HomePageTransBean {

    private boolean title;

    /**
     * true marks a title row and false marks a video row.
     */
    public HomePageTransBean(boolean title) {
        this.title = title;
    }

    public boolean isTitle() {
        return title;
    }
}
