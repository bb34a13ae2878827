/*
 * Shows one article item with its follow controls, voting, favorite, sharing and a paged comment
 * list, or only a web page when no vid extra arrives. initData reads the intent extras and either
 * builds a WebView and stops, or starts two requests: the article body and the follow list.
 * Results come back through the view callbacks; onUrlActivityLoaded installs urlAdapter and only
 * then asks for the first comment page, and onCommentPosted relies on that adapter existing. Click
 * handlers and callbacks share state such as commentList, isSubscribed, aboutCount, replyPid and
 * replyPosition.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.goods.CommentListView;
import com.valtara.com.activity.goods.SubscribeView;
import com.valtara.com.activity.goods.UrlActivityView;
import com.valtara.com.adapter.SubcribeAdapter;
import com.valtara.com.adapter.UrlActivityAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.bean.SubcribeBean;
import com.valtara.com.bean.UrlActivityBean;
import com.valtara.com.callback.ResultListener;
import com.valtara.com.net.CommentLoader;
import com.valtara.com.net.SubscribeRequest;
import com.valtara.com.net.VideoActionPresenter;
import com.valtara.com.utils.ExpandAnimator;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.SoftKeyboardWatcher;
import com.valtara.com.utils.TimeUtils;
import com.valtara.com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener
        , OnLoadMoreListener, ResultListener, CommentListView, SubscribeView, UrlActivityView {

    private TextView titleName;
    /**
     * Mirrors whether the item is a favorite; it is passed to setFavorite so the request knows
     * which way to toggle, and onCollectResult flips it after success.
     */
    private boolean isCollected;
    private VideoActionPresenter videoPresenter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTargetView;
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.tv_commenthint)
    EditText mTvCommenthint;
    @BindView(R.id.iv_vote)
    ImageView mIvVote;
    @BindView(R.id.iv_videocollect)
    ImageView mIvVideocollect;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.action_ll)
    LinearLayout mActionLL;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;
    @BindView(R.id.tv_votenum)
    TextView mTvVotenum;
    @BindView(R.id.subcribe)
    TextView mSubcribe;
    @BindView(R.id.big_title)
    TextView mBigTitle;
    @BindView(R.id.from_url_act)
    TextView mTag;
    @BindView(R.id.original_tv)
    TextView mSubcirbetime;
    @BindView(R.id.about_num)
    TextView mAboutNum;
    @BindView(R.id.rv_subscribe_list)
    RecyclerView mRVSubscribeList;
    @BindView(R.id.more_arrow)
    CheckBox mMoreArrow;
    @BindView(R.id.rl_subscribe_list)
    LinearLayout mRlSubscribeList;
    @BindView(R.id.title_url_act)
    LinearLayout mTitleUrlAct;
    @BindView(R.id.isSubRl)
    RelativeLayout mIsSubRl;
    @BindView(R.id.header_url_act)
    ImageView mHeadUrlAct;
    private ImageView backIcon;
    private SubscribeRequest subscribePresenter;
    private SubcribeAdapter subscribeAdapter;
    private List<SubcribeBean.BodyEntity.SubscribeListEntity> subscribeList;
    private CommentLoader commentPresenter;
    private UrlActivityAdapter urlAdapter;
    private UrlActivityBean.BodyEntity urlBody;
    private List<NewVideoCommentBean.BodyBean.CommentListBean> commentList;
    /**
     * Follower count shown in mAboutNum; set from about_num on load and then moved by one in
     * showCount instead of being reloaded.
     */
    private int aboutCount;
    /**
     * True while the page's main follow button shows the followed state; set on load from
     * is_subscribe and flipped in showCount.
     */
    private boolean isSubscribed = false;
    /**
     * Expands and collapses the follow list; its animating flag blocks a new toggle while one is
     * running.
     */
    private ExpandAnimator subscribeListToggle;
    /**
     * Position and view of the follow-list button last clicked, recorded before the request so
     * showCount(0) knows which entry and which view to update.
     */
    private int subscribePosition;
    private TextView selectedSubscribeView;
    /**
     * Stays true until the first onLoadMore, so an empty first comment page passes silently and
     * only later empty pages show the no-more-comments toast.
     */
    private boolean isFirstLoad = true;
    private String videoId;
    /**
     * When this equals "splash", leaving by back button or back views also starts MainActivity
     * before finishing.
     */
    private String fromSource;
    /**
     * 回复专用
     */
    private String replyPid = "";
    /**
     * Index in commentList of the comment being replied to, set together with replyPid in
     * onResult; replyPid is reset to empty after each successful post.
     */
    private int replyPosition = 0;
    private UrlActivityBean.BodyEntity.VideoinfoEntity videoInfo;
    /**
     * Set when the item loads already voted; while true, tapping vote sends no request.
     */
    private boolean hasVoted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    protected void initData() {
        titleName = (TextView) findViewById(R.id.title_name);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        titleName.setText("汇聚法治力量，传播法治声音");
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fromSource = getIntent().getStringExtra("from");
        videoId = getIntent().getStringExtra("vid");
        String url = getIntent().getStringExtra("url");
        subscribeListToggle = new ExpandAnimator(activity);
        // The comment bar is shown only when there is a vid, since comments are tied to it.
        if (videoId == null || "".equals(videoId)) {
            findViewById((R.id.ll_comentvis)).setVisibility(View.GONE);
        } else {
            findViewById((R.id.ll_comentvis)).setVisibility(View.VISIBLE);
        }
        videoPresenter = new VideoActionPresenter(this);
        commentPresenter = new CommentLoader(this);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mSwipeTargetView.setLayoutManager(layoutManager);
        // Load-more is enabled only while the last adapter item is visible, checked on each scroll
        // state change. Example: with 12 items and last visible position 11 it is enabled; at
        // position 9 it is disabled, so pulling up mid-list fetches nothing.
        mSwipeTargetView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (layoutManager.findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
                    if (swipeToLoadLayout != null)
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    if (swipeToLoadLayout != null)
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        });
        commentList = new ArrayList<>();
        // Refresh is never used; load-more starts off until the scroll listener sees the end of
        // the list.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initKeyboardListener();        //设置键盘监听
        mRVSubscribeList.setLayoutManager(new FullyLinearLayoutManager(activity,
                FullyLinearLayoutManager.HORIZONTAL, false));
        subscribePresenter = new SubscribeRequest(this);
        // With no article (the splash ad), the page at the given url takes the list's place.
        if (videoId == null || "".equals(videoId)) {
            WebView page = new WebView(activity);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // links to another app.
            page.setWebViewClient(new WebViewClient());
            page.loadUrl(url);
            // The WebView is added with width MATCH_PARENT, height 0 and weight 1, so it fills the
            // space the hidden list leaves; the cast requires the list's parent to be a
            // LinearLayout.
            swipeToLoadLayout.setVisibility(View.GONE);
            ((LinearLayout) swipeToLoadLayout.getParent()).addView(page, new LinearLayout.LayoutParams(-1, 0, 1));
            return;
        }
        // The indicator stays visible until the adapter first reports its load state in
        // onUrlActivityLoaded.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        videoPresenter.fetchActivityUrl(videoId);//加载图文数据
        subscribePresenter.loadSubscribeList(videoId);  //请求关注人列表
    }

    @Override
    public void onUrlActivityLoaded(UrlActivityBean.BodyEntity body) {
        urlAdapter = new UrlActivityAdapter(activity, body);
        // The loading indicator hides on the adapter's first state report, whether or not it has
        // data.
        urlAdapter.setListener(new UrlActivityAdapter.CommentStateListener() {
            @Override
            public void onLoadStateChanged(boolean hasData) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // Returns when the binding has already been cleared, so a response arriving after that
        // touches no views.
        if (mSwipeTargetView == null)
            return;
        mSwipeTargetView.setAdapter(urlAdapter);
        this.urlBody = body;
        if (mTvVotenum != null) {
            mTvVotenum.setText(body.getVideoinfo().get(0).getOknum() + "");
        }
        videoInfo = body.getVideoinfo().get(0);
        if (videoInfo.getMt_id() == 0) {
            mHeadUrlAct.setVisibility(View.GONE);
            if (mTag != null) {
                mTag.setText(videoInfo.getStockcode() + "");
                mSubcribe.setVisibility(View.GONE);
                mMoreArrow.setVisibility(View.GONE);
            }
        } else {
            if (mTag != null) {
                aboutCount = videoInfo.getAbout_num();
                mAboutNum.setText(aboutCount + "关注");
                mTag.setText(videoInfo.getMedia_name() + "");
                mSubcribe.setVisibility(View.VISIBLE);
                mMoreArrow.setVisibility(View.VISIBLE);
            }
        }

        if (mSubcribe == null)
            return;
        // is_subscribe 1 shows the not-followed state and any other value shows followed;
        // isSubscribed must agree because the follow click sends "1" when it is true and "2" when
        // false.
        if (videoInfo.getIs_subscribe() == 1) {
            isSubscribed = false;
            setSubscribeStyle(mSubcribe, false);
            mSubcribe.setText("关注");
        } else {
            isSubscribed = true;
            setSubscribeStyle(mSubcribe, true);
            mSubcribe.setText("已关注");
        }

        Glide.with(activity).load(ApiUrls.apiRootUrl
                + videoInfo.getImg_head()).into(mHeadUrlAct);
        mSubcirbetime.setText(videoInfo.getSub_time());
        mBigTitle.setText(videoInfo.getTitle());
        mIsSubRl.setVisibility(View.VISIBLE);

        // isfav 0 and isok 0 are taken as already favorited and already voted; any other value
        // leaves the defaults of false.
        if (videoInfo.getIsfav() == 0) {
            mIvVideocollect.setImageResource(R.mipmap.tab_collect_sel);
            isCollected = true;
        }
        if (videoInfo.getIsok() == 0) {
            mIvVote.setImageResource(R.mipmap.laud_selected);
            hasVoted = true;
        }

        // An empty pid asks for the first page; onLoadMore later passes the last held pid.
        commentPresenter.loadComments(videoId, "", "0");  //请求评论列表
    }

    @Override
    public void onCollectResult() {
        if (isCollected) {
            Toast.makeText(activity, "已取消收藏！", Toast.LENGTH_SHORT).show();
            mIvVideocollect.setImageResource(R.mipmap.tab_collect);
            isCollected = false;
        } else {
            Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
            mIvVideocollect.setImageResource(R.mipmap.tab_collect_sel);
            isCollected = true;
        }
    }

    @Override
    public void onVoteSuccess() {
        Toast.makeText(activity, "点赞成功,给你点赞！", Toast.LENGTH_SHORT).show();
        mTvVotenum.setText((urlBody.getVideoinfo().get(0).getOknum() + 1) + "");
        mIvVote.setImageResource(R.mipmap.laud_selected);
    }

    @Override
    public void onCommentPosted(String content, boolean isTopLevel) {
        ToastUtils.showShort(this, "评论成功");
        if (isTopLevel) {
            NewVideoCommentBean.BodyBean.CommentListBean comment = new NewVideoCommentBean.BodyBean.CommentListBean();
            comment.setContent(content);
            comment.setUname(PhoneLiveApplication.userName);
            comment.setP_time(TimeUtils.todayDate());
            commentList.add(0, comment);
            urlAdapter.addComment(comment);
        } else {
            NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean reply
                    = new NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean();
            reply.setContent(content);
            reply.setUname(PhoneLiveApplication.userName);
            reply.setP_time(TimeUtils.todayDate());
            List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean>
                    repliesOfThisComment = commentList.get(replyPosition).getPpdata();
            if (repliesOfThisComment == null) {
                List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> reply2 = new ArrayList<>();
                reply2.add(0, reply);
                commentList.get(replyPosition).setPpdata(reply2);
            } else {
                repliesOfThisComment.add(0, reply);
            }
            commentList.get(replyPosition).setShow(true);
            urlAdapter.notifyItemChanged(2);
        }
        if (mTvCommenthint != null) {
            mTvCommenthint.setText("");
        }
        replyPid = "";
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_splash:
            case R.id.back:
                // back and back_splash share this path, matching onBackPressed: from the splash
                // screen MainActivity is started before finishing.
                if ("splash".equals(fromSource)) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                finish();
                break;
            case R.id.iv_vote:
                if (!hasVoted)
                    videoPresenter.vote(videoId);
                break;
            case R.id.iv_videocollect:
                if (PhoneLiveApplication.checkLogin(activity, true))
                    videoPresenter.setFavorite(isCollected, videoId);
                break;
            case R.id.subcribe:
                // Sends "1" when already followed and "2" otherwise; the third argument is 1 here
                // and 0 for follow-list clicks, matching the two branches of showCount.
                String isSub = isSubscribed ? "1" : "2";
                subscribePresenter.changeSubscribe(Integer.parseInt(videoInfo.getMt_id() + ""),
                        isSub, 1, activity);
                break;
            case R.id.iv_share:
                ShareUtils.share("汇聚法治力量,传播法治声音", videoInfo.getCover().get(0),
                        videoInfo.getVid(), videoInfo.getTitle(), this);
                System.out.println("System------------------->" + videoInfo.getCover().get(0));
                break;
            case R.id.more_arrow:
                // Taps during an expand or collapse are ignored; the flag is set before the
                // animation starts.
                if (subscribeListToggle.isAnimating())
                    return;
                subscribeListToggle.setAnimating(true);
                // Visibility picks the direction: GONE expands, any other state collapses.
                if (mRlSubscribeList.getVisibility() == View.GONE) {
                    subscribeListToggle.expand(mRlSubscribeList);
                } else {
                    subscribeListToggle.collapse(mRlSubscribeList);
                }
                break;
            case R.id.send:
                // Posting needs a logged-in user and READ_PHONE_STATE for the device id sent with
                // the comment; without the permission the tap returns with no message.
                if (!PhoneLiveApplication.checkLogin(activity, true)) {
                    return;
                }
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                String imei = tm.getDeviceId();
                String content = mTvCommenthint.getText().toString().trim();
                // Input that is only whitespace counts as empty after trim and shows a prompt
                // instead of posting.
                if ("".equals(content)) {
                    AppToast.show("请输入内容");
                } else {
                    hideFocusedKeyboard();
                    videoPresenter.postComment(content, imei, videoId, replyPid);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if ("splash".equals(fromSource)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (urlAdapter != null && urlAdapter.getWebView() != null) {
            urlAdapter.getWebView().reload();
        }
    }

    /**
     * While the keyboard is up the action row is swapped for the send button and the hint cleared;
     * when it hides the row and hint return and focus moves to mBigTitle, taking it off the
     * comment box.
     */
    public void initKeyboardListener() {
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                mActionLL.setVisibility(View.GONE);
                mSend.setVisibility(View.VISIBLE);
                mTvCommenthint.setHint("");
            }

            @Override
            public void onKeyboardHidden(int height) {
                mActionLL.setVisibility(View.VISIBLE);
                mSend.setVisibility(View.GONE);
                mTvCommenthint.setHint("写评论");
                mBigTitle.setFocusable(true);
                mBigTitle.setFocusableInTouchMode(true);
                mBigTitle.requestFocus();
            }
        });
    }

    /**
     * 获取关注列表的数据
     *
     * @param subcribeList
     */
    @Override
    public void onSubscribeListLoaded(final List<SubcribeBean.BodyEntity.SubscribeListEntity> subcribeList) {
        subscribeAdapter = new SubcribeAdapter(activity, subcribeList);
        subscribeList = subcribeList;
        subscribeAdapter.setListener(new SubcribeAdapter.OnSubscribeItemClickListener() {
            @Override
            public void onSubscribeClick(int position, View view) {
                selectedSubscribeView = (TextView) view;
                subscribePosition = position;
                // Requests the opposite of the item's stored state: is_subscribe 2 sends "1",
                // anything else sends "2"; the item itself is updated only in showCount(0) after
                // success.
                String isSub = "2".equals(subcribeList.get(position).getIs_subscribe() + "") ? "1" : "2";
                subscribePresenter.changeSubscribe(subcribeList.get(position).getId(),
                        isSub, 0, activity);
            }
        });
        // Returns when the binding has been cleared, though subscribeList is already stored for
        // showCount.
        if (mRVSubscribeList == null)
            return;
        mRVSubscribeList.setAdapter(subscribeAdapter);
        subscribeListToggle.measureHeight(mRlSubscribeList);
    }

    @Override
    public void showCount(int clickPosition) {
        if (clickPosition == 0)  //关注列表中的按钮
        {
            // Flips the item's stored state: 1 (not following) becomes 2 (following) and back.
            if ("1".equals(subscribeList.get(subscribePosition).getIs_subscribe() + "")) {
                subscribeList.get(subscribePosition).setIs_subscribe(2);
                setSubscribeStyle(selectedSubscribeView, true);
                selectedSubscribeView.setText("已关注");
            } else {
                subscribeList.get(subscribePosition).setIs_subscribe(1);
                setSubscribeStyle(selectedSubscribeView, false);
                selectedSubscribeView.setText("关注");
            }
        } else {  //页面上的关注按钮
            // Example: followed with aboutCount 10 becomes not followed and shows 9; not followed
            // with 10 becomes followed and shows 11.
            if (isSubscribed) {
                isSubscribed = false;
                aboutCount--;
                mAboutNum.setText(aboutCount + "关注");
                setSubscribeStyle(mSubcribe, false);
                mSubcribe.setText("关注");
            } else {
                isSubscribed = true;
                aboutCount++;
                mAboutNum.setText(aboutCount + "关注");
                setSubscribeStyle(mSubcribe, true);
                mSubcribe.setText("已关注");
            }
        }
    }

    /**
     * Accepts null so callers can pass views that were never set or were cleared; true and false
     * select different text colors and background drawables.
     */
    public void setSubscribeStyle(TextView tv, boolean isSubscribed) {
        if (tv == null)
            return;
        if (isSubscribed) {
            tv.setTextColor(Color.argb(0xff, 0xa4, 0xa4, 0xa4));
            tv.setBackgroundResource(R.drawable.bg_radio_2dp_a4a4a4_nosolid);
        } else {
            tv.setTextColor(Color.argb(0xff, 0xff, 0xa4, 0xa4));
            tv.setBackgroundResource(R.drawable.bg_radio_2dp_ff4840);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mRlSubscribeList.getVisibility() == View.VISIBLE) {
            subscribeListToggle.collapse(mRlSubscribeList);
            mMoreArrow.setChecked(false);
        }
        return false;
    }

    @Override
    public void onCommentListLoaded(List<NewVideoCommentBean.BodyBean.CommentListBean> commentsBean) {
        if (swipeToLoadLayout == null)
            return;
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (commentsBean.size() == 0 && !isFirstLoad) {
            AppToast.show("没有更多评论!");
            return;
        }
        commentList.addAll(commentsBean);
        if (urlAdapter != null) {
            urlAdapter.addComments(commentsBean);
        }
    }

    @Override
    public void onLoadMore() {
        isFirstLoad = false;
        if (commentList.size() > 0) {
            commentPresenter.loadComments(videoId, commentList.get(commentList.size() - 1).getPid(), "0");
        } else {
            commentPresenter.loadComments(videoId, "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        HttpManager.getInstance(this).cancelAll();
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    private void hideFocusedKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token are checked because hideSoftInputFromWindow
        // needs a token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onResult(int position, String replyId) {
        mTvCommenthint.setFocusable(true);
        mTvCommenthint.setFocusableInTouchMode(true);
        mTvCommenthint.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        replyPosition = position;
        replyPid = replyId;
    }
}
