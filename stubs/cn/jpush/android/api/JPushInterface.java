// Stand-in for the JPush SDK (cn.jpush, not served here): the push service. There is none here,
// so nothing is registered and no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Does nothing; the real SDK starts its push service here.
     */
    public static void init(Context context) {
    }
}
