/*
 * Pauses a TXLivePusher while the phone rings or a call is off hook, and resumes it when the call
 * state returns to idle. The pusher is held through a WeakReference, so once it has been collected
 * each callback does nothing.
 */
package com.valtara.com.activity.livepush.pushutils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXLivePusher;

import java.lang.ref.WeakReference;

public class PhoneStateHandler extends PhoneStateListener {

    WeakReference<TXLivePusher> pusherRef;

    public PhoneStateHandler(TXLivePusher pusher) {
        pusherRef = new WeakReference<TXLivePusher>(pusher);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Read once per callback, and null if the pusher has been garbage collected.
        TXLivePusher pusher = pusherRef.get();
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: // 电话挂断/无来电
                if (pusher != null)
                    pusher.resumePusher();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: //拨打电话
                if (pusher != null)
                    pusher.pausePusher();
                break;
            case TelephonyManager.CALL_STATE_RINGING: //响铃
                if (pusher != null)
                    pusher.pausePusher();
                break;
            default:
                break;
        }
    }
}
