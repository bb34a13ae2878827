package com.valtara.com.event;

/**
 * Event payload carrying one int that cannot change after construction.
 */
public class IntHolder {
    //只有get方法
    private final int value;

    public int getValue() {
        return value;
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
