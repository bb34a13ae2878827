/*
 * Feeds a RecyclerView with video rows built from one PersonalBean body, with layout and behaviour
 * chosen by the category title given to the constructor. The constructor flattens every category's
 * video list into one list and records where each category ends. getItemViewType, getItemCount and
 * onBindViewHolder agree on one header row at position 0 for 艺术 and 轮播图, which shifts video
 * indexes by one. VideoPersonlHolder loads each video into the embedded player, titles category
 * starts and opens other screens on click. The category, banner lists and header cache are adapter
 * fields shared by all holders.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.FlyBanner;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.activity.VideoListActivity;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.holder.NestedListHolder;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;

import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListAdapter extends BaseActivityAdapter {

    private static final int BANNER_VIEW = 1001;
    private static final int RECLIST_DETAIL = 999;
    private static final int RECNOMAL = 1000;
    private final List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videos;
    private String cateInfo = "";
    /**
     * The banner image and title lists are filled in parallel from focusList, so index i of each
     * refers to focusList entry i, which the banner click listeners rely on.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private final List<PersonalBean.BodyBean.FocusBean> focusList;
    /**
     * category holds the constructor's title and selects layout, counts and click targets
     * throughout. It must not be null, since getItemCount switches on it and a switch on a null
     * String throws NullPointerException.
     */
    private String category = "";

    PersonalBean.BodyBean body;
    private List<String> cateNames;
    //存放各类第一个，或者最后一个的位置
    //保存位置，，方便第一行分类标题的显示
    private Map<Integer, Integer> positionCateMap;
    /**
     * Running totals of video counts: entry j is the flattened index just past category j. For
     * lists of 3, 2 and 4 videos it holds 3, 5, 9.
     */
    private List<Integer> cateEndPositions;
    private int videoCount = 0;

    public VideoListAdapter(Context context, PersonalBean.BodyBean body, String title) {
        super(context);
        this.category = title;
        this.body = body;
        videos = new ArrayList<>();
        cateNames = new ArrayList<>();
        positionCateMap = new HashMap<>();
        cateEndPositions = new ArrayList<>();

        focusList = body.getFocus();
        // The two list-style categories get no banner data. In other categories every focus entry
        // adds one image and one title.
        if (!"一带一路".equals(category) && !"廉洁".equals(category)) {
            for (int i = 0; i < focusList.size(); i++) {
                bannerImages.add(focusList.get(i).getImg());
                bannerTitles.add(focusList.get(i).getTitle());
            }
        }
        // For each category block the videos are appended, the running total advances and the
        // category name is stored at the same index j as its end offset.
        videos.clear();
        for (int i = 0; i < body.getListAllData().size(); i++) {
            videos.addAll(body.getListAllData().get(i).getVideo_list());
            videoCount += body.getListAllData().get(i).getVideo_list().size();
            cateEndPositions.add(videoCount);
            cateNames.add(body.getListAllData().get(i).getCate_name());
        }

    }

    /**
     * Inflates the layout for the type from getItemViewType. Any type other than the two header
     * types gets the video row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == BANNER_VIEW) {
            return new BannerCategoryHolder(inflater.inflate(R.layout.item_home_videolist_rotation, parent, false));
        } else if (viewType == RECLIST_DETAIL) {
            return new RecommendListDetail(inflater.inflate(R.layout.item_home_personal_rotation, parent, false));
        }
        return new VideoPersonlHolder(inflater.inflate(R.layout.item_videolist, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == BANNER_VIEW) {
            BannerCategoryHolder bannerHolder = (BannerCategoryHolder) holder;
            bannerHolder.banner.setImagesAndTitles(bannerImages, bannerTitles);
            // The listener's position is a banner page index into focusList, not an adapter
            // position. In 艺术 and 轮播图 it opens ShopVideoPlayActivity. Otherwise a top_id of "1"
            // picks ShopVideoPlayActivity and anything else PlayVideoActivity, each given the
            // focus entry's vid.
            bannerHolder.banner.setOnItemClickListener(new FlyBanner.ItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    Intent intent;
                    if ("艺术".equals(category) || "轮播图".equals(category)) {
                        intent = new Intent(activity, ShopVideoPlayActivity.class);
                    } else {
                        if ("1".equals(focusList.get(position).getTop_id())) {
                            intent = new Intent(activity, ShopVideoPlayActivity.class);
                        } else {
                            intent = new Intent(activity, PlayVideoActivity.class);
                        }
                    }
                    intent.putExtra("vid", focusList.get(position).getVid());
                    activity.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == RECLIST_DETAIL) {
            RecommendListDetail recommedListDetail = ((RecommendListDetail) holder);
            recommedListDetail.mVpBanner.setImagesAndTitles(bannerImages, bannerTitles);
            // The detail card takes its name and description from body's topinfo, so
            // body.getTopinfo() must be non-null for 轮播图.
            recommedListDetail.mCompanyName.setText(body.getTopinfo().getTop_name());
            recommedListDetail.mTvComDesc.setText(body.getTopinfo().getTop_brief());
            recommedListDetail.mVpBanner.setOnItemClickListener(new FlyBanner.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent;
                    if ("1".equals(focusList.get(position).getTop_id())) {
                        intent = new Intent(activity, ShopVideoPlayActivity.class);
                    } else {
                        intent = new Intent(activity, PlayVideoActivity.class);
                    }
                    intent.putExtra("vid", focusList.get(position).getVid());
                    activity.startActivity(intent);
                }
            });
        } else {
            // For the two categories with a header row, adapter position 1 maps to videos[0].
            // Elsewhere the position and the videos index are equal.
            if ("艺术".equals(category) || "轮播图".equals(category)) {
                ((VideoPersonlHolder) holder).bindVideo(position, videos.get(position - 1));
                Log.e(category, "" + videos.size());
            } else {
                ((VideoPersonlHolder) holder).bindVideo(position, videos.get(position));

            }
        }

    }

    /**
     * Only position 0 of 艺术 and 轮播图 gets a header type. Every other row, and every row of the
     * other categories, is a video row.
     */
    @Override
    public int getItemViewType(int position) {
        if ("艺术".equals(category)) {
            if (position == 0) {
                return BANNER_VIEW;
            } else {
                return RECNOMAL;
            }
        } else if ("轮播图".equals(category)) {
            if (position == 0) {
                return RECLIST_DETAIL;
            } else {
                return RECNOMAL;
            }
        } else {
            return RECNOMAL;
        }
    }

    /**
     * Adds one for the header row in the two categories that have one, matching the position - 1
     * offset in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        switch (category) {
            case "一带一路":
                return videos.size();
            case "廉洁":
                return videos.size();
            case "艺术":
                return videos.size() + 1;
            case "轮播图":
                return videos.size() + 1;
            default:
                return videos.size();
        }
    }

    /**
     * Holder for the 艺术 banner row. Besides the banner, it makes two category buttons open
     * FilterActivity.
     */
    public class BannerCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FlyBanner banner;

        public BannerCategoryHolder(View view) {
            super(view);

            banner = (FlyBanner) view.findViewById(R.id.vp_banner);
            view.findViewById(R.id.big_cast).setOnClickListener(this);
            view.findViewById(R.id.secuty_com).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the clicked view's visible text as the category name, so big_cast and
            // secuty_com must be TextViews or this cast throws ClassCastException.
            openCategory(((TextView) view).getText().toString());
        }

        public void openCategory(String title) {
            Intent intent = new Intent(activity, FilterActivity.class);
            intent.putExtra("cate_name", title);
            activity.startActivity(intent);
        }
    }

    /**
     * Holder for one video row. Views are bound by ButterKnife in the constructor, and bindVideo
     * refreshes everything for the new bean each time the row is reused.
     */
    public class VideoPersonlHolder extends NestedListHolder {
        @BindView(R.id.tv_playcount)
        TextView tvPlaycount;
        @BindView(R.id.tv_playcomment)
        TextView tvPlaycomment;
        @BindView(R.id.tv_videoname)
        TextView tvVideoname;
        @BindView(R.id.iv_playcount)
        ImageView ivPlaycount;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.rl_wholecolumn)
        RelativeLayout rlWholecolumn;
        @BindView(R.id.video_item_player)
        SampleVideo gsyVideoPlayer;
        @BindView(R.id.rl_title)
        RelativeLayout title;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_cart)
        ImageView ivCart;
        @BindView(R.id.tv_goshop)
        TextView tvGoshop;
        ImageView thumbView;
        private String videoTitle;
        private String cover;
        private String vid;
        private String url;
        private String topId;
        private String cateId;

        public VideoPersonlHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The player's params are cast to LinearLayout.LayoutParams, so the player's parent in
            // item_videolist must be a LinearLayout. The height is width × 0.5625, a 16:9 box: a
            // 1080 px wide screen gives 607.5, truncated to 607.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
            params.height = (int) (ScreenUtils.getScreenWidth(activity) * 0.5625);
            Log.e("width", "" + ScreenUtils.getScreenWidth(activity) * 0);
            gsyVideoPlayer.setLayoutParams(params);
            thumbView = new ImageView(activity);
        }

        public void bindVideo(int position, PersonalBean.BodyBean.ListAllDataBean.VideoListBean bean) {
            // The shop and cart buttons are made visible only in 艺术, and no branch here sets them
            // back.
            if ("艺术".equals(category)) {
                tvGoshop.setVisibility(View.VISIBLE);
                ivCart.setVisibility(View.VISIBLE);
            }
            videoTitle = bean.getTitle();
            // getCover().get(0) requires a non-empty cover list, otherwise it throws
            // IndexOutOfBoundsException.
            cover = bean.getCover().get(0);
            url = bean.getHdpath();
            vid = bean.getVid();
            topId = bean.getTop_id();
            cateId = bean.getCate_id();
            cateInfo = bean.getCateinfo();
            if ("廉洁".equals(category) || "一带一路".equals(category)) {
                Log.e("zzzz", "cateName" + cateInfo + ".....videoModel.getCateinfo()" + bean.getCateinfo());
                // The title bar is hidden first and re-shown only when this position starts a
                // category, so a recycled holder does not keep the previous row's title.
                title.setVisibility(View.GONE);
                for (int j = 0; j < cateEndPositions.size(); j++) {
                    // The header is shown at position 0 and at each category's start offset. The
                    // cateNames index is 0 at position 0 and j + 1 at the end of category j, so
                    // it does not depend on binding order. Other rows hide the header.
                    if (position == cateEndPositions.get(j) || position == 0) {
                        // Example with list sizes 3, 2 and 4 (ends 3, 5, 9): position 0 caches
                        // index 0, position 3 caches 1 and position 5 caches 2. The last end
                        // equals getItemCount, so position 9 is never bound and j + 1 stays inside
                        // cateNames.
                        if (positionCateMap.get(position) == null) {
                            positionCateMap.put(position, position == 0 ? 0 : j + 1);
                        }
                        title.setVisibility(View.VISIBLE);
                        type.setText(cateNames.get(positionCateMap.get(position)));
                    }
                }

            }
            if ("艺术".equals(category)) {
                Log.e("zzzz", "cateName" + cateInfo + ".....videoModel.getCateinfo()" + bean.getCateinfo());
                // Same title logic shifted by one for the banner row: position 1 shows the first
                // category and position end + 1 the next. With ends 3, 5 and 9, positions 1, 4 and
                // 6 show cateNames 0, 1 and 2.
                title.setVisibility(View.GONE);
                for (int j = 0; j < cateEndPositions.size(); j++) {
                    if (position - 1 == cateEndPositions.get(j) || position == 1) {
                        if (positionCateMap.get(position) == null) {
                            positionCateMap.put(position, position == 1 ? 0 : j + 1);
                        }
                        title.setVisibility(View.VISIBLE);
                        type.setText(cateNames.get(positionCateMap.get(position)));
                    }
                }

            }

            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tvVideoname.setText(bean.getTag());
            Glide.with(activity)
                    .load(bean.getCover().get(0)).into(thumbView);
            // The reused thumbnail is removed from its previous parent before it is handed to the
            // player again, because Android throws when a view that already has a parent is added
            // to another group.
            if (thumbView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) thumbView.getParent();
                viewGroup.removeView(thumbView);
            }
            tvPlaycount.setText(bean.getHits() + "");
            tvPlaycomment.setText(bean.getPnum() + "");
            gsyVideoPlayer.setThumbImageView(thumbView);
            // Three quality options are passed in order, built from filepath2, filepath1 and
            // hdpath.
            List<VideoDefinition> list = new ArrayList<>();
            list.add(new VideoDefinition("流畅", bean.getFilepath2()));
            list.add(new VideoDefinition("标清", bean.getFilepath1()));
            list.add(new VideoDefinition("高清", bean.getHdpath()));
            gsyVideoPlayer.setUp(list, false, bean.getTitle());
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            // VIP mode is on only when isvip is exactly the string "1"; null or any other value
            // turns it off.
            gsyVideoPlayer.setVIPVideo("1".equals(bean.getIsvip()));
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullScreen(gsyVideoPlayer);
                }
            });
            //是否可以旋转
            gsyVideoPlayer.setRotateViewAuto(false);
            //全屏时锁定横屏
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);

            gsyVideoPlayer.setPlayPosition(position);
            // The callback unmutes through the shared VideoPlayerManager when playback is prepared
            // outside fullscreen, and on entering or leaving fullscreen.
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                        VideoPlayerManager.getInstance().setNeedMute(false);
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);

                    VideoPlayerManager.getInstance().setNeedMute(false);
                }
            });
        }

        /**
         * 开启全屏
         */
        private void startFullScreen(StandardIJKVideoPlayer player) {
            player.startWindowFullscreen(activity, true, true);
        }

        @OnClick({R.id.iv_share, R.id.rl_wholecolumn, R.id.iv_more, R.id.tv_goshop, R.id.iv_cart})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_share:
                    ShareUtils.share("汇聚法治力量,传播法治声音", cover, vid, videoTitle, activity);

                    break;
                case R.id.rl_wholecolumn:
                    Intent intent;
                    // In 艺术 and 轮播图, rows always open ShopVideoPlayActivity. Otherwise topId "1"
                    // opens the shop player, "2" opens UrlActivity with the title and the hdpath
                    // url, and any other value, null included, opens PlayVideoActivity with the
                    // vid.
                    if ("艺术".equals(category) || "轮播图".equals(category)) {
                        intent = new Intent(activity, ShopVideoPlayActivity.class);
                        intent.putExtra("vid", vid);
                    } else {
                        if ("1".equals(topId)) {
                            intent = new Intent(activity, ShopVideoPlayActivity.class);
                            intent.putExtra("vid", vid);
                        } else if ("2".equals(topId)) {
                            intent = new Intent(activity, UrlActivity.class);
                            intent.putExtra("title", videoTitle);
                            intent.putExtra("url", url);
                        } else {
                            intent = new Intent(activity, PlayVideoActivity.class);
                            intent.putExtra("vid", vid);
                        }
                    }
                    activity.startActivity(intent);
                    break;
                case R.id.iv_more:
                    // Opens the full list for this row's cate_id, titled with the adapter-wide
                    // cateInfo.
                    Intent intent2 = new Intent(activity, VideoListActivity.class);
                    intent2.putExtra("cate_id", cateId);
                    intent2.putExtra("cate_name", cateInfo);
                    activity.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Header card for 轮播图 with a banner, a company name and a description that the checkbox
     * expands and collapses.
     */
    public class RecommendListDetail extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_banner)
        FlyBanner mVpBanner;
        @BindView(R.id.company_name)
        TextView mCompanyName;
        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.imgv_more)
        ImageView mImgvMore;
        @BindView(R.id.tv_com_desc)
        TextView mTvComDesc;

        public RecommendListDetail(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mCb.setOnClickListener(new View.OnClickListener() {
                // isOpen lives in the listener, so each holder toggles on its own. It starts true,
                // so the first click expands the text.
                boolean isOpen = true;

                @Override
                public void onClick(View v) {
                    // Expanding clears the ellipsis and turns single-line off, because isOpen is
                    // already false. Collapsing restores the end ellipsis and caps the text at
                    // three lines.
                    if (isOpen) {
                        isOpen = false;
                        mTvComDesc.setEllipsize(null); // 设置列数显示所有
                        mTvComDesc.setSingleLine(isOpen);
                    } else {
                        isOpen = true;
                        mTvComDesc.setEllipsize(TextUtils.TruncateAt.END); // 设置最后尾部“...”
                        //如果要控制行数为3行，可以用下面代码
                        mTvComDesc.setMaxLines(3);
                    }
                }
            });

        }
    }
}
