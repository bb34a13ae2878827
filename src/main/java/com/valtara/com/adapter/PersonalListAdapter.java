/*
 * Feeds a RecyclerView with one banner header followed by a flat run of video rows built from a
 * PersonalBean body. The constructor flattens every listAllData group's video list into videoList
 * and splits the focus items into parallel image and title lists. getItemViewType gives position 0
 * type 1001 and every other position type 1000, and onBindViewHolder maps adapter position p to
 * videoList index p - 1. The header fills the banner and company text and opens a video screen on
 * banner taps; each video row configures a player with three definitions, a thumbnail, an optional
 * category heading and share and open actions.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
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
import java.util.List;

public class PersonalListAdapter extends RecyclerView.Adapter {


    private final Context context;
    private final List<PersonalBean.BodyBean.FocusBean> focusList;
    public LayoutInflater inflater;
    /**
     * Parallel to focusList: entry i of focusImages and focusTitles comes from focus item i, so
     * banner page i maps back to focusList.get(i) on click.
     */
    private List<String> focusImages = new ArrayList<>();
    private List<String> focusTitles = new ArrayList<>();
    /**
     * Compared in bindData with three category names to decide whether rows may show category
     * headings; the empty default matches none of them.
     */
    private String category = "";
    /**
     * Videos of all listAllData groups, flattened in group order; a video's index here is its
     * adapter position minus one.
     */
    private List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videoList = new ArrayList<>();
    private final List<PersonalBean.BodyBean.ListAllDataBean> listAllData;
    PersonalBean.BodyBean body;   //页面数据
    private String topId;

    /**
     * body and its focus and listAllData lists must be non-null, since all are read here. Example:
     * groups holding 2 and 3 videos give a videoList of 5 and an item count of 6.
     */
    public PersonalListAdapter(Context context, PersonalBean.BodyBean body, String category) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.body = body;
        focusList = this.body.getFocus();
        videoList.clear();
        for (int i = 0; i < focusList.size(); i++) {
            focusImages.add(focusList.get(i).getImg());
            focusTitles.add(focusList.get(i).getTitle());
        }
        for (int j = 0; j < this.body.getListAllData().size(); j++) {
            videoList.addAll(this.body.getListAllData().get(j).getVideo_list());
        }
        this.category = category;
        listAllData = body.getListAllData();

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 1000 and 1001, and each has a case here.
        switch (viewType) {
            case 1000:
                View view = inflater.inflate(R.layout.item_videolist, parent, false);
                holder = new VideoPersonlHolder(view);
                break;
            case 1001:
                View view1 = inflater.inflate(R.layout.item_home_personal_rotation, parent, false);
                holder = new PersonaListRotaion(view1);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 1 is the first video, so the list index subtracts one for the header row;
        // bindData also receives the adapter position for its heading and play-position logic.
        switch (getItemViewType(position)) {
            case 1000:
                ((VideoPersonlHolder) holder).bindData(position, videoList.get(position - 1));
                break;

            case 1001:
                PersonaListRotaion rotaion = ((PersonaListRotaion) holder);
                // The banner receives the image and title lists built in the constructor.
                rotaion.mVpBanner.setImagesAndTitles(focusImages, focusTitles);
                rotaion.mCompanyName.setText(body.getTopinfo().getTop_name());
                rotaion.mTvComDesc.setText(body.getTopinfo().getTop_brief());
                rotaion.mVpBanner.setOnItemClickListener(new FlyBanner.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(context, ShopVideoPlayActivity.class);
                        intent.putExtra("vid", focusList.get(position).getVid());
                        context.startActivity(intent);

                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so with no videos the list shows only the banner.
        return videoList.size() + 1;
    }

    // position 0 is the banner header, the rest are videos
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1001;
        } else {
            return 1000;
        }
    }

    /**
     * 头布局
     */
    public class PersonaListRotaion extends RecyclerView.ViewHolder implements View.OnClickListener {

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



        public PersonaListRotaion(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The first tap clears ellipsizing and turns single-line off so the full description
            // shows; the next tap restores end ellipsis capped at three lines, and taps alternate
            // from then on. isExpand lives in the listener, so each header holder keeps its own
            // state.
            mCb.setOnClickListener(new View.OnClickListener() {
                boolean isExpand = true;

                @Override
                public void onClick(View v) {
                    if (isExpand) {
                        isExpand = false;
                        mTvComDesc.setEllipsize(null);
                        mTvComDesc.setSingleLine(isExpand);
                    } else {
                        isExpand = true;
                        mTvComDesc.setEllipsize(TextUtils.TruncateAt.END);
                        mTvComDesc.setMaxLines(3);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Uses the clicked view's text as the category name for openFilter, so v must be a
            // TextView.
            openFilter(((TextView) v).getText().toString());
        }

        public void openFilter(String type) {
            // Starts FilterActivity with the category name under the extra cate_name.
            Intent intent = new Intent(context, FilterActivity.class);
            intent.putExtra("cate_name", type);
            context.startActivity(intent);
        }
    }

    /**
     * 视频列表
     */
    public class VideoPersonlHolder extends NestedListHolder {
        @BindView(R.id.tv_videoname)
        TextView tvVideoname;
        @BindView(R.id.iv_playcount)
        ImageView ivPlaycount;
        @BindView(R.id.tv_playcount)
        TextView tvPlaycount;
        @BindView(R.id.tv_playcomment)
        TextView tvPlaycomment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.rl_wholecolumn)
        RelativeLayout llWholecolumn;

        @BindView(R.id.video_item_player)
        SampleVideo gsyVideoPlayer;
        @BindView(R.id.rl_title)
        RelativeLayout title;
        @BindView(R.id.type)
        TextView type;


        private String hdPath;
        ImageView thumbView;
        private String videoTitle = "";
        private String videoId;
        private String coverUrl;


        public VideoPersonlHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The player height is 0.5625 of the screen width, a 16:9 frame; a 1080-pixel-wide
            // screen gives 607 after the int cast. The cast requires the player's layout params to
            // be LinearLayout params.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
            linearParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.5625);
            Log.e("width", ScreenUtils.getScreenWidth(context) * 0 + "");
            gsyVideoPlayer.setLayoutParams(linearParams);
            // One thumbnail view is created per holder and reused on every bind.
            thumbView = new ImageView(context);
        }


        public void bindData(final int position, final PersonalBean.BodyBean.ListAllDataBean.VideoListBean videoListBean) {


            hdPath = videoListBean.getHdpath();
            videoId = videoListBean.getVid();
            // topId is an adapter field, so it holds the value of whichever row was bound last;
            // coverUrl belongs to this holder.
            topId = videoListBean.getTop_id();
            videoTitle = videoListBean.getTitle();
            // The cover list must have at least one entry, since get(0) throws on an empty list.
            coverUrl = videoListBean.getCover().get(0);

            // Concatenating with an empty string turns the value into text whatever its type.
            tvPlaycount.setText(videoListBean.getHits() + "");
            tvPlaycomment.setText("" + videoListBean.getPnum());

            //廉洁 , 艺术, 一带一路
            if ("廉洁".equals(category) || "艺术".equals(category) || "一带一路".equals(category)) {
                // A header shows when this video starts a new category compared with the previous
                // video in the list, so the result does not depend on bind order.
                if (position == 1 || !TextUtils.equals(videoList.get(position - 2).getCateinfo(), videoListBean.getCateinfo())) {
                    // Example: videos with cateinfo A, A, B at positions 1, 2 and 3 show a heading
                    // at 1 and 3 and hide it at 2. Outside the three categories this block is
                    // skipped, and because category is fixed per adapter the heading keeps its
                    // layout visibility.
                    title.setVisibility(View.VISIBLE);
                    type.setText(videoListBean.getCateinfo());
                } else {
                    title.setVisibility(View.GONE);
                }

            }


            // Glide loads the cover asynchronously into the reused thumbView.
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(videoListBean.getCover().get(0))
                    .into(thumbView);
            if (thumbView.getParent() != null) {
                ((ViewGroup) thumbView.getParent()).removeView(thumbView);
            }
            // The removal above detaches thumbView from any earlier parent, since an Android view
            // can have only one parent before it is added elsewhere.
            gsyVideoPlayer.setThumbImageView(thumbView);
            tvVideoname.setText(videoListBean.getTag());
            // Three definitions are offered in the order filepath2, filepath1, hdpath.
            List<VideoDefinition> videoDefinitions = new ArrayList<>();
            videoDefinitions.add(new VideoDefinition("流畅", videoListBean.getFilepath2()));
            videoDefinitions.add(new VideoDefinition("标清", videoListBean.getFilepath1()));
            videoDefinitions.add(new VideoDefinition("高清", videoListBean.getHdpath()));
            gsyVideoPlayer.setUp(videoDefinitions, false, videoListBean.getTitle());
            //增加title
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            //设置是否vip视频
            boolean isVIP = "1".equals(videoListBean.getIsvip());
            // A video counts as VIP only when isvip is exactly "1"; null or any other value gives
            // false.
            gsyVideoPlayer.setVIPVideo(isVIP);
            //隐藏返回按键
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fullscreen goes through enterFullscreen, which calls startWindowFullscreen
                    // with this holder's context.
                    enterFullscreen(gsyVideoPlayer);
                }
            });
            gsyVideoPlayer.setRotateViewAuto(false);
            gsyVideoPlayer.setLockLand(true);
            //全屏动画
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);
            // Gives the player this row's adapter position.
            gsyVideoPlayer.setPlayPosition(position);
            //播放的回调
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // Unmutes on prepare only when the player is not fullscreen, while entering
                    // and leaving fullscreen unmute unconditionally.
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


        private void enterFullscreen(StandardIJKVideoPlayer gsyVideoPlayer) {
            gsyVideoPlayer.startWindowFullscreen(context, true, true);
        }

        @OnClick({R.id.iv_share, R.id.rl_wholecolumn})
        public void onViewClicked(View view) {
            // Both ids are wired by the binder's debouncing listeners.
            switch (view.getId()) {
                case R.id.iv_share:
                    // coverUrl, videoId and videoTitle come from this holder; context must be a
                    // BaseActivity or the cast throws.
                    ShareUtils.share("汇聚法治力量,传播法治声音", coverUrl, videoId, videoTitle, (BaseActivity) context);
                    break;
                case R.id.rl_wholecolumn:
                    // Opens the video screen for the video last bound to this holder.
                    Intent intent = new Intent(context, ShopVideoPlayActivity.class);
                    intent.putExtra("vid",videoId);
                    context.startActivity(intent);
                    break;

            }
        }
    }
}
