/*
 * Classifies the device's connectivity on each broadcast into a code kept in static fields. When
 * any network is up it posts a FlagHolder event on EventBus, then it passes the code to an
 * optional callback. The default network is checked first, and only when there is none are the
 * mobile and WiFi networks checked, in that order. The static fields are shared by every instance
 * and keep the last result until the next broadcast.
 */
package com.valtara.com.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtara.com.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

public class NetStatusReceiver extends BroadcastReceiver {

    /**
     * True exactly when the last computed networkType is nonzero; shared by all instances.
     */
    public static boolean connected;
    public static int networkType;        //0 无网络   1 WIFI   2 2G/3G/4G
    private NetStatusCallback listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

        // 没有默认网络时，先检查移动网络，再检查 WiFi
        if (activeNetInfo == null) {

            // Mobile is tested before WiFi, so when both are up with no default network the result
            // is 2. A mobile network that is still connecting also counts.
            if (mobNetInfo != null && (mobNetInfo.isConnected()
                    || mobNetInfo.isConnectedOrConnecting())) {
                networkType = 2;
            } else if (wifiNetInfo != null && (wifiNetInfo.isConnected()
                    || wifiNetInfo.isConnectedOrConnecting())) {
                networkType = 1;
            } else {
                networkType = 0;
            }
        }
        // 有默认网络时，默认网络不是移动网络则视为 WiFi
        else {

            // A default network that is neither connected nor connecting gives 0, for example
            // while it is being torn down.
            if (activeNetInfo.isConnected()
                    || activeNetInfo.isConnectedOrConnecting()) {

                // Any connected default network is classed as WiFi unless the default network is
                // the mobile network. Ethernet or VPN therefore also count as 1.
                if (activeNetInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    networkType = 1;
                } else {
                    networkType = 2;
                }

            } else {
                networkType = 0;
            }
        }

        // Set after both branches so it always matches networkType: 1 or 2 gives true, 0 gives
        // false.
        connected = networkType != 0;
        // HomeFragment reloads its banners when a network comes up.
        if (connected) {
            // Nothing is posted when the result is 0, so a lost network reaches others only
            // through the listener or the static fields.
            EventBus.getDefault().post(new FlagHolder());
        }
        // The listener is optional.
        if (listener != null) {
            listener.onNetworkChanged(networkType);
        }
    }


    public interface NetStatusCallback {

        void onNetworkChanged(int networkType);
    }

    /**
     * Only one listener is held; a new call replaces the previous one and null removes it.
     */
    public void setListener(NetStatusCallback listener) {
        this.listener = listener;
    }
}
