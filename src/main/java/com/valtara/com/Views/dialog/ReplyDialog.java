/*
 * A bottom-aligned reply panel whose views are bound through ButterKnife. Its height fills the
 * screen except a 16:9 strip the width of the screen and the status bar. Taps outside do not close
 * it, and of the four clickable icons only the close icon changes anything here, by cancelling the
 * dialog.
 */
package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.utils.ScreenUtils;

public class ReplyDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.tv_commenthint)
    TextView tvCommenthint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_videocollect)
    ImageView ivVideocollect;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.ll_comentvis)
    LinearLayout llComentvis;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    /**
     * Kept from the constructor; sizing reads getContext() instead.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_reply_comment_activity);
        // Binding must follow setContentView, because required views are looked up in the inflated
        // content and a missing one throws.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        tvCommenthint.setText("回复");
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        //高度为屏幕高度减去宽度的16:9区域和状态栏高度
        p.height = (int) (d.getHeight() - ScreenUtils.getScreenWidth(getContext()) * 0.5625 - getStatusBarHeight(getContext()));
        p.width = d.getWidth(); // 宽度设置为屏幕

        this.getWindow().setAttributes(p);
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, and then the method
        // returns 0, so the height subtracts nothing.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int heightResourceId = 0;
        if (resourceId > 0) {
            heightResourceId = resources.getDimensionPixelSize(resourceId);
        }
        return heightResourceId;
    }

    @OnClick({R.id.iv_close, R.id.iv_share, R.id.iv_videocollect, R.id.iv_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // cancel notifies any cancel listener and then dismisses.
                ReplyDialog.this.cancel();
                break;
        }
    }

    /**
     * Uses the default dialog theme, as no style id is passed.
     */
    protected ReplyDialog(Context context) {
        super(context);
        this.context = context;
    }
}
