// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the SDK entry. It keeps the
// login state, the conversations (one-to-one and group) and the message listeners of this process;
// a message sent to a conversation is handed to those listeners.
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMSdkConfig config;
    private String loginUser = "";
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        return true;
    }

    /** Succeeds after init with a non-empty identifier and sig. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (config == null) {
            callBack.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
        } else {
            // Any non-empty userSig is accepted at once; the real service verifies the sig before
            // calling back.
            loginUser = identifier;
            callBack.onSuccess();
        }
    }

    /** The identifier logged in, or "" when none is. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** A listener returning true keeps the message from the listeners added after it. */
    void deliver(TIMMessage msg) {
        List<TIMMessage> msgs = Collections.singletonList(msg);
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            if (listener.onNewMessages(msgs)) {
                break;
            }
        }
    }
}
