/*
 * Event payload holding one int given at construction and not changed afterwards.
 */
package com.valtara.com.event;

public class MutableInt {

    private int value;

    public int getValue() {
        return value;
    }

    public MutableInt(int value) {
        this.value = value;
    }
}
