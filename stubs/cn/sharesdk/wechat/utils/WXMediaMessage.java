// Stand-in for ShareSDK's WeChat support (cn.sharesdk, not served here): a message from the
// WeChat app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The content of a message. */
    public interface IMediaObject {
    }
}
