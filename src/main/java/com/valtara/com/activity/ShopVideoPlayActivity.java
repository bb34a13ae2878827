/*
 * Shows one product video page: a player or image banner at the top, product details, a pager with
 * a detail tab and a comment tab, and a bottom bar for cart, purchase, support contact and
 * commenting. initData sets up the player, tabs and banner sizes, then calls setVideoId, which
 * calls loadDetail. The response reaches parseDetail, which fills the views, rebuilds the two
 * fragments and gives the player three quality sources. User actions arrive through onViewClicked
 * and start HttpManager requests whose success callbacks update shared state such as isCollected,
 * isVoted and cartCount. EventBus links the page to other screens: it posts play-position events
 * when the start icon is tapped and receives cart count changes while registered between initData
 * and onDestroy.
 */
package com.valtara.com.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.gyf.barlibrary.ImmersionBar;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.dialog.ImageDialog;
import com.valtara.com.adapter.BannerAdapter;
import com.valtara.com.adapter.FragmentListAdapter;
import com.valtara.com.adapter.ShopImageAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddCarBean;
import com.valtara.com.bean.HeadBean;
import com.valtara.com.bean.ShopDetailBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.event.IntBox;
import com.valtara.com.event.IntCounter;
import com.valtara.com.event.IntHolder;
import com.valtara.com.event.IntValueHolder;
import com.valtara.com.event.IntWrapper;
import com.valtara.com.event.StringHolder;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.fragment.CommentFragment;
import com.valtara.com.fragment.DetailShopFragment;
import com.valtara.com.shop.ShoppingCartActivity;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.SoftKeyboardWatcher;
import com.valtara.com.utils.ToastUtils;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.listener.LockClickListener;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.utils.OrientationHelper;
import ijkvideoplayer.video.NormalIJKVideoPlayer;
import ijkvideoplayer.video.SampleVideo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:商品
 * tvName：名称
 * tvWorksname：商品名称
 * tvWorksprice：商品价格
 * fragmentGoodsTvCount：购物车角标
 * etHint
 */
