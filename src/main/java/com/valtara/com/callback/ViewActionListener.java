/*
 * Callback that receives the clicked or long-clicked view and its item position.
 */
package com.valtara.com.callback;

import android.view.View;

/**
 * 页面交互事件监听器
 */
public interface ViewActionListener {
    void onItemClick(View view, int pos);

    void onItemLongClick(View view, int pos);
}
