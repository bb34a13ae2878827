// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: the listener told
// when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
