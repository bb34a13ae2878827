/*
 * Lays out a page detail screen as exactly three rows: a WebView that loads the first video's
 * hdpath, a section listing the remaining videos, and a comment section. The WebView starts
 * loading as soon as its holder is built. When the page reports loaded, pageLoaded is set and the
 * comment row is rebound so it shows. A second later the related section is revealed if there are
 * more videos, and the listener is told. Comments added from outside go into a shared list and are
 * redrawn through the Handler, so view updates run on the Looper of the thread that created the
 * adapter.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.bean.UrlActivityBean;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.FullscreenVideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页详情列表：网页、相关视频、评论
 */
public class UrlActivityAdapter extends RecyclerView.Adapter {

    /**
     * Positions and view types coincide: position 0 is TYPE_WEB, 1 is TYPE_MAIN_1 and 2 is
     * TYPE_MAIN_2.
     */
    private static final int TYPE_WEB = 0;
    private static final int TYPE_MAIN_1 = 1;
    private static final int TYPE_MAIN_2 = 2;
    private UrlActivityBean.BodyEntity body;
    private Context context;
    /**
     * The web, related and comment views are kept from onCreateViewHolder so that the Handler and
     * getWebView can reach them. Each field holds the most recently created view of its type.
     */
    private WebView webView;
    private LinearLayout relatedLayout;
    private LinearLayout commentLayout;
    /**
     * Shared with each CommentAdapter built in onBindViewHolder, so additions show after the next
     * rebind.
     */
    private List<NewVideoCommentBean.BodyBean.CommentListBean> comments = new ArrayList<>();
    private CommentStateListener listener;
    /**
     * Set once the WebView reports the page loaded. Until then the comment row keeps its inflated
     * visibility, unless there are no related videos.
     */
    private boolean pageLoaded;
    /**
     * The first entry of videoinfo, whose hdpath is the page URL. The constructor throws if
     * videoinfo is empty.
     */
    private final UrlActivityBean.BodyEntity.VideoinfoEntity mainVideo;
    /**
     * Message 0 reveals the related section, and message 1 asks RecyclerView to rebind from
     * position 2, the comment row. relatedLayout stays null until row 1 has been created.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    relatedLayout.setVisibility(View.VISIBLE);
                    break;
                case 1://更新评论数据
                    notifyItemRangeChanged(2, 3);
                    break;

            }
        }
    };

    /**
     * Returns null until row 0 has been created.
     */
    public WebView getWebView() {
        return webView;
    }


    public UrlActivityAdapter(Context context, UrlActivityBean.BodyEntity body) {
        this.context = context;
        this.body = body;
        mainVideo = body.getVideoinfo().get(0);
    }

    /**
     * Appends the comments and schedules a rebind 350 ms later. Several calls within that window
     * each post their own message, so the row may be rebound more than once.
     */
    public void addComments(List<NewVideoCommentBean.BodyBean.CommentListBean> newComments) {
        comments.addAll(newComments);
        handler.sendEmptyMessageDelayed(1, 350);
    }

    /**
     * Must be set before the page finishes loading, because onPageLoaded calls it without a null
     * check.
     */
    public void setListener(CommentStateListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_WEB:
                // Built in code rather than inflated. Creating WebViewHolder starts loading the
                // page at once.
                webView = new WebView(parent.getContext());
                return new WebViewHolder(webView);

            case TYPE_MAIN_1:
                relatedLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.url_activity_single1, parent, false);
                return new UrlMainHolder1(relatedLayout);

