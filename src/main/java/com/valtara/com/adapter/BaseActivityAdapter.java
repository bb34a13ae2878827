/*
 * Subclasses read the public activity and inflater fields directly; both are set once in the
 * constructor and are not changed here.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.valtara.com.activity.BaseActivity;

/**
 * Description: Adapter的父类，持有宿主Activity和一个LayoutInflater。
 */

public abstract class BaseActivityAdapter extends RecyclerView.Adapter{

    public LayoutInflater inflater;
    public BaseActivity activity;
    /**
     * The context must be a BaseActivity; any other Context makes this cast throw
     * ClassCastException when the adapter is constructed.
     */
    public BaseActivityAdapter(Context context){
        this.activity = (BaseActivity) context;
        this.inflater   = LayoutInflater.from(context);
    }
}
