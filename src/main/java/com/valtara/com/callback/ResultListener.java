/*
 * Callback that reports an integer result together with a message.
 */
package com.valtara.com.callback;

public interface ResultListener {
    void onResult(int result,String message);
}
