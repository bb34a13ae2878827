/*
 * Event payload carrying the one string passed to its constructor.
 */
package com.valtara.com.event;

public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
