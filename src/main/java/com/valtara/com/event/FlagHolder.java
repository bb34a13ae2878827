package com.valtara.com.event;

/**
 * Event built with no arguments; the public selected flag starts false.
 */
public class FlagHolder {
    public boolean selected = false;
}
