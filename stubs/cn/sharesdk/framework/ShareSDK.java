// Stand-in for ShareSDK (cn.sharesdk, not served here): hands out the platforms by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    static {
        PLATFORMS.put(Wechat.NAME, new Wechat());
        PLATFORMS.put(QQ.NAME, new QQ());
        PLATFORMS.put(SinaWeibo.NAME, new SinaWeibo());
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }
}
