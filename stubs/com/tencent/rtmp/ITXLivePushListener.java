// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): told of the push events
// of a TXLivePusher.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
