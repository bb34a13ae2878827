/*
 * Event payload carrying one boolean fixed at construction; it has no setter.
 */
package com.valtara.com.event;

public class BooleanHolder {
    private boolean value;


    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
