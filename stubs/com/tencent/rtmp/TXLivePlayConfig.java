// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): the player's settings.
// Nothing is fetched or cached here, so they are accepted and dropped.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int seconds) {
    }
}
