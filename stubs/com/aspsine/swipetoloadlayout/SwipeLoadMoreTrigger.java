// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: the footer's
// callback when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
