// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: the header's
// callback when refreshing starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
