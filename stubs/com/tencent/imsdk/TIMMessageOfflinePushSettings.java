// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the offline push of a
// message. There is no push service here, so the settings are accepted and dropped.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    public enum NotifyMode {
        Normal,
        Custom
    }

    public void setEnabled(boolean enabled) {
    }

    public void setDescr(String descr) {
    }

    public void setExt(byte[] ext) {
    }

    public void setAndroidSettings(AndroidSettings settings) {
    }

    public static class AndroidSettings {
        public void setTitle(String title) {
        }

        public void setNotifyMode(NotifyMode mode) {
        }

        public void setSound(Uri sound) {
        }
    }

    public static class IOSSettings {
        public void setBadgeEnabled(boolean enabled) {
        }

        public void setSound(String sound) {
        }
    }
}
