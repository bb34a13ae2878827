// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the settings given to
// TIMManager.init. Logging and crash reports do not exist here, so those settings are accepted and
// dropped.
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }

    public TIMSdkConfig enableCrashReport(boolean enable) {
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel level) {
        return this;
    }

    public TIMSdkConfig setLogPath(String path) {
        return this;
    }
}