            case TYPE_MAIN_2:
                commentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.url_activity_single2, parent, false);
                return new UrlMainHolder2(commentLayout);

        }

        // Only reached for a view type other than the three above, which getItemViewType does not
        // return for positions 0 to 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position. TYPE_WEB needs no binding because its holder
        // loaded the page when it was created.
        final int itemViewType = getItemViewType(position);
        final UrlMainHolder1 h1;
        final UrlMainHolder2 h2;
        switch (itemViewType) {

            case TYPE_MAIN_1://mainHolder1

                h1 = (UrlMainHolder1) holder;
                //相关视频（除第一条外）
                List<UrlActivityBean.BodyEntity.VideoinfoEntity> videos = new ArrayList<>();
                // Starts at 1 to skip the main video shown in the WebView, so a single video
                // leaves the nested list empty. Example: four videos give a related list of three.
                for (int i = 1; i < body.getVideoinfo().size(); i++) {
                    videos.add(body.getVideoinfo().get(i));
                }
                // A new adapter is set on every bind of this row.
                h1.mRelatedVideo.setAdapter(new UrActivitylRelatedAdapter(context, videos));

                break;

            case TYPE_MAIN_2://mainHolder2
                h2 = (UrlMainHolder2) holder;
                //网页已加载或没有相关视频时，直接显示评论区
                if (pageLoaded || body.getVideoinfo().size() == 1) {
                    h2.itemView.setVisibility(View.VISIBLE);
                }

                // The list and the empty label are toggled together so that exactly one of them
                // shows. A new CommentAdapter over the shared list is created on each bind.
                if (comments.size() > 0) {
                    h2.mSwipeTarget.setVisibility(View.VISIBLE);
                    h2.mTextViewCommentNull.setVisibility(View.GONE);
                    h2.mSwipeTarget.setAdapter(new CommentAdapter(context, comments));
                } else {
                    h2.mSwipeTarget.setVisibility(View.GONE);
                    h2.mTextViewCommentNull.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Inserts at the top so a new comment is listed first, then schedules the same delayed rebind
     * as addComments.
     */
    public void addComment(NewVideoCommentBean.BodyBean.CommentListBean newComment) {
        comments.add(0, newComment);
        handler.sendEmptyMessageDelayed(1, 350);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_WEB;
        } else if (position == 1) {
            return TYPE_MAIN_1;
        } else if (position == 2) {
            return TYPE_MAIN_2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at three whatever the number of videos or comments, because those lists live in
        // nested RecyclerViews.
        return 3;
    }

    /**
     * Takes the WebView as its item view. The instanceof guard loads a page only when the view
     * really is a WebView.
     */
    public class WebViewHolder extends RecyclerView.ViewHolder {
        private WebViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof WebView) {
                loadPage(itemView);
            }
        }

        private void loadPage(View itemView) {
            WebView webView = (WebView) itemView;
            // The cast requires context to be an Activity. The helper receives the WebView and the
            // main video's hdpath.
            FullscreenVideoHelper helper = new FullscreenVideoHelper((Activity) context, webView, mainVideo.getHdpath());
            System.out.println("加载的地址---------》" + mainVideo.getHdpath());

            helper.setupWebView(new PageLoadedListener() {
                @Override
                public void onPageLoaded() {
                    pageLoaded = true;
                    // Rebinds the comment row, which now shows.
                    handler.sendEmptyMessage(1);
                    // Shows the related section only when there is at least one video beyond the
                    // main one, and only a second after the load.
                    if (body.getVideoinfo().size() > 1) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    listener.onLoadStateChanged(true);
                }
            });

        }

    }

    /**
     * 列表
     */
    public class UrlMainHolder1 extends RecyclerView.ViewHolder {


        @BindView(R.id.related_video)
        RecyclerView mRelatedVideo;


        private UrlMainHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Vertical scrolling is turned off for this nested list, leaving scrolling to the
            // outer RecyclerView.
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRelatedVideo.setLayoutManager(manager);
        }
    }

    public class UrlMainHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_target)
        RecyclerView mSwipeTarget;
        @BindView(R.id.tv_commentnull)
        TextView mTextViewCommentNull;

        private UrlMainHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The same non-scrolling vertical manager as the related list, used here for the
            // comment list.
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mSwipeTarget.setLayoutManager(manager);
        }
    }


    /**
     * In this code it is only ever called with true, once the page has loaded.
     */
    public interface CommentStateListener {
        void onLoadStateChanged(boolean isLoaded);
    }

    /**
     * Implemented in loadPage and passed to FullscreenVideoHelper.setupWebView, which reports the
     * load by calling onPageLoaded.
     */
    public interface PageLoadedListener {
        void onPageLoaded();
    }
}
