/*
 * Logs the app into the Tencent IM SDK and then sets the IM nickname from the app's stored user
 * name. login starts an asynchronous login, and only its success callback calls updateNickname, so
 * a failed login prints a console line and changes nothing else. updateNickname reads
 * PhoneLiveApplication.userName at the moment it runs and, once the profile change succeeds, calls
 * MessageNotifier.getInstance().
 */
package com.valtara.com.activity.live.stream;

import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.MessageNotifier;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUser;

public class ImLoginHelper {
    public static void login(String identifier, String userSig) {
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(29820));
        user.setAppIdAt3rd(String.valueOf(1400103148));
        user.setIdentifier(identifier);
        // Login uses identifier and userSig directly; the user object built above is not passed
        // in.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                System.out.println("登录失败--->" + code + "------" + desc);

            }

            @Override
            public void onSuccess() {
                System.out.println("登录成功IM--------" + identifier);
               // Runs only on the success path, so the nickname is never pushed for an account
               // that failed to log in.
               updateNickname();
            }
        });
    }

    public static void updateNickname() {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();

        // The shared static user name is read now, not when login started, so whatever value it
        // holds at callback time becomes the nickname.
        param.setNickname(PhoneLiveApplication.userName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                System.out.println("修改昵称错误: " + code + " desc" + desc);

            }

            @Override
            public void onSuccess() {
                System.out.println("修改昵称成功");
                // Reached only after the nickname change succeeds; the returned instance is
                // discarded.
                MessageNotifier.getInstance();
            }
        });
    }
}
