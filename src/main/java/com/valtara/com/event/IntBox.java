/*
 * Event payload holding one final int fixed when it is constructed.
 */
package com.valtara.com.event;

public class IntBox {
    private final int value;

    public int getValue() {
        return value;
    }

    public IntBox(int value) {
        this.value = value;
    }
}
