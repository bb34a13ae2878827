/*
 * Holds one view reference of type T for a presenter: setView attaches it, and clearView drops it
 * so the view can be released.
 */
package com.valtara.com.activity.livepush.presenter;

/**
 * 指定一个抽象类型来代表view，
 * 在activity委托给presenter的最后
 * 需要调用{@link #clearView()}来释放view
 * 的引用
 */

public abstract class BasePresenter<T> {

    public T view;

    public void setView(T view){
        this.view = view;
    }

    /**
     * 释放view的引用
     */
    public void clearView(){
        this.view = null;
    }
}
