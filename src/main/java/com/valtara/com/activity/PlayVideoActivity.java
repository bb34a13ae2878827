/*
 * Shows the detail screen of one video: a player sized to a 16:9 area across the screen width, the
 * author, vote, favorite and follow controls, related videos and a paged comment list with a reply
 * box. initData configures the player and lists and asks the VideoDetailPresenter for the video
 * and the first comment page. Results return through the overridden callbacks, which fill the
 * lists and set the isVoted, isFavorite and isFollowing flags. Clicks arrive through
 * onViewClicked, which sends the current flag to the presenter; the flag changes only when the
 * matching result callback runs. replyPid and replyIndex carry the reply target from onResult to
 * the send click and onCommentPosted, and gift rewards go through LiveGiftPop and LiveGiftHelper.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.Views.pop.LiveGiftPop;
import com.valtara.com.activity.goods.NewVideoView;
import com.valtara.com.adapter.VideoRelatedAdapter;
import com.valtara.com.adapter.CommentAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.DaShangBean;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.bean.NewVideoBean;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.callback.ResultListener;
import com.valtara.com.event.IntBox;
import com.valtara.com.event.IntHolder;
import com.valtara.com.event.IntValueHolder;
import com.valtara.com.event.IntWrapper;
import com.valtara.com.activity.live.LiveGiftHelper;
import com.valtara.com.net.VideoDetailPresenter;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.SoftKeyboardWatcher;
import com.valtara.com.utils.StatusBarUtils;
import com.valtara.com.utils.TimeUtils;
import com.valtara.com.utils.ToastUtils;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.video.NormalIJKVideoPlayer;
import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideoActivity extends BaseActivity
        implements OnLoadMoreListener, LiveGiftPop.GiftActionListener, ResultListener, NewVideoView {


    /**
     * Null until setGiftInfo is called; the reward click requests the gifts again instead of
     * opening the popup while it is null, and onRewardSuccess and onActivityResult read it without
     * a check.
     */
    GiftInfoBean giftInfo;
    /**
     * The bound fields below are assigned by PlayVideoActivity$$ViewBinder and set back to null on
     * unbind, which is why the loading callbacks test mLoading or tvCommentnull before touching
     * views.
     */
    @BindView(R.id.tv_commenthint)
    TextView tvCommenthint;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.video_item_player)
    SampleVideo videoPlayer;
    @BindView(R.id.rv_swipe_target)
    RecyclerView rvCommentList;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_videocollect)
    ImageView ivVideocollect;
    @BindView(R.id.iv_vote)
    ImageView vote;
    @BindView(R.id.tv_commentnull)
    TextView tvCommentnull;
    @BindView(R.id.swipe_target)
    NestedScrollView nsDetail;
    @BindView(R.id.pb_loading)
    LinearLayout mLoading;
    @BindView(R.id.rv_related)
    RecyclerView rvRelatedList;
    @BindView(R.id.rl_detail)
    RelativeLayout mRlDetail;
    @BindView(R.id.iv_reply)
    ImageView ivReplyIcon;
    @BindView(R.id.iv_videoicon)
    ImageView ivVideoicon;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_hint)
    EditText etHint;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.tv_votenum)
    TextView tvVoteNum;
    @BindView(R.id.iv_reward)
    TextView mIvReward;
    @BindView(R.id.ll_comentvis)
    LinearLayout mLlSend;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;

    /**
     * Created in onNewVideoLoaded and reused by onActivityResult to put the cover back as the
     * thumbnail after the pre-roll image has replaced it.
     */
    private ImageView coverView;
    /**
     * Set true when the server's isfav field is 0 and flipped by onCollectResult; the favorite
     * click sends the current value to the presenter.
     */
    private boolean isFavorite = false;

    /**
     * Set true when the server's isok field is 0; once it is true the vote click only shows a
     * toast.
     */
    private boolean isVoted = false;

    /**
     * Overwritten by the vid extra in setContentView, which yields null if the extra is absent.
     */
    private String videoId = "";
    private boolean isPaused;
    /**
     * The first three related items, shown by relatedAdapter; the rest wait in moreRelatedVideos
     * until tv_more appends them.
     */
    private List<NewVideoBean.BodyBean.AboutinfoBean> relatedVideos;
    private List<NewVideoBean.BodyBean.AboutinfoBean> moreRelatedVideos;
    /**
     * Backs commentAdapter; server pages are appended at the end and the user's own new comments
     * are inserted at index 0.
     */
    private List<NewVideoCommentBean.BodyBean.CommentListBean> comments;
    private VideoDetailPresenter presenter;
    /**
     * Author id from the video info; 0 means no author account, in which case the avatar and
     * follow button are hidden.
     */
    private int mtId = 0;
    /**
     * True when is_subscribe is 2; flipped by onSubscribeResult.
     */
    private boolean isFollowing = false;
    /**
     * Count from the server; onVoteSuccess shows this plus one without changing it.
     */
    private int voteCount;
    private boolean prepared;
    /**
     * Both default to -1; the start click posts an EventBus event carrying position only when
     * position is not -1, and activityCode picks the event class, with values outside 1 to 4
     * posting nothing.
     */
    private int position;
    private int activityCode;
    /**
     * Pre-roll entries from the video info; only the first one is read, and only its atype 1 case
     * changes playback.
     */
    private List<NewVideoBean.BodyBean.VideoinfoBean.PreinfoBean> preInfos;
    private VideoRelatedAdapter relatedAdapter;

    /**
     * Reads the launch extras right after the layout is set, then sets the status bar color to
     * black and turns its light mode off.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        videoId = getIntent().getStringExtra("vid");
        position = getIntent().getIntExtra("position", -1);
        activityCode = getIntent().getIntExtra("activityCode", -1);
        Log.e("aaaa", position + "");
        //改变系统状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources()
                .getColor(R.color.black), 0);
        StatusBarUtils.setStatusBarLightMode(PlayVideoActivity.this, false);
    }

    /**
     * Shows only the loading view until onNewVideoLoaded swaps in the detail area; the input row
     * llWhole stays hidden until the keyboard appears.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();

        mLoading.setVisibility(View.VISIBLE);
        mRlDetail.setVisibility(View.GONE);
        llWhole.setVisibility(View.GONE);


        mIvReward.setVisibility(View.VISIBLE);

        initSoftInputListener();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Keeps a 16:9 player: a 1080 px wide screen gives 1080 * 9.0 / 16 = 607.5, truncated to a
        // height of 607 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0 / 16);
        videoPlayer.setLayoutParams(layoutParams);

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);

        videoPlayer.setRotateViewAuto(true);
        //全屏播放后自动锁屏旋转
        videoPlayer.setLockLand(true);
        //全屏旋转动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);

        // Player callbacks: preparing marks the player ready, leaving full screen forces portrait,
        // and the start-icon click handles the pre-roll, posts the position event and reports a
        // play.
        videoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                videoPlayer.handlePrepared();
                prepared = true;

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // With an atype 1 pre-roll, a countdown of ptime starts and an image loaded from
                // fpath replaces the thumbnail; onPause, onResume and onBackPressed then control
                // that countdown.
                if (preInfos != null && preInfos.size() > 0) {
                    Log.e("WWW", "QQQQ");
                    final NewVideoBean.BodyBean.VideoinfoBean.PreinfoBean preInfo = preInfos.get(0);
                    switch (preInfo.getAtype()) {

                        case 1:
                            Log.e("WWW", "WWW");
                            videoPlayer.setCount(preInfo.getPtime());
                            videoPlayer.startCount();
                            ImageView view = new ImageView(PlayVideoActivity.this);
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(PlayVideoActivity.this).load(ApiUrls.apiRootUrl + preInfo.getFpath()).into(view);
                            if (view.getParent() != null) {
                                ViewGroup vg = (ViewGroup) view.getParent();
                                vg.removeView(view);
                            }
                            // The thumbnail becomes clickable only when the url is non-empty; the
                            // click opens ADDActivity with request code 10, and onActivityResult
                            // then restores the cover and leaves ad mode.
                            if (preInfo.getUrl() != null && !"".equals(preInfo.getUrl())) {
                                videoPlayer.getmThumbImageView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PlayVideoActivity.this, ADDActivity.class);
                                        intent.putExtra("title", preInfo.getTilte());
                                        intent.putExtra("url", preInfo.getUrl());
                                        startActivityForResult(intent, 10);
                                    }
                                });
                            }
                            videoPlayer.setThumbImageView(view);
                            break;
                    }
                }

                // Example: with position 2 and activityCode 3, an IntValueHolder(2) is posted.
                if (position != -1) {
                    switch (activityCode) {
                        case 1:
                            EventBus.getDefault().post(new IntHolder(position));
                            break;
                        case 2:
                            EventBus.getDefault().post(new IntWrapper(position));
                            break;
                        case 3:
                            EventBus.getDefault().post(new IntValueHolder(position));
                            break;
                        case 4:
                            EventBus.getDefault().post(new IntBox(position));
                            break;
                    }
                }


                // Runs on each start-icon callback, so each start sends its own play report.
                reportPlay();
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });


        // Pull-to-refresh is off; only the load-more gesture is used, and it is routed to
        // onLoadMore.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        relatedVideos = new ArrayList<>();
        moreRelatedVideos = new ArrayList<>();
        comments = new ArrayList<>();
        rvRelatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off on both lists so that they scroll together with the enclosing
        // NestedScrollView instead of on their own.
        rvCommentList.setNestedScrollingEnabled(false);
        rvRelatedList.setNestedScrollingEnabled(false);
        presenter = new VideoDetailPresenter(this);
        // The first page uses an empty cursor with flag "0"; onLoadMore requests later pages with
        // the last comment's pid and "1".
        presenter.fetchVideo(videoId);
        presenter.loadComments(videoId, "", "0");


        // The adapters wrap the same list objects that the callbacks fill, so a change appears
        // once the matching notify call runs.
        relatedAdapter = new VideoRelatedAdapter(this, relatedVideos);
        rvRelatedList.setAdapter(relatedAdapter);
        commentAdapter = new CommentAdapter(this,comments);
        rvCommentList.setAdapter(commentAdapter);
        // liveRoomHelper sends rewards in onGiftSelected; the gift list is requested now, and the
        // reward click requests it again while giftInfo is still null.
        liveRoomHelper = new LiveGiftHelper(this);
        LiveGiftHelper.loadGifts(this, 5);

    }


    /**
     * Stores the gift list that the reward popup is built from and whose balance is updated after
     * a reward or after a return from request 1111.
     */
    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }


    /**
     * Writes the new balance into giftInfo and into the popup's balance label; expects giftInfo to
     * be set and the popup's label to exist.
     */
    public void onRewardSuccess(DaShangBean.BodyEntity bodyEntity) {
        giftInfo.getBody().setUserCont(bodyEntity.getUcon());
        LiveGiftPop.getBalanceText().setText(bodyEntity.getUcon() + "法币");

        AppToast.show("感谢您的打赏");
    }

    /**
     * Called before the gift popup opens so that the keyboard is closed for the given view's
     * window.
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // 隐藏键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @OnClick({R.id.tv_commenthint, R.id.iv_share, R.id.iv_videocollect, R.id.iv_vote, R.id.iv_reply, R.id.iv_follow, R.id.tv_more, R.id.et_hint, R.id.send, R.id.iv_reward, R.id.iv_close})
    public void onViewClicked(View view) {
        // Handles every view bound with a click listener; ids with no case below, such as et_hint,
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_commenthint:
                // Toggling the keyboard lets the keyboard watcher show the input row; clearing
                // replyPid makes the next send a top-level comment.
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                replyPid = "";

                break;
            case R.id.iv_share:
                // coverUrl and videoTitle are null until onNewVideoLoaded has run.
                ShareUtils.share("汇聚法治力量,传播法治声音", coverUrl, videoId, videoTitle, this);
                break;
            // Sends the current state, not the desired one; onCollectResult flips isFavorite when
            // the presenter reports back.
            case R.id.iv_videocollect:
                //收藏
                if (PhoneLiveApplication.checkLogin(PlayVideoActivity.this, true))
                    presenter.setFavorite(isFavorite, videoId);
                break;

            case R.id.iv_vote:
                // Only one vote per screen: after a vote, or when the server reports an earlier
                // one, the click just shows a toast.
                if (isVoted) {
                    ToastUtils.showShort(this, "已经点过赞了");
                } else
                    presenter.vote(videoId);

                break;

            case R.id.iv_reply:
                // Scrolls past the related list and the more button so that the comments start at
                // the top; for example, a 600 px list and a 120 px button scroll to y = 720.
                nsDetail.scrollTo(0, rvRelatedList.getMeasuredHeight() + tvMore.getHeight());

                break;
            case R.id.iv_follow:
                if (PhoneLiveApplication.checkLogin(PlayVideoActivity.this, true)) {
                    // Passes the author id and the current follow state, which onSubscribeResult
                    // flips afterwards.
                    presenter.setSubscribe(mtId, isFollowing);
                }
                break;
            case R.id.tv_more:
                relatedVideos.addAll(moreRelatedVideos);
                // The start index is the old size: 3 shown plus 5 waiting gives a size of 8, so
                // items 3 to 7 are announced as inserted; hiding tv_more stops a second append of
                // the same items.
                relatedAdapter.notifyItemRangeInserted(relatedVideos.size() - moreRelatedVideos.size(), moreRelatedVideos.size());
                tvMore.setVisibility(View.GONE);
                break;
            case R.id.send:
                String content = etHint.getText().toString().trim();
                // Blank or whitespace-only text is rejected before any login check.
                if ("".equals(content)) {
                    AppToast.show("请输入内容");
                    return;
                }
                if (PhoneLiveApplication.checkLogin(PlayVideoActivity.this, true)) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // Without READ_PHONE_STATE granted, the click ends here and the text stays in
                    // the box.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The device id is sent along with the comment as the mtype argument of
                    // postComment.
                    String mtype = tm.getDeviceId();//设备号
                    // The row and keyboard are hidden before posting; replyPid decides whether the
                    // post is a reply.
                    llWhole.setVisibility(View.GONE);
                    hideFocusedKeyboard();
                    presenter.postComment(content, mtype, videoId, replyPid);
                    // Cleared here as soon as the request is sent; onCommentPosted clears it again
                    // when the post succeeds.
                    etHint.setText("");
                }
                break;
            case R.id.iv_reward:
                hideSoftInput(view);
                if (!PhoneLiveApplication.checkLogin(activity, true)) {
                    return;
                }
                // While the gift list is missing, the click only requests it, so the user has to
                // tap again to see the popup.
                if (giftInfo == null) {
                    LiveGiftHelper.loadGifts(this, 5);
                    return;
                }
                // Built with the rl_whole view, mLlSend and the gift list body; this activity
                // implements LiveGiftPop.GiftActionListener, whose onGiftSelected sends the
                // reward.
                new LiveGiftPop(this, findViewById(R.id.rl_whole), this, mLlSend, giftInfo.getBody());

                break;
            case R.id.iv_close:
                finish();
        }
    }


    private String coverUrl;
    private String videoTitle;


    @Override
    public void onBackPressed() {

        // Back first leaves full-screen playback if it is active; only otherwise does it pause the
        // countdown and close the screen.
        if (NormalIJKVideoPlayer.backFromFullScreen(this)) {
            return;
        }

        videoPlayer.pauseCount();
        super.onBackPressed();
    }


    /**
     * Keeps the input row llWhole visible exactly while the soft keyboard is shown, and gives the
     * edit box focus when the keyboard appears.
     */
    public void initSoftInputListener() {
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                etHint.setHint("");
                etHint.setFocusable(true);
                etHint.setFocusableInTouchMode(true);
                etHint.requestFocus();
                llWhole.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                llWhole.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Hides the keyboard from whichever view has focus; does nothing when no view is focused or
     * its window token is gone.
     */
    private void hideFocusedKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the countdown only when one is running (count above 0), and always pauses the video.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(videoPlayer.getCount()>0){
            videoPlayer.pauseCount();
        }
        videoPlayer.pauseVideo();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the countdown is resumed; the video stays paused until it is started again.
        if(videoPlayer.getCount()>0){
            videoPlayer.resumeCount();
        }
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance and cancels HttpManager's requests when the screen goes
        // away.
        IJKVideoPlayer.releaseAllVideos();
        HttpManager.getInstance(PlayVideoActivity.this).cancelAll();
    }

    @Override
    public void onNewVideoLoaded(NewVideoBean.BodyBean data) {

        // A null mLoading means the views were unbound, so nothing is drawn.
        if (mLoading == null) return;
        mLoading.setVisibility(View.GONE);
        mRlDetail.setVisibility(View.VISIBLE);
        // Only the first video info entry is read; an empty list throws here.
        NewVideoBean.BodyBean.VideoinfoBean videoinfoBean = data.getVideoinfo().get(0);
        preInfos = videoinfoBean.getPreinfo();
        if (preInfos != null && preInfos.size() > 0) {
            // Ad mode is switched on only for an atype 1 first pre-roll, matching the start-icon
            // handling.
            if (preInfos.get(0).getAtype() == 1) {
                videoPlayer.setAD(true);
            }
        }
        mtId = videoinfoBean.getMt_id();

        coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without covers, coverUrl keeps its earlier value and the thumbnail is a blank image
        // view.
        if (videoinfoBean.getCover().size() > 0) {
            coverUrl = videoinfoBean.getCover().get(0);
            Glide.with(this).load(ApiUrls.apiRootUrl + coverUrl).into(coverView);
        }

        if (coverView.getParent() != null) {
            ViewGroup vg = (ViewGroup) coverView.getParent();
            vg.removeView(coverView);
        }


        videoPlayer.setThumbImageView(coverView);
        videoPlayer.getmThumbImageView().setVisibility(View.VISIBLE);

        List<VideoDefinition> urlSourceList = new ArrayList<>();

        // Three qualities, in the order filepath2, filepath1, hdpath, are handed to the player,
        // each with its label.
        urlSourceList.add(new VideoDefinition("流畅", videoinfoBean.getFilepath2()));
        urlSourceList.add(new VideoDefinition("标清", videoinfoBean.getFilepath1()));
        urlSourceList.add(new VideoDefinition("高清", videoinfoBean.getHdpath()));
        videoTitle = videoinfoBean.getTitle();
        videoPlayer.setUp(urlSourceList, false, videoTitle);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(videoPlayer);
            }
        });


        // Server codes map to the flags: isok 0 sets isVoted, isfav 0 sets isFavorite, and
        // is_subscribe 2 sets isFollowing.
        if (0 == videoinfoBean.getIsok()) {
            isVoted = true;
        } else {
            isVoted = false;
        }

        voteCount = videoinfoBean.getOknum();
        // A count of 0 hides the number but keeps its space; onVoteSuccess makes it visible again.
        if (voteCount > 0) {
            tvVoteNum.setText(String.valueOf(voteCount));
        } else
            tvVoteNum.setVisibility(View.INVISIBLE);

        if (0 == videoinfoBean.getIsfav()) {
            isFavorite = true;
        } else {
            isFavorite = false;
        }
        if (2 == videoinfoBean.getIs_subscribe()) {
            isFollowing = true;
        } else {
            isFollowing = false;
        }


        // With no author account (mt_id 0), the avatar and follow button are hidden and the
        // stockcode is shown as the name.
        if (0 == videoinfoBean.getMt_id()) {
            ivVideoicon.setVisibility(View.GONE);
            ivFollow.setVisibility(View.GONE);
            tvName.setText(videoinfoBean.getStockcode());
        } else {
            Glide.with(this).load(ApiUrls.apiRootUrl + videoinfoBean.getImg_head()).into(ivVideoicon);
            ivVideoicon.setVisibility(View.VISIBLE);
            tvName.setText(videoinfoBean.getMedia_name());
        }


        // The first three related items go to the visible list and the rest to the hidden one: 5
        // items give 3 shown and 2 waiting for tv_more.
        for (int i = 0, size = data.getAboutinfo().size(); i < size; i++) {

            if (i < 3) {
                relatedVideos.add(data.getAboutinfo().get(i));
            } else {
                moreRelatedVideos.add(data.getAboutinfo().get(i));
            }
        }

        // tv_more is hidden only when there are no related items at all.
        if (data.getAboutinfo().size() > 0) {
            relatedAdapter.notifyDataSetChanged();
        } else {

            tvMore.setVisibility(View.GONE);

        }

    }

    @Override
    public void onCollectResult() {
        // The toast reflects the old state and the flag is then flipped, matching the toggle
        // request sent by the favorite click.
        if (isFavorite) {
            Toast.makeText(activity, "已取消收藏！", Toast.LENGTH_SHORT).show();
            isFavorite = false;
        } else {
            Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
            isFavorite = true;
        }
    }


    @Override
    public void onVoteSuccess() {

        // Shows voteCount + 1 without storing it: a count of 12 before the vote displays 13, while
        // voteCount stays 12.
        Toast.makeText(activity, "点赞成功！", Toast.LENGTH_SHORT).show();
        tvVoteNum.setVisibility(View.VISIBLE);
        tvVoteNum.setText(String.valueOf(voteCount + 1));
        isVoted = true;
    }


    private CommentAdapter commentAdapter;



    @Override
    public void onCommentPosted(String content, boolean isTopLevel) {

        // isTopLevel is true for a top-level comment, which is inserted at the top. Otherwise it is
        // a reply, added first in the parent comment found by replyIndex.
        ToastUtils.showShort(this, "评论成功");

        // A first comment also swaps the empty-state text for the list.
        if (isTopLevel) {
            tvCommentnull.setVisibility(View.GONE);
            rvCommentList.setVisibility(View.VISIBLE);
            NewVideoCommentBean.BodyBean.CommentListBean appendComment = new NewVideoCommentBean.BodyBean.CommentListBean();
            appendComment.setContent(content);
            appendComment.setUname(PhoneLiveApplication.userName);
            appendComment.setP_time(TimeUtils.todayDate());
            comments.add(0, appendComment);
            commentAdapter.notifyItemInserted(0);
            rvCommentList.scrollToPosition(0);

            etHint.setText("");

        } else {
            NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean appendReply = new NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean();
            appendReply.setContent(content);
            appendReply.setUname(PhoneLiveApplication.userName);
            appendReply.setP_time(TimeUtils.todayDate());
            // replyIndex must be the adapter position of the parent comment, as set by onResult;
            // the reply list is created when the parent has none.
            List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> ppdata = comments.get(replyIndex).getPpdata();

            if (ppdata == null) {
                List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> list = new ArrayList<>();
                list.add(0, appendReply);
                comments.get(replyIndex).setPpdata(list);
            } else {
                ppdata.add(0, appendReply);
            }
            // Sets the parent's show flag, then redraws its row and scrolls to it.
            comments.get(replyIndex).setShow(true);
            commentAdapter.notifyItemChanged(replyIndex);
            rvCommentList.scrollToPosition(replyIndex);
            etHint.setText("");
        }
    }

    @Override
    public void onSubscribeResult() {
        if (isFollowing) {
            ToastUtils.showShort(this, "已取消关注");
        } else
            ToastUtils.showShort(this, "已关注");
        isFollowing = !isFollowing;

    }

    @Override
    public void onCommentsLoaded(List<NewVideoCommentBean.BodyBean.CommentListBean> data) {
        // A null tvCommentnull means the views were unbound, so the page is dropped.
        if (tvCommentnull == null) return;
        // The empty state appears only when nothing was loaded before and this page is empty; an
        // empty later page leaves the list as it is.
        if (comments.size() == 0 && data.size() == 0) {
            tvCommentnull.setVisibility(View.VISIBLE);
            rvCommentList.setVisibility(View.GONE);

        } else {
            tvCommentnull.setVisibility(View.GONE);
            rvCommentList.setVisibility(View.VISIBLE);
            comments.addAll(data);
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadMore() {
        // The load-more spinner is stopped right away, before any request is made.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (comments.size() > 0) {
            // Pages are keyed by the pid of the last comment held; nothing is requested while the
            // list is empty or that pid is null.
            String after = comments.get(comments.size() - 1).getPid();
            if (after != null) {
                presenter.loadComments(videoId, after, "1");
            }
        }
    }

    private void startFullscreen(StandardIJKVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(this, true, true);
    }

    @Override
    public void onResult(int position,String pid) {
        // Toggles the keyboard for a reply and records the parent's position and pid, which the
        // send click and onCommentPosted then use.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        replyIndex = position;
        replyPid = pid;
    }

    /**
     * Reply target. An empty pid means top-level. Both values stay set after a reply is sent;
     * opening the general comment box clears the pid.
     */
    private String replyPid = "";
    /**
     * Index into comments of the reply's parent, read by onCommentPosted when the post is a reply.
     */
    private int replyIndex = 0;

    /**
     * Reports a play by posting a header object with userid and token and a body object with vid
     * to addVideoHitsUrl; both the response and any failure are ignored.
     */
    private void reportPlay() {
        JSONObject headerBody = new JSONObject();
        JSONObject headerJo = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            headerBody.put("userid", PhoneLiveApplication.userId);
            headerBody.put("token", PhoneLiveApplication.token);
            body.put("vid", videoId);
            headerJo.put("header", headerBody);
            headerJo.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance(PlayVideoActivity.this)
                .post(ApiUrls.addVideoHitsUrl, headerJo.toString(), new HttpManager.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailure(IOException e) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 10 returns from the ad page: the cover replaces the ad image, ad mode is turned
        // off and the thumbnail click is removed.
        if (requestCode == 10) {
            if (coverView.getParent() != null) {
                ViewGroup vg = (ViewGroup) coverView.getParent();
                vg.removeView(coverView);
            }
            videoPlayer.setThumbImageView(coverView);
            videoPlayer.setAD(false);
            videoPlayer.getmThumbImageView().setOnClickListener(null);
        }

        // Result 2222 for request 1111 carries the new balance in the balance extra; giftInfo must
        // already be set.
        if (resultCode == 2222 && requestCode == 1111) {
            if (data != null) {
                giftInfo.getBody().setUserCont(data.getStringExtra("balance"));
                LiveGiftPop.getBalanceText().setText(data.getStringExtra("balance") + "财币");
            }
        }
    }

    private LiveGiftHelper liveRoomHelper;

    /**
     * Sends a reward for the selected gift id through liveRoomHelper, with fixed values for the
     * other arguments.
     */
    @Override
    public void onGiftSelected(String giftNumber, String giftid, String giftImgUrl, String gifttextUrl) {


        liveRoomHelper.sendReward("1", giftid,5);

    }

    /**
     * The layout inflated for this screen; its ids must match those bound in the view binder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment;
    }

    @Override
    public void onDismissed() {

    }
}
