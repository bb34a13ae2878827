// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): the view a stream is
// shown in. It shows nothing; the log overlay and hardware decoding do not exist here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogText(Bundle status, Bundle event, int eventId) {
    }

    public void clearLog() {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
