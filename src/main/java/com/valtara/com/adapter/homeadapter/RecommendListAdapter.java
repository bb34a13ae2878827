/*
 * Drives a home tab list whose position 0 is a header (focus banner, optional finance indices,
 * rotating headline and category button grid) and whose later positions show the inherited items
 * shifted by one. The constructor collects banner titles and images from the body's focus entries
 * and keeps its button list. updateStockInfos and updateRollData store data supplied later and
 * trigger a full rebind. getItemViewType maps the header to 1001, titles to 1002 and video layouts
 * to 1003–1007 or 0; onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it, routing taps to detail screens by top_id.
 */
package com.valtara.com.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.SliderLayout;
import com.valtara.com.Views.slider.types.BaseSlider;
import com.valtara.com.Views.slider.types.SliderView;
import com.valtara.com.activity.CompanyMainActivity;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.StockActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.adapter.homeadapter.holder.AdVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.BaseVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.HomeVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.PlainVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.SingleCoverVideoHolder;
import com.valtara.com.adapter.homeadapter.holder.TitleForwordHolder;
import com.valtara.com.adapter.homeadapter.holder.TripleCoverVideoHolder;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.bean.HomePageTitleBean;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.bean.RollBean;
import com.valtara.com.bean.SerirtyIndexBean;
import com.valtara.com.utils.FullyGridLayoutManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.UpDownTextView;

