// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): told of the play events
// of a TXLivePlayer.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
