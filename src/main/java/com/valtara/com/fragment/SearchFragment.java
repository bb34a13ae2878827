/*
 * Shows search results as an optional category header above a vertical list of videos, and opens
 * other screens when they are clicked. init binds the views and attaches the adapter. setVideolist
 * touches the header views and notifies the adapter, so it must only be called after init and
 * before onDestroyView unbinds. setVideolist refills mVideolist, the list the adapter reads by
 * position, and updates the header from the first category. Header clicks choose an activity by
 * the category's forword code, and row clicks by the video's top_id code.
 */
package com.valtara.com.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.CompanyMainActivity;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.activity.VideoListActivity;
import com.valtara.com.bean.SearchKeyWordBean;
import com.valtara.com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_search)
    RecyclerView mRlSearch;
    @BindView(R.id.root_view)
    RelativeLayout mHeadView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.view_detail)
    TextView viewDetail;
    @BindView(R.id.detail)
    TextView detal;
    /**
     * Header category: on the first call it is the bean's own first category object. Later calls
     * copy fields into that same object, so the header's click listener always reads the latest
     * values.
     */
    private SearchKeyWordBean.BodyEntity.CategroyEntity mMCategroyEntity;
    private SeachFragmentAdapter mSeachFragmentAdapter;
    /**
     * Adapter's backing list; it is cleared and refilled in place so the adapter keeps reading the
     * same instance.
     */
    List<SearchKeyWordBean.BodyEntity.VideolistEntity> mVideolist = new ArrayList<>();

    public void setVideolist(SearchKeyWordBean.BodyEntity videolist) {
        mVideolist.clear();
        List<SearchKeyWordBean.BodyEntity.VideolistEntity> videolistEntities = videolist.getVideolist();
        // An empty category list hides the header; the video rows are updated either way.
        if (videolist.getCategroy().size() > 0) {
            if (mMCategroyEntity == null) {
                mMCategroyEntity = videolist.getCategroy().get(0);
            } else {
                SearchKeyWordBean.BodyEntity.CategroyEntity categroyEntity = videolist.getCategroy().get(0);
                mMCategroyEntity.setTop_id(categroyEntity.getTop_id());
                mMCategroyEntity.setForword(categroyEntity.getForword());
                mMCategroyEntity.setCategroy_name(categroyEntity.getCategroy_name());
                // On these later calls a null or empty description is replaced by a fixed
                // placeholder text.
                if (categroyEntity.getCate_desc() == null || "".equals(categroyEntity.getCate_desc())) {
                    mMCategroyEntity.setCate_desc("没有相关简介");
                } else {
                    mMCategroyEntity.setCate_desc(categroyEntity.getCate_desc());
                }
                mMCategroyEntity.setCate_id(categroyEntity.getCate_id());
            }
            if (mMCategroyEntity != null) {
                mHeadView.setVisibility(View.VISIBLE);
                name.setText(mMCategroyEntity.getCategroy_name());
                // The leading spaces indent the description's first line.
                detal.setText("     " + mMCategroyEntity.getCate_desc());
                // Each call installs a new listener, replacing the previous one; it reads
                // mMCategroyEntity at click time, not at install time.
                viewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // forword picks the target: "3" opens VideoListActivity, "2"
                        // CompanyMainActivity and "1" FilterActivity, each given cate_id and
                        // cate_name. Any other value does nothing, and a null value throws because
                        // a switch on a null String does.
                        switch (mMCategroyEntity.getForword()) {
                            case "3":
                                intent = new Intent(mContext, VideoListActivity.class);
                                intent.putExtra("cate_id", mMCategroyEntity.getCate_id());
                                intent.putExtra("cate_name", mMCategroyEntity.getCategroy_name());
                                mContext.startActivity(intent);
                                break;
                            case "2":
                                intent = new Intent(mContext, CompanyMainActivity.class);
                                intent.putExtra("cate_id", mMCategroyEntity.getCate_id());
                                intent.putExtra("cate_name", mMCategroyEntity.getCategroy_name());
                                mContext.startActivity(intent);
                                break;
                            case "1":
                                intent = new Intent(mContext, FilterActivity.class);
                                intent.putExtra("cate_id", mMCategroyEntity.getCate_id());
                                intent.putExtra("cate_name", mMCategroyEntity.getCategroy_name());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
            }
        } else {
            mHeadView.setVisibility(View.GONE);
        }
        mVideolist.addAll(videolistEntities);
        // A full notify is used since the whole list may have changed.
        mSeachFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        return inflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    protected void init() {
        // Binding comes first: the lines below use mRlSearch, which is null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        mRlSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSeachFragmentAdapter = new SeachFragmentAdapter();
        mRlSearch.setAdapter(mSeachFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so setVideolist must not be called after this
        // point.
        unbinder.unbind();
    }

    /**
     * Renders mVideolist of the enclosing fragment with a single view type; its size is the item
     * count.
     */
    public class SeachFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_fragment, parent, false);
            return new SearchHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates SearchHolder.
            SearchHolder searchHolder = (SearchHolder) holder;
            final SearchKeyWordBean.BodyEntity.VideolistEntity videolistEntity = mVideolist.get(position);
            // getCover().get(0) throws on an empty cover list; the exception is caught and logged
            // so the rest of the row still binds. Glide shows the placeholder while loading and on
            // a load error.
            try {
                Glide.with(mContext).load(videolistEntity.getCover().get(0)).error(R.mipmap.pic_placeholder_x).placeholder(R.mipmap.pic_placeholder_x).into(searchHolder.mCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rows with top_id "2" hide the play icon and duration, and every other row shows
            // them. Both branches are needed because holders are reused.
            if ("2".equals(videolistEntity.getTop_id())) {
                searchHolder.mPlayImgv.setVisibility(View.GONE);
                searchHolder.mLength.setVisibility(View.GONE);
            } else {
                searchHolder.mPlayImgv.setVisibility(View.VISIBLE);
                searchHolder.mLength.setVisibility(View.VISIBLE);
            }
            // Duration is formatted only when timelength is not the empty string; the + "" turns
            // it into a String for TimeUtils.formatSeconds.
            if (!"".equals(videolistEntity.getTimelength())) {
                searchHolder.mLength.setText(TimeUtils.formatSeconds(videolistEntity.getTimelength() + ""));
            }
            searchHolder.mTitle.setText(videolistEntity.getTitle());
            // The hit count gets a fixed text suffix.
            searchHolder.mHits.setText(videolistEntity.getHits() + "次点击");
            searchHolder.mSub.setText(videolistEntity.getSub_time());
            // top_id selects the screen: "1" opens ShopVideoPlayActivity with vid, "2" UrlActivity
            // with title and vid, and "3" PlayVideoActivity with vid. Any other value leaves
            // intent null and the click does nothing.
            searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if ("1".equals(videolistEntity.getTop_id())) {
                        intent = new Intent(mContext, ShopVideoPlayActivity.class);
                        intent.putExtra("vid", videolistEntity.getVid());
                    } else if ("2".equals(videolistEntity.getTop_id())) {
                        intent = new Intent(mContext, UrlActivity.class);
                        intent.putExtra("title", videolistEntity.getTitle());
                        intent.putExtra("vid", videolistEntity.getVid());
                    } else if ("3".equals(videolistEntity.getTop_id())) {
                        intent = new Intent(mContext, PlayVideoActivity.class);
                        intent.putExtra("vid", videolistEntity.getVid());
                    }
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mVideolist.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cover)
            ImageView mCover;
            @BindView(R.id.length)
            TextView mLength;
            @BindView(R.id.title)
            TextView mTitle;
            @BindView(R.id.hits)
            TextView mHits;
            @BindView(R.id.sub)
            TextView mSub;
            @BindView(R.id.play_imgv)
            ImageView mPlayImgv;
            /**
             * Shadows the base class itemView with a RelativeLayout-typed copy; the row layout's
             * root must be a RelativeLayout or the constructor throws ClassCastException.
             */
            RelativeLayout itemView;

            public SearchHolder(View itemView) {
                super(itemView);
                this.itemView = (RelativeLayout) itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
