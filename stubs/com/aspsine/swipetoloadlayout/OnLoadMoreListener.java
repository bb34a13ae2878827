// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: the listener told
// when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
