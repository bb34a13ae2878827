/*
 * Counts successes in a fixed time window. configure sets the limit and window length and clears
 * all state. getLayoutId returns true and counts one use until limit is reached, then returns
 * false until the window expires.
 */
package com.valtara.com.activity.live.stream;

/**
 * Use: 多少时间内，最多能成功获取多少次
 */

public class RateLimiter {
    private int limit = 0;
    private int windowSeconds = 0;
    private int count = 0;
    private long windowStartMillis = 0;

    public void configure(int limit, int windowSec) {
        this.limit = limit;
        this.windowSeconds = windowSec;
        this.count = 0;               // reset counts
        this.windowStartMillis = 0;   // reset时间窗口
    }

    public boolean getLayoutId() {
        long now = System.currentTimeMillis();
        // The first call after configure starts the window. With limit 0, every call returns
        // false.
        if (windowStartMillis == 0 || (now - windowStartMillis) > windowSeconds * 1000) {
            windowStartMillis = now;
            count = 0;
        }
        if (count >= limit)
            return false;
        count++;
        return true;
    }
}
