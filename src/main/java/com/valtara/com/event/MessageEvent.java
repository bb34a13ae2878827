package com.valtara.com.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Passes each new IM message on to its observers (MessageNotifier). suspend() stops passing them
 * on; clear() returns to the fresh state, in which they are passed on again.
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    private static MessageEvent instance;
    private volatile boolean suspended;

    private MessageEvent() {
        // Registered once for the life of the process; this class never removes the listener.
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Synchronized so two threads cannot each build an instance and register two listeners.
     */
    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (!suspended) {
            for (TIMMessage msg : msgs) {
                // notifyObservers sends nothing unless setChanged came first, so it is set again
                // for each message.
                setChanged();
                notifyObservers(msg);
            }
        }
        // Other listeners (an open chat screen) still get the messages.
        return false;
    }

    public void suspend() {
        suspended = true;
    }

    public void clear() {
        suspended = false;
        clearChanged();
    }
}
