/*
 * Event payload whose text stays null until setText is called.
 */
package com.valtara.com.event;

public class StringBox {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