import ijkvideoplayer.video.SampleVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendListAdapter extends BaseHomeAdapter {
    /**
     * Set on the first header bind so sliders are added only once; it is public, so clearing it
     * from outside makes the next bind add the sliders again.
     */
    public boolean bannerInited;
    private final List<HomeDefaultBean.BodyEntity.BtnEntity> btnList;
    private final List<HomeDefaultBean.BodyEntity.FocusEntity> focusList;
    private List<String> focusImages = new ArrayList<>();
    private List<String> focusTitles = new ArrayList<>();
    private String tabName = "";
    private List<SerirtyIndexBean.BodyEntity.SinfoEntity> stockInfos = new ArrayList<>();
    private RollBean.BodyBean.ListAllDataBean rollData;
    /**
     * Keyed by title, so focus entries sharing a title collapse to the last one's image, and the
     * banner's slider order follows HashMap iteration, not server order.
     */
    private final HashMap<String, String> focusImageByTitle = new HashMap<>();

    /**
     * A null focus list leaves the banner maps empty; tabName later selects the finance row and
     * the hidden button grid in onBindViewHolder.
     */
    public RecommendListAdapter(Context context, HomeDefaultBean.BodyEntity entity, String tabName) {
        super(context, entity);
        focusList = entity.getFocus();
        if (focusList != null) {
            for (int i = 0; i < focusList.size(); i++) {
                focusImages.add(focusList.get(i).getImg());
                focusTitles.add(focusList.get(i).getTitle());
                focusImageByTitle.put((focusList.get(i).getTitle()), focusList.get(i).getImg());
            }
        }
        btnList = entity.getBtn();
        this.tabName = tabName;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; only the first two entries are displayed.
     */
    public void updateStockInfos(List<SerirtyIndexBean.BodyEntity.SinfoEntity> list) {
        stockInfos.clear();
        stockInfos.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The first call keeps the given object; later calls copy title, top_id and vid into that
     * stored object, which the headline click listener reads at tap time, so a tap uses the latest
     * values.
     */
    public void updateRollData(RollBean.BodyBean.ListAllDataBean rollData) {
        if (this.rollData == null) {
            this.rollData = rollData;
        } else {
            this.rollData.setTitle(rollData.getTitle());
            this.rollData.setTop_id(rollData.getTop_id());
            this.rollData.setVid(rollData.getVid());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code from getItemViewType gets its layout here; any other code, including 0
        // for unknown video layouts, gets the empty layout.
        if (viewType == 1001) {
            return new RecommendListAdapter.BannerHolder(this.inflater.inflate(R.layout.item_home_recommmend_rotation, parent, false));
        } else if (viewType == 1002) {
            return new TitleForwordHolder(this.inflater.inflate(R.layout.item_text_title, parent, false));
        } else if (viewType == 1003) {
            return new AdVideoHolder(this.inflater.inflate(R.layout.item_one_big_pic, parent, false));
        } else if (viewType == 1004) {
            return new PlainVideoHolder(this.inflater.inflate(R.layout.item_one_pic, parent, false));
        } else if (viewType == 1005) {
            return new TripleCoverVideoHolder(this.inflater.inflate(R.layout.item_three_pic, parent, false));
        } else if (viewType == 1006) {
            return new SingleCoverVideoHolder(this.inflater.inflate(R.layout.item_left_pic, parent, false));
        } else if (viewType == 1007) {
            return new HomeVideoHolder(this.inflater.inflate(R.layout.item_two_pic, parent, false));
        } else {
            return new EmptyHolder(this.inflater.inflate(R.layout.empty_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed per branch from position; past position 0 the bound bean is
        // items.get(position - 1), because the header occupies position 0.
        if (this.getItemViewType(position) == 0) {
            //空布局,无需绑定
        } else if (this.getItemViewType(position) == 1001) {
            RecommendListAdapter.BannerHolder holder = (RecommendListAdapter.BannerHolder) viewHolder;
            //init once
            if (!bannerInited) {
                bannerInited = true;
                for (final String title : focusImageByTitle.keySet()) {
                    // Each slider uses the map key as its title and the mapped image URL as its
                    // picture.
                    final SliderView sliderView = new SliderView(activity);
                    sliderView.setTitle(title)
                            .setImageUrl(focusImageByTitle.get(title))
                            .setScaleType(BaseSlider.ScaleType.Fit)
                            .setOnSliderClickListener(new BaseSlider.OnSliderClickListener() { //推荐页进入视频
                                @Override
                                public void onSliderClick(BaseSlider slider) {
                                    // Finds the focus entries by image URL rather than by title,
                                    // and every entry whose image matches starts its own screen:
                                    // top_id "1" opens the shop player, "2" the web page with the
                                    // title, "3", "0" or null the normal player; other values do
                                    // nothing.
                                    for (int i = 0; i < focusList.size(); i++) {
                                        if (focusImageByTitle.get(title).equals(focusList.get(i).getImg())) {
                                            if ("1".equals(focusList.get(i).getTop_id())) {
                                                //电商
                                                Intent shopIntent = new Intent(activity, ShopVideoPlayActivity.class);
                                                shopIntent.putExtra("vid", focusList.get(i).getVid());
                                                activity.startActivity(shopIntent);
                                            } else if ("2".equals(focusList.get(i).getTop_id())) {
                                                //网页
                                                Intent urlIntent = new Intent(activity, UrlActivity.class);
                                                urlIntent.putExtra("title", focusList.get(i).getTitle());
                                                urlIntent.putExtra("vid", focusList.get(i).getVid());
                                                activity.startActivity(urlIntent);
                                            } else if ("3".equals(focusList.get(i).getTop_id()) || "0".equals(focusList.get(i).getTop_id()) || focusList.get(i).getTop_id() == null) {
                                                //普通视频
                                                Intent videoIntent = new Intent(activity, PlayVideoActivity.class);
                                                videoIntent.putExtra("vid", focusList.get(i).getVid());
                                                activity.startActivity(videoIntent);
                                            }
                                        }
                                    }
                                }
                            });
                    // The slider's title is also stored in its bundle under "extra".
                    sliderView.setBundle(new Bundle());
                    sliderView.getBundle().putString("extra", title);
                    holder.bannerSlider.addSlider(sliderView);
                }

                holder.bannerSlider.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
                holder.bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                holder.bannerSlider.setCustomIndicator(holder.bannerIndicator);
                // The banner advances every 4000 ms, that is every four seconds.
                holder.bannerSlider.setDuration(4000L);
            }
            //财经指数
            if ("财经".equals(tabName)) {
                // On the "财经" tab with no stock data yet, bind returns here, so the headline and
                // button grid are not set up on that pass; updateStockInfos triggers a later
                // rebind.
                if (stockInfos.size() == 0) {
                    return;
                }
                holder.financeLine.setVisibility(View.VISIBLE);
                holder.indexLayout.setVisibility(View.VISIBLE);
                SerirtyIndexBean.BodyEntity.SinfoEntity first = stockInfos.get(0);
                // The sign of updown picks the colour: a leading "-" paints price, change and
                // percentage green (0,143,47), anything else red (230,0,18). Example: "-12.3"
                // shows green, "5.1" red.
                if (first.getUpdown().substring(0, 1).equals("-")) {
                    holder.firstPrice.setTextColor(Color.argb(255, 0, 143, 47));
                    holder.firstUpDown.setTextColor(Color.argb(255, 0, 143, 47));
                    holder.firstChange.setTextColor(Color.argb(255, 0, 143, 47));
                } else {
                    holder.firstPrice.setTextColor(Color.argb(255, 230, 0, 18));
                    holder.firstUpDown.setTextColor(Color.argb(255, 230, 0, 18));
                    holder.firstChange.setTextColor(Color.argb(255, 230, 0, 18));
                }
                holder.firstName.setText(first.getSname());
                holder.firstPrice.setText(first.getLprice());
                holder.firstUpDown.setText(first.getUpdown());
                // zhangfu is shown with a percent sign appended, so "1.25" displays as "1.25%".
                holder.firstChange.setText(first.getZhangfu() + "%");
                // The second index row is filled only when a second stock entry exists.
                if (stockInfos.size() > 1) {
                    SerirtyIndexBean.BodyEntity.SinfoEntity second = stockInfos.get(1);
                    if (second.getUpdown().substring(0, 1).equals("-")) {
                        holder.secondPrice.setTextColor(Color.argb(255, 0, 143, 47));
                        holder.secondUpDown.setTextColor(Color.argb(255, 0, 143, 47));
                        holder.secondChange.setTextColor(Color.argb(255, 0, 143, 47));
                    } else {
                        holder.secondPrice.setTextColor(Color.argb(255, 230, 0, 18));
                        holder.secondUpDown.setTextColor(Color.argb(255, 230, 0, 18));
                        holder.secondChange.setTextColor(Color.argb(255, 230, 0, 18));
                    }
                    holder.secondName.setText(second.getSname());
                    holder.secondPrice.setText(second.getLprice());
                    holder.secondUpDown.setText(second.getUpdown());
                    holder.secondChange.setText(second.getZhangfu() + "%");
                } else {
                    // Blanking the second row keeps a reused header from still showing an earlier
                    // second index.
                    holder.secondName.setText("");
                    holder.secondPrice.setText("");
                    holder.secondUpDown.setText("");
                    holder.secondChange.setText("");
                }
            }

            //头条: the headline that the fragment rotates; a tap opens it by its top_id.
            if (rollData != null) {
                holder.rollUpText.setText(rollData.getTitle());
                holder.ttLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the banner, any top_id other than "1" or "2", unknown ones
                        // included, falls through to the normal player, and the title is sent to
                        // every target.
                        Class<?> target = "1".equals(rollData.getTop_id()) ? ShopVideoPlayActivity.class
                                : "2".equals(rollData.getTop_id()) ? UrlActivity.class : PlayVideoActivity.class;
                        Intent intent = new Intent(activity, target);
                        intent.putExtra("vid", rollData.getVid());
                        intent.putExtra("title", rollData.getTitle());
                        activity.startActivity(intent);
                    }
                });
            }

            // Without a button list the grid parent keeps its layout visibility and no adapter is
            // attached.
            if (btnList == null) {
                return;
            }
            holder.btnParent.setVisibility(View.VISIBLE);
            // A new BtnAdapter is built on every header bind; its adapter field has to be set
            // before the grid calls into it, since each of its methods reads btnList through that
            // field.
            BtnAdapter btnAdapter = new BtnAdapter();
            btnAdapter.adapter = this;
            holder.itemList.setAdapter(btnAdapter);
            // On the "推荐" tab the grid itself is hidden while its parent stays visible.
            if ("推荐".equals(tabName)) {
                holder.itemList.setVisibility(View.GONE);
            }
        } else if (this.getItemViewType(position) == 1002) {
            TitleForwordHolder titleHolder = (TitleForwordHolder) viewHolder;
            // Title rows also receive tabName, which video rows do not.
            titleHolder.bindData((HomePageTitleBean) this.items.get(position - 1), activity, tabName);
        } else {
            // Types 1003 to 1007 all reach this branch and are bound through the common
            // BaseVideoHolder.
            BaseVideoHolder videoHolder = (BaseVideoHolder) viewHolder;
            videoHolder.bindData((HomePageVideoBean) this.items.get(position - 1), activity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [title, video layout 2, video layout 4] give types 1001, 1002, 1004 and
        // 0; layout 4, or any value other than 1, 2, 3, 5 or 6, maps to 0, the empty layout.
        if (position == 0) {
            return 1001;
        } else if ((items.get(position - 1)).isTitle()) {
            return 1002;
        } else {
            // Any non-title entry is cast to HomePageVideoBean; buildItems adds only title and
            // video beans.
            HomePageVideoBean videoBean = (HomePageVideoBean) items.get(position - 1);
            if (videoBean.getLayout() == 1) {
                return 1003;
            } else if (videoBean.getLayout() == 2) {
                return 1004;
            } else if (videoBean.getLayout() == 3) {
                return 1005;
            } else if (videoBean.getLayout() == 5) {
                return 1006;
            } else if(videoBean.getLayout()==6){
                return 1007;
            }else {
                return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty items list still shows the banner.
        return this.items.size() + 1;
    }

    /**
     * position indexes btnList directly. Button type 1 opens FilterActivity and type 2
     * CompanyMainActivity, both with cate_id and cate_name; other types do nothing.
     */
    public void openCategory(int position) {
        switch (this.btnList.get(position).getType()) {
            case 1: //跳转筛选页面
                Intent intent1 = new Intent(activity, FilterActivity.class);
                intent1.putExtra("cate_id", this.btnList.get(position).getCate_id());
                intent1.putExtra("cate_name", this.btnList.get(position).getCate_name());
                activity.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(activity, CompanyMainActivity.class);
                intent2.putExtra("cate_id", this.btnList.get(position).getCate_id());
                intent2.putExtra("cate_name", this.btnList.get(position).getCate_name());
                activity.startActivity(intent2);
                break;
        }
    }

    /**
     * Holder for type 0 and any unrecognised view type; it binds nothing.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Grid of category buttons; the banner bind sets its adapter field before the grid binds.
     */
    public class BtnAdapter extends RecyclerView.Adapter<BtnAdapter.BtnHoler> {
        RecommendListAdapter adapter;

        @Override
        public BtnHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BtnHoler(adapter.inflater.inflate(R.layout.item_btn_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(BtnHoler holder, final int position) {
            // Prefixing "" makes a null category name show as "null" instead of throwing.
            holder.mTvItem.setText("" + adapter.btnList.get(position).getCate_name());
            "更多".equals("" + adapter.btnList.get(position).getCate_name());
            holder.mTvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is passed back to the outer adapter,
                    // which starts the category screen.
                    adapter.openCategory(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.btnList.size();
        }

        //按名称长度决定占用的列数
        @Override
        public int getItemViewType(int position) {
            // The type becomes the column span in the three-column grid set up in BannerHolder:
            // names under 6 characters take 1 column, 6 to 11 take 2, 12 or more the full row of
            // 3. Example: a 7-character name gets type 1 and spans 2 columns.
            if (adapter.btnList.get(position).getCate_name().length() < 6) {
                return 0;
            }
            if (6 <= adapter.btnList.get(position).getCate_name().length()
                    && adapter.btnList.get(position).getCate_name().length() < 12) {
                return 1;
            }
            return 2;
        }

        public class BtnHoler extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_item)
            TextView mTvItem;

            public BtnHoler(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Looks up every header view once and sizes the banner; onBindViewHolder fills these views on
     * each bind.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        SliderLayout bannerSlider;
        private PagerIndicator bannerIndicator;
        //滚动标题
        private UpDownTextView marqueeText;
        //头部btn栏
        private RelativeLayout titleLayout;
        private TextView lineOneText;
        private TextView financeLine;
        //指数
        LinearLayout indexLayout;
        private TextView firstPrice;
        private TextView firstUpDown;
        private TextView firstChange;
        private TextView secondPrice;
        private TextView secondUpDown;
        private TextView secondChange;
        private TextView firstName;
        private TextView secondName;
        //头条
        LinearLayout ttLayout;
        private ImageView hornIcon;
        private TextView rollUpText;
        //底部btnlayout
        private LinearLayout btnParent;
        private ImageView bannerImage;
        private ImageView moreIcon;

        private RecyclerView itemList;
        SampleVideo videoPlayer;

        public BannerHolder(View view) {
            super(view);

            this.bannerSlider = view.findViewById(R.id.vp_banner);
            videoPlayer = view.findViewById(R.id.av_root_view);
            this.bannerIndicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
            this.marqueeText = (UpDownTextView) view.findViewById(R.id.marquee);
            //动态设置广告栏高度
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) bannerSlider.getLayoutParams();
            // Banner height is 0.5625 of the screen width, a 16:9 box; on a 1080-pixel-wide screen
            // that is (int) 607.5 = 607 pixels. The cast requires the slider's parent to be a
            // RelativeLayout.
            linearParams.height = (int) (ScreenUtils.getScreenWidth(activity) * 0.5625);
            bannerSlider.setLayoutParams(linearParams);


            titleLayout = (RelativeLayout) view.findViewById(R.id.btn_title);
            financeLine = (TextView) view.findViewById(R.id.finace_line);
            indexLayout = (LinearLayout) view.findViewById(R.id.index_linearlayout);
            //指数
            indexLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the index row opens StockActivity, whichever index is
                    // shown.
                    activity.startActivity(new Intent(activity, StockActivity.class));
                }
            });
            ttLayout = (LinearLayout) view.findViewById(R.id.ll_tt);
            rollUpText = (TextView) view.findViewById(R.id.tv_line_roll_up);
            hornIcon = (ImageView) view.findViewById(R.id.horn);

            btnParent = view.findViewById(R.id.btn_parent);
            bannerImage = (ImageView) view.findViewById(R.id.imgv_bia);
            moreIcon = (ImageView) view.findViewById(R.id.list_more);
            itemList = (RecyclerView) view.findViewById(R.id.item_intent);
            // Three columns; the span lookup below turns BtnAdapter's view types 0, 1 and 2 into
            // spans of 1, 2 and 3.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup queries whichever adapter is attached at layout time, so it
                    // relies on the header bind having set a BtnAdapter first.
                    if (itemList.getAdapter().getItemViewType(position) == 0) {
                        return 1;
                    } else {
                        if (itemList.getAdapter().getItemViewType(position) == 1) {
                            return 2;
                        } else {
                            return 3;
                        }
                    }
                }
            });
            itemList.setLayoutManager(manager);
            lineOneText = (TextView) view.findViewById(R.id.tv_line_1);
            firstPrice = (TextView) view.findViewById(R.id.textView1);
            firstUpDown = (TextView) view.findViewById(R.id.textView2);
            firstChange = (TextView) view.findViewById(R.id.textView3);
            secondPrice = (TextView) view.findViewById(R.id.textView4);
            secondUpDown = (TextView) view.findViewById(R.id.textView5);
            secondChange = (TextView) view.findViewById(R.id.textView6);
            firstName = (TextView) view.findViewById(R.id.tv_name);
            secondName = (TextView) view.findViewById(R.id.tv_name1);
        }
    }
}