public class ShopVideoPlayActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_worksname)
    TextView tvWorksname;
    @BindView(R.id.tv_worksprice)
    TextView tvWorksprice;
    @BindView(R.id.cb_arrow)
    CheckBox cbArrow;
    @BindView(R.id.video_detail_title)
    TextView videoDetailTitle;
    @BindView(R.id.video_detail_des)
    TextView videoDetailDes;
    @BindView(R.id.tv_playcount)
    TextView tvPlaycount;
    @BindView(R.id.item_detail)
    LinearLayout itemDetail;
    //福利视频的图片显示
    @BindView(R.id.rv_fidelitylist)
    RecyclerView rvFidelitylist;
    @BindView(R.id.video_item_player)
    SampleVideo videoPlayer;
    @BindView(R.id.tv_fidelity_title)
    TextView tvFidelityTitle;
    @BindView(R.id.ll_fidelity)
    LinearLayout llFidelity;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_tab)
    TabLayout mTabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    @BindView(R.id.ll_comentvis)
    LinearLayout llComentvis;
    @BindView(R.id.ll_goshop)
    LinearLayout llGoshop;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_videocollect)
    ImageView ivVideocollect;
    @BindView(R.id.iv_vote)
    ImageView ivVote;

    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.tv_commenthint)
    TextView tvCommenthint;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    @BindView(R.id.et_hint)
    EditText etHint;//输入框
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;//回复框，默认为隐藏

    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.fragment_goods_tv_count)
    TextView fragmentGoodsTvCount;//购物车角标
    @BindView(R.id.cart)
    RelativeLayout cart;

    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.button_addcart)
    Button buttonAddcart;
    @BindView(R.id.button_shop)
    Button buttonShop;

    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_backtop)
    ImageView ivBacktop;
    @BindView(R.id.pb_loading)
    LinearLayout pbLoading;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_votenum)
    TextView mTVVotenum;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.iv_btn_video)
    ImageView ivBtnVideo;
    @BindView(R.id.iv_btn_tu)
    ImageView ivBtnTu;
    @BindView(R.id.tv_tunum)
    TextView tvTunum;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_video_img)
    RelativeLayout rlVideoImg;

    /**
     * Read from the "vid" intent extra and sent as "vid" in the detail, favourite, vote,
     * play-report and comment requests.
     */
    private String videoId;
    private ArrayList<String> tabTitles;
    /**
     * Created in initData with rotation disabled, enabled once the player reports it is prepared,
     * and switched on or off again by the lock control.
     */
    private OrientationHelper orientationUtils;
    /**
     * Becomes true in onPrepared. Together with isPaused it decides whether configuration changes
     * are passed to the player.
     */
    private boolean isStarted;
    private boolean isPaused;
    /**
     * Null until parseDetail succeeds. addToCart sends it as "goods_id" and also passes it to
     * ConfirmOrderActivity.
     */
    private String goodsId;
    private FragmentListAdapter contentPagerAdapter;
    private List<BaseFragment> fragments;
    private String videoTitle;
    private String goodsImageUrl;
    /**
     * Cart badge value. It is set from the server's cart_sum, increased by one after each
     * successful add, and replaced by IntCounter events.
     */
    private int cartCount;
    /**
     * Both default to -1 when the intent lacks them. When position is not -1, activityCode chooses
     * which event type the start-icon callback posts.
     */
    private int position;
    private int activityCode;
    private final String logTag = "ShopVideoPlayActivity";
    /**
     * Read once in getLayoutId. The vote request for a logged-out user and every comment request
     * send it as "imei".
     */
    private String deviceImei;
    /**
     * Parsed from the first video entry's oknum. A successful vote shows this value plus one but
     * does not store the new value here.
     */
    private int voteCount;

    @Override
    public int getLayoutId() {
        // getLayoutId also reads the video id and the device id, so both are set whenever the
        // layout id is requested. TelephonyManager.getDeviceId needs the app to hold the
        // phone-state permission.
        videoId = getIntent().getStringExtra("vid");
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        deviceImei = tm.getDeviceId();
        return R.layout.activity_video_play;
    }

    /**
     * True while the description is ellipsized. Each tap on the arrow flips it through
     * toggleDescription.
     */
    boolean descriptionCollapsed = true;

    @Override
    protected void initData() {
        // Registration is required for onGoodsNumChange to receive IntCounter events. onDestroy
        // unregisters only if still registered.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // The reply bar llWhole starts hidden and is shown only while the keyboard listener
        // reports the soft keyboard as visible.
        watchKeyboard();
        llWhole.setVisibility(View.GONE);
        // Missing extras fall back to -1, which stops the start-icon callback from posting any
        // position event.
        position = getIntent().getIntExtra("position", -1);
        activityCode = getIntent().getIntExtra("activityCode", -1);
        pbLoading.setVisibility(View.VISIBLE);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("商品介绍");
        tabTitles.add("商品评价");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The two listeners link both ways: swiping the pager selects the matching tab, and
        // tapping a tab moves the pager.
        vpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpContent));

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置返回键
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // Rotation stays off until onPrepared enables it, so the screen does not follow the device
        // before any video is ready.
        orientationUtils = new OrientationHelper(this, videoPlayer);
        //是否旋转
        orientationUtils.setEnable(false);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);//小屏时不显示全屏动画
        //是否需要全屏锁定屏幕功能
        videoPlayer.setNeedLockFull(true);
        //全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("width", "qqqqqq");
                resetKeyboard();
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(ShopVideoPlayActivity.this, true, true);
            }
        });
        // Overrides only the callbacks this page needs. Most call super first so the base logger
        // still runs.
        videoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Example: position 5 with activityCode 2 posts IntWrapper(5). Codes other than 1
                // to 4 post nothing. reportVideoPlay runs on every start-icon click, whether or
                // not an event was posted.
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
                reportVideoPlay();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation support starts only once the stream is prepared, and isStarted opens
                // the onConfigurationChanged gate.
                orientationUtils.setEnable(true);
                isStarted = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToPortrait();
                }
            }
        });

        //锁屏功能回调
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables orientation changes, and unlocking enables them
                // again; onConfigurationChanged depends on this.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // The casts require the player's parent to be a LinearLayout and the banner's parent to be
        // a RelativeLayout. Any other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoPlayer.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vpBanner.getLayoutParams();
        // Both heights are set to a 16:9 box from the screen width, truncated to an int. For
        // example, 1080 px wide gives 607.5, stored as 607.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * (9.0 / 16.0));
        layoutParams1.height = (int) (ScreenUtils.getScreenWidth(this) * (9.0 / 16.0));
        vpBanner.setLayoutParams(layoutParams1);
        videoPlayer.setLayoutParams(layoutParams);
        tvFidelityTitle.getPaint().setFakeBoldText(true);
        setVideoId(videoId);
    }

    /**
     * The horizontal layout manager is installed before loadDetail, so the adapter that
     * parseDetail later sets on this list already has a manager.
     */
    private void setVideoId(final String videoId) {
        this.videoId = videoId;
        rvFidelitylist.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        loadDetail();
    }

    /**
     * Expanding removes the ellipsis and calls setSingleLine with the flag just set to false.
     * Collapsing restores the end ellipsis and a three-line limit.
     */
    private void toggleDescription() {
        if (descriptionCollapsed) {
            descriptionCollapsed = false;
            videoDetailDes.setEllipsize(null);
            videoDetailDes.setSingleLine(descriptionCollapsed);
        } else {
            descriptionCollapsed = true;
            videoDetailDes.setEllipsize(TextUtils.TruncateAt.END);
            videoDetailDes.setMaxLines(3);
        }
    }

    private boolean isCollected = false;
    private boolean isVoted = false;

    /**
     * Returns early unless the login check passes. "ac" is "1" when the item is currently
     * collected and "0" when it is not. The flag and icon change only after a response with code
     * 0, and a failed request leaves both unchanged.
     */
    private void toggleCollect() {
        if (!PhoneLiveApplication.checkLogin(activity, true)) return;
        JSONObject headerJson = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token", PhoneLiveApplication.token);
            if (isCollected)
                body.put("ac", "1");
            else
                body.put("ac", "0");
            body.put("vid", videoId);
            requestJson.put("header", headerJson);
            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance(this).post(ApiUrls.uFavUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    HeadBean headBean = new Gson().fromJson(s, HeadBean.class);
                    if (headBean.getHeader().getCode() == 0) {
                        if (isCollected) {
                            Toast.makeText(activity, "已取消收藏！", Toast.LENGTH_SHORT).show();
                            ivVideocollect.setImageResource(R.mipmap.collection_nor);
                            isCollected = false;
                        } else {
                            Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
                            ivVideocollect.setImageResource(R.mipmap.collection_sel);
                            isCollected = true;
                        }

                    }
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * goodsImageUrl and videoTitle are set by parseDetail, so sharing before the detail has loaded
     * passes nulls.
     */
    private void shareVideo() {
        ShareUtils.share("汇聚法治力量,传播法治声音", goodsImageUrl, videoId, videoTitle, this);
    }

    /**
     * Rebuilt on every loadDetail call. The other request methods declare local variables with the
     * same names, which hide these fields.
     */
    private JSONObject requestJson, headerJson;

    /**
     * Builds a header and body request and posts it to the detail endpoint. A non-null reply goes
     * to parseDetail. A failed request does nothing, so the loading overlay stays visible.
     */
    public void loadDetail() {
        headerJson = new JSONObject();
        requestJson = new JSONObject();
        JSONObject body = new JSONObject();
        // When checkLogin returns false, the body also carries "imei" set from
        // PhoneLiveApplication.imAppId. The header sends the stored userId and token in both
        // branches.
        if (!PhoneLiveApplication.checkLogin(this, false)) {
            try {
                headerJson.put("userid", PhoneLiveApplication.userId);
                headerJson.put("token", PhoneLiveApplication.token);
                body.put("vid", videoId);
                body.put("imei", PhoneLiveApplication.imAppId);
                requestJson.put("header", headerJson);
                requestJson.put("body", body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                headerJson.put("userid", PhoneLiveApplication.userId);
                headerJson.put("token", PhoneLiveApplication.token);
                body.put("vid", videoId);
                requestJson.put("header", headerJson);
                requestJson.put("body", body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        System.out.println("NetApi.u_fav---->" + ApiUrls.getOrderNowUrl);
        // only the body is logged so the token stays out of the log
        System.out.println("jsonUp()---->" + body.toString());
        HttpManager.getInstance(this).post(ApiUrls.getOrderNowUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(final String s) {
                System.out.println("jsonDown()---->" + s);
                if (s != null) {
                    parseDetail(s);
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * Hides the loading overlay before checking the result code. Code 0 fills the whole page. Any
     * other code hides the main layout and the back-to-top and comment bars, and only prepares the
     * player if a video entry exists.
     */
    private void parseDetail(final String s) {
        ShopDetailBean details = new Gson().fromJson(s, ShopDetailBean.class);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
        ShopDetailBean.BodyBean body = details.getBody();
        if (details.getHeader().getCode() == 0) {
            rootLayout.setVisibility(View.VISIBLE);
            goodsId = body.getGoods_show().getGoods_id();
            // Only the first entry of video_path is ever used. This branch assumes the list has at
            // least one element.
            videoTitle = body.getVideo_path().get(0).getTitle();
            //首图
            final List<String> img = body.getVideo_path().get(0).getImg();
            final int size = img == null ? 0 : img.size();
            if (size > 0 && img != null) {
                // The counter starts at the first image, so four images show "1/4".
                tvTunum.setText(String.valueOf(1) + "/" + size);
                vpBanner.setAdapter(new BannerAdapter(img, ShopVideoPlayActivity.this));
                vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Reaching index size (one past the last image) collapses the app bar and
                        // snaps the pager back to size-1. With four images, index 4 returns to
                        // index 3.
                        if (position == size) {
                            appBarLayout.setExpanded(false);
                            vpBanner.setCurrentItem(size - 1);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter is index+1 over size. At the overflow index it is pinned to
                        // "size/size", so four images show "4/4".
                        if (position == size) {
                            appBarLayout.setExpanded(false);
                            vpBanner.setCurrentItem(size - 1);
                            tvTunum.setText(size + "/" + size);
                        } else {
                            tvTunum.setText(String.valueOf(position + 1) + "/" + size);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            //视频底部的小图，二级详情顶部
            if (body.getZs_img().size() > 0) {
                rvFidelitylist.setAdapter(new ShopImageAdapter(this, body.getZs_img()));
                llFidelity.setVisibility(View.VISIBLE);
            }
            // A cart_sum of 0 hides the badge and resets cartCount. Any other value is shown and
            // becomes the starting point for local increments.
            if (body.getCart_sum() == 0) {
                fragmentGoodsTvCount.setVisibility(View.GONE);
                cartCount = 0;
            } else {
                fragmentGoodsTvCount.setVisibility(View.VISIBLE);
                cartCount = body.getCart_sum();
                fragmentGoodsTvCount.setText(body.getCart_sum() + "");
            }
            // The product block appears only when both shop_price strings are non-null and
            // non-empty. Only then are goodsImageUrl and the text views filled.
            if ((body.getGoods_desc().getShop_price() != null && body.getGoods_show().getShop_price() != null) && (!"".equals(body.getGoods_desc().getShop_price()) && !"".equals(body.getGoods_show().getShop_price()))) {
                itemDetail.setVisibility(View.VISIBLE);
                tvWorksname.setText(body.getGoods_show().getGoods_name());
                tvName.setText(body.getGoods_show().getAuthor());
                tvWorksprice.setText("￥" + body.getGoods_show().getShop_price());
                videoDetailTitle.setText(body.getGoods_desc().getGoods_name());
                videoDetailTitle.getPaint().setFakeBoldText(true);
                videoDetailDes.setText(body.getGoods_desc().getGoods_desc());
                tvPlaycount.setText(body.getGoods_desc().getHits() + "次播放");
                goodsImageUrl = body.getGoods_show().getGoods_img();
            }
            //视频详情
            mTabLayout.addOnTabSelectedListener(this);
            // The list is rebuilt as exactly two entries, the detail fragment at 0 and the comment
            // fragment at 1. The back-to-top handler depends on these two types.
            fragments.clear();
            Bundle bd = new Bundle();
            DetailShopFragment detailShopFragment = new DetailShopFragment();
            bd.putSerializable("video_detail", body);
            detailShopFragment.setArguments(bd);
            fragments.add(detailShopFragment);
            CommentFragment commentFragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("vid", body.getVideo_path().get(0).getVid());
            commentFragment.setArguments(bundle);
            fragments.add(commentFragment);
            contentPagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
            vpContent.setAdapter(contentPagerAdapter);


            // Integer.parseInt throws NumberFormatException if oknum is not a plain integer
            // string.
            voteCount = Integer.parseInt(body.getVideo_path().get(0).getOknum());
            mTVVotenum.setText(voteCount + "");
            // The server value "0" means the user has already voted (and, for isfav, already
            // favourited). Any other value, including null, means not.
            if ("0".equals(body.getIsok())) {
                isVoted = true;
            } else {
                isVoted = false;
            }

            if ("0".equals(body.getIsfav())) {
                isCollected = true;
            } else {
                isCollected = false;
            }
            // Three quality entries are built from filepath2, filepath1 and hdpath in that order,
            // and the player receives them as one list.
            List<VideoDefinition> list = new ArrayList<>();
            list.add(new VideoDefinition("流畅", body.getVideo_path().get(0).getFilepath2()));
            list.add(new VideoDefinition("标清", body.getVideo_path().get(0).getFilepath1()));
            list.add(new VideoDefinition("高清", body.getVideo_path().get(0).getHdpath()));

            // A new ImageView is used as the thumbnail, and Glide loads the cover image into it
            // asynchronously.
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(body.getVideo_path().get(0).getCover()).into(imageView);
            if (imageView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                viewGroup.removeView(imageView);
            }
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setUp(list, false, body.getVideo_path().get(0).getTitle());
        } else {
            ivBacktop.setVisibility(View.GONE);
            rootLayout.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            if (body != null && body.getVideo_path() != null && !body.getVideo_path().isEmpty()) {
                List<VideoDefinition> mList = new ArrayList<>();
                mList.add(new VideoDefinition("流畅", body.getVideo_path().get(0).getFilepath2()));
                mList.add(new VideoDefinition("标清", body.getVideo_path().get(0).getFilepath1()));
                mList.add(new VideoDefinition("高清", body.getVideo_path().get(0).getHdpath()));
                videoPlayer.setUp(mList, false, body.getVideo_path().get(0).getTitle());
            }
        }
    }

    /**
     * Logged-out users send an empty userid and token plus the device id. Logged-in users send
     * their credentials. "ac" is always "1". On code 0, the label shows voteCount+1 (12 becomes
     * 13) and isVoted blocks further taps.
     */
    private void voteVideo() {
        JSONObject headerJson = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject body = new JSONObject();
        if (!PhoneLiveApplication.checkLogin(activity, false)) {
            try {
                headerJson.put("userid", "");
                headerJson.put("token", "");
                body.put("ac", "1");
                body.put("vid", videoId);
                body.put("imei", deviceImei);
                requestJson.put("header", headerJson);
                requestJson.put("body", body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                headerJson.put("userid", PhoneLiveApplication.userId);
                headerJson.put("token", PhoneLiveApplication.token);
                body.put("ac", "1");
                body.put("vid", videoId);
                requestJson.put("header", headerJson);
                requestJson.put("body", body);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HttpManager.getInstance(this).post(ApiUrls.vOkUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    HeadBean headBean = new Gson().fromJson(s, HeadBean.class);
                    if (headBean.getHeader().getCode() == 0) {
                        Toast.makeText(activity, "点赞成功！", Toast.LENGTH_SHORT).show();
                        mTVVotenum.setText((voteCount + 1) + "");
                        isVoted = true;
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Requires login. On code 0, both paths add one to the badge (2 becomes 3). fromButton true
     * stays on the page with a toast, and false opens ConfirmOrderActivity for the same goods.
     */
    private void addToCart(final boolean fromButton) {
        if (!PhoneLiveApplication.checkLogin(activity, true)) return;
        JSONObject headerJson = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token", PhoneLiveApplication.token);
            body.put("goods_id", goodsId);
            requestJson.put("header", headerJson);
            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance(this).post(ApiUrls.addCartUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String s) {
                AddCarBean addCarBean = new Gson().fromJson(s, AddCarBean.class);
                if (addCarBean.getHeader().getCode() == 0) {
                    if (fromButton) {
                        ToastUtils.showShort(activity, addCarBean.getHeader().getMsg());
                        cartCount += 1;
                        fragmentGoodsTvCount.setVisibility(View.VISIBLE);
                        fragmentGoodsTvCount.setText(cartCount + "");
                        ToastUtils.showShort(activity, addCarBean.getHeader().getMsg());
                    } else {
                        cartCount += 1;
                        fragmentGoodsTvCount.setVisibility(View.VISIBLE);
                        fragmentGoodsTvCount.setText(cartCount + "");
                        Intent intent = new Intent(ShopVideoPlayActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("goods_id", goodsId);
                        // ConfirmOrderActivity posts this back as the cart badge count (IntCounter).
                        intent.putExtra("goods_num", cartCount);
                        // The "from" extra tells ConfirmOrderActivity which flow started it. This
                        // page sends the fixed value "ShoppingCartActivity".
                        intent.putExtra("from", "ShoppingCartActivity");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(activity, addCarBean.getHeader().getMsg());
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player was fullscreen, backFromFullScreen uses up the
        // back press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToPortrait();
        }
        if (NormalIJKVideoPlayer.backFromFullScreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Pausing the video and setting isPaused stops configuration changes from being sent to the
     * player while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pauseVideo();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    /**
     * Unregisters from EventBus, cancels all pending HttpManager requests, and releases every
     * player and the orientation helper, so no callback reaches this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpManager.getInstance(this).cancelAll();
        IJKVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.release();
        }
    }

    /**
     * Runs on the main thread and replaces the count instead of adding to it. A value of 0 hides
     * the badge, and any other value is shown as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsNumChange(IntCounter intCounter) {
        cartCount = intCounter.getValue();
        if (cartCount == 0) {
            fragmentGoodsTvCount.setVisibility(View.GONE);
        } else {
            fragmentGoodsTvCount.setVisibility(View.VISIBLE);
            fragmentGoodsTvCount.setText(cartCount + "");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only after onPrepared and while the activity is not
        // paused. Otherwise only the base class handles the change.
        if (isStarted && !isPaused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * Tab 0 (detail) shows the purchase bar, and any other tab shows the comment bar.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            llGoshop.setVisibility(View.VISIBLE);
            llComentvis.setVisibility(View.GONE);
        } else {
            llGoshop.setVisibility(View.GONE);
            llComentvis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * This mirrors onTabSelected for the two-tab layout: leaving tab 1 shows the purchase bar, and
     * leaving tab 0 shows the comment bar.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 1) {
            llGoshop.setVisibility(View.VISIBLE);
            llComentvis.setVisibility(View.GONE);
        } else {
            llGoshop.setVisibility(View.GONE);
            llComentvis.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cb_arrow, R.id.iv_share, R.id.iv_videocollect, R.id.iv_vote, R.id.ll_cart, R.id.button_addcart, R.id.button_shop, R.id.ll_weixin, R.id.iv_backtop, R.id.ll_qq, R.id.iv_btn_video, R.id.iv_btn_tu, R.id.iv_back, R.id.ll_service, R.id.send, R.id.tv_commenthint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expands the app bar and scrolls each fragment to the top. Any fragment that is not a
            // DetailShopFragment is cast to CommentFragment. Before the detail loads, the list is
            // empty and the loop does nothing.
            case R.id.iv_backtop:
                appBarLayout.setExpanded(true);
                for (BaseFragment fragment : fragments) {
                    if (fragment instanceof DetailShopFragment) {
                        ((DetailShopFragment) fragment).backTop();
                    } else {
                        ((CommentFragment) fragment).backTop();
                    }
                }
                break;
            case R.id.tv_commenthint:
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_service:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000-000"));
                // ACTION_DIAL only opens the dialer, so no call permission is needed.
                startActivity(intent);
                break;
            case R.id.cb_arrow:
                toggleDescription();
                break;
            case R.id.iv_share:
                shareVideo();
                break;
            case R.id.iv_videocollect:
                toggleCollect();
                break;
            case R.id.iv_vote:
                // A vote already recorded, either from the server's isok or from a successful
                // voteVideo, ends the handler with a toast and sends no request.
                if (isVoted) {
                    ToastUtils.showShort(this, "已经点过赞了");
                    return;
                }
                voteVideo();
                break;
            case R.id.ll_cart:
                // Opening the cart requires login and returns silently when the check fails.
                if (!PhoneLiveApplication.checkLogin(activity, true)) return;
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.button_addcart:
                addToCart(true);
                break;
            case R.id.button_shop:
                addToCart(false);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Shows the player and hides the image area and its counter, and swaps the two toggle
            // icons to mark video as selected.
            case R.id.iv_btn_video:
                videoPlayer.setVisibility(View.VISIBLE);
                rlVideoImg.setVisibility(View.GONE);
                ivBtnTu.setImageResource(R.mipmap.btn_tu);
                ivBtnVideo.setImageResource(R.mipmap.btn_tv_sel);
                tvTunum.setVisibility(View.GONE);
                break;
            // Switching to images hides the player and also pauses playback, so the audio does not
            // continue behind the banner.
            case R.id.iv_btn_tu:
                videoPlayer.setVisibility(View.GONE);

                rlVideoImg.setVisibility(View.VISIBLE);
                tvTunum.setVisibility(View.VISIBLE);
                ivBtnTu.setImageResource(R.mipmap.btn_tu_sel);
                ivBtnVideo.setImageResource(R.mipmap.btn_tv);
                videoPlayer.pauseVideo();
                break;

            // The dialog sits at the bottom-left, offset 15 dp horizontally and 60 dp vertically,
            // converted to pixels for the window attributes.
            case R.id.ll_weixin:
                ImageDialog dialog = new ImageDialog(this, R.style.Dialog_imgbig);
                Window win = dialog.getWindow();
                win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.y = DensityUtils.dp2px(this, 60); // 新位置Y坐标
                lp.x = DensityUtils.dp2px(this, 15); // 新位置X坐标

                win.setAttributes(lp);
                dialog.show();
                break;
            // The package check runs before the ACTION_VIEW intent because startActivity throws
            // ActivityNotFoundException when no installed app handles the link's scheme.
            case R.id.ll_qq:
                if (isPackageInstalled(this, "com.tencent.mobileqq")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                } else {
                    Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            // Trimmed empty input is rejected before the login check. After that, the reply bar
            // and keyboard are hidden and the field is cleared as soon as the request is sent.
            case R.id.send:

                String content = etHint.getText().toString().trim();
                if ("".equals(content)) {
                    AppToast.show("请输入内容");
                    return;
                }
                if (!PhoneLiveApplication.checkLogin(this, true)) return;
                TelephonyManager tm1 = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                String deviceId = tm1.getDeviceId();
                llWhole.setVisibility(View.GONE);
                resetKeyboard();
                postComment(content);
                etHint.setText("");
                break;
            default:
        }


    }

    /**
     * Forces the keyboard open and then hides it using the window token of the view rl_detail, so
     * the net effect is a closed keyboard. It requires rl_detail to exist in the layout.
     */
    private void resetKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(findViewById(R.id.rl_detail), InputMethodManager.SHOW_FORCED);//强制显示输入法
        inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.rl_detail).getWindowToken(), 0);// 隐藏输入法
    }

    /**
     * 判断指定包名的应用是否被安装
     *
     * @param packageName 包名
     * @return true 已安装 false未安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends the play report and ignores both success and failure, so nothing on the page depends
     * on its result.
     */
    private void reportVideoPlay() {
        JSONObject headerJson = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token", PhoneLiveApplication.token);
            body.put("vid", videoId);
            requestJson.put("header", headerJson);
            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance(this).post(ApiUrls.addVideoHitsUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * The keyboard state decides whether the reply bar is visible. Showing the keyboard also
     * clears the hint and gives the input field focus.
     */
    public void watchKeyboard() {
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
     * Rejects empty content. On code 0 it shows a toast, posts the text as a StringHolder for
     * EventBus subscribers, and clears the input. Network failure shows an error toast.
     */
    private void postComment(final String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "输入不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject headerJson = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token", PhoneLiveApplication.token);
            body.put("uname", PhoneLiveApplication.userName);
            body.put("content", content);
            body.put("imei", deviceImei);
            body.put("vid", videoId);
            // checkstr is the signature of a string joining the labelled signatures of vid, user
            // id and device id in that order. Changing the order, the labels or any input changes
            // the value.
            String str = "vid++" + SignUtil.sign(videoId) + "uid++" + SignUtil.sign(PhoneLiveApplication.userId) + "imei++" + SignUtil.sign(deviceImei);
            body.put("checkstr", SignUtil.sign(str));
            requestJson.put("header", headerJson);
            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance(this).post(ApiUrls.vCommentUrl, requestJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    ShopDetailBean.HeaderBean headerBean = new Gson().fromJson(s, ShopDetailBean.HeaderBean.class);
                    if (headerBean.getCode() == 0) {
                        ToastUtils.showShort(activity, "评论成功！");
                        EventBus.getDefault().post(new StringHolder(content));
                        etHint.setText("");

                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                ToastUtils.showShort(activity, "网络问题，评论失败");
            }
        });
    }
}
