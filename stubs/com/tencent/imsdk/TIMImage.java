// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): one size of an image in an
// image element.
package com.tencent.imsdk;

public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
