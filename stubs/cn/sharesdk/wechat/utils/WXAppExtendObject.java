// Stand-in for ShareSDK's WeChat support (cn.sharesdk, not served here): an app-extend payload of
// a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
