package com.valtara.com.event;

/**
 * Immutable int carrier; the value is fixed at construction.
 */
public class IntWrapper {
    private final int value;

    /**
     * Gets value.
     *
     * @return Value of value.
     */
    public int getValue() {
        return value;
    }

    public IntWrapper(int value) {
        this.value = value;
    }

}
