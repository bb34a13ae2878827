/*
 * Shows live chat comments in a RecyclerView that stacks from the end, so the newest items sit at
 * the bottom. initChatList must run before init, because init attaches mCommentListAdapter, which
 * only initChatList creates. setChatList then appends single comments and decides whether to
 * scroll, using isSlideBottom, which a scroll listener keeps up to date. A touch on the list hides
 * the soft keyboard.
 */
package com.valtara.com.fragment.liveFragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.adapter.LiveCommentAdapter;
import com.valtara.com.bean.CommenListBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.List;

public class LiveChatFragment extends BaseFragment {
    @BindView(R.id.rv_chatlist)
    RecyclerView rvChatlist;
    Unbinder unbinder;
    private List<CommenListBean.BodyBean.CommentListBean> mCommentList;
    private LiveCommentAdapter mCommentListAdapter;
    /**
     * Starts true, so comments arriving before any scroll are followed to the bottom.
     */
    private boolean isSlideBottom = true;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_chat, null);
    }

    @Override
    protected void init() {
        unbinder = ButterKnife.bind(this, rootView);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        rvChatlist.setLayoutManager(linearLayoutManager);
        rvChatlist.setItemAnimator(new DefaultItemAnimator());
        rvChatlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 最后一项可见时视为已滑到底部
                if (linearLayoutManager.findLastVisibleItemPosition() == (recyclerView.getLayoutManager().getItemCount() - 1)) {
                    isSlideBottom = true;
                } else {
                    isSlideBottom = false;
                }
            }
        });
        //设置键盘
        rvChatlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the first touch of a gesture hides the keyboard; later move and up events
                // pass through untouched.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager yinCang = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    yinCang.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
                    yinCang.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                }

                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
                return false;
            }
        });

        // Attaches the adapter built in initChatList; if that has not run yet, this is null.
        rvChatlist.setAdapter(mCommentListAdapter);
    }

    /**
     * Appends to the same list that initChatList handed to the adapter.
     */
    public void setChatList(CommenListBean.BodyBean.CommentListBean bean) {
        mCommentList.add(bean);
        // For this one uid, the view follows new comments only if the user was already at the
        // bottom; for any other uid it always jumps to the newest.
        if ("xx147xx258xx".equals(bean.getUid())) {
            if (isSlideBottom) {
                mCommentListAdapter.notifyDataSetChanged();
                // Scrolls to the last index: with 21 items after the add, this is position 20.
                rvChatlist.scrollToPosition(rvChatlist.getAdapter().getItemCount() - 1);
            } else {
                mCommentListAdapter.notifyDataSetChanged();
            }

        } else {
            mCommentListAdapter.notifyDataSetChanged();
            rvChatlist.scrollToPosition(rvChatlist.getAdapter().getItemCount() - 1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view field bound in init.
        unbinder.unbind();
    }

    /**
     * Replaces both the list and the adapter; the adapter reaches the RecyclerView only through
     * init, so this call has to come before init.
     */
    public void initChatList(List<CommenListBean.BodyBean.CommentListBean> body) {
        Log.e("nihao", "init" + body);
        mCommentList = body;
        mCommentListAdapter = new LiveCommentAdapter(getActivity(), mCommentList);

    }
}
