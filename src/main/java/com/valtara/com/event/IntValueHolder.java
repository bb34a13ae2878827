package com.valtara.com.event;

/**
 * Immutable int carrier; the value is fixed at construction.
 */
public class IntValueHolder {
    private final int value;

    /**
     * Gets value.
     *
     * @return Value of value.
     */
    public int getValue() {
        return value;
    }

    public IntValueHolder(int value) {
        this.value = value;
    }
}
