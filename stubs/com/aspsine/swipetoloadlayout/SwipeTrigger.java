// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: the callbacks a
// header or footer gets as it is pulled, released, completed and reset.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    /** y is the offset of the content: positive when pulled down, negative when pulled up. */
    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
