package com.valtara.com.event;

/**
 * Event payload holding one int set by its constructor; there is no setter.
 */
public class IntCounter {
    private int value;

    public IntCounter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
