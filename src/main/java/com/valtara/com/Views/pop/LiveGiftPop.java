/*
 * Builds and shows a bottom popup for picking a gift and paying for it from a coin balance. The
 * constructor lays out pageCount ViewPager pages, each a four-column grid adapter that shows up to
 * eight gifts from one shared list. It also sets up price and balance texts and buttons for send,
 * recharge and close. Static fields hold the popup, those two texts and the chosen gift's id,
 * image and name. A checkbox tap in the grid rewrites those fields and refreshes every page, and
 * the send button reads them back. Prices and balances are kept as display text ending in a
 * two-character currency suffix and are parsed back to integers when compared.
 */
package com.valtara.com.Views.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.RechargeActivity;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyGridLayoutManager;
import com.valtara.com.utils.LogUtils;
import com.valtara.com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class LiveGiftPop {
    /**
     * Static, so the close, recharge and dismiss handlers act on the most recently built popup.
     */
    static private PopupWindow popupWindow;
    private static TextView priceText;
    /**
     * Lets callers reach the balance text of the latest picker; it is null until a picker has been
     * built from a non-empty gift list.
     */
    public static TextView getBalanceText() {
        return balanceText;
    }
    private static TextView balanceText;
    /**
     * The selected gift's id, preset to the first gift and rewritten on each checkbox tap; the
     * send button reads it when it reports a choice.
     */
    private static String presentId;
    private static String presentName;
    private static String presentImg;
    /**
     * Number of pages built. Each page covers pageSize gifts, so with one page only the first
     * eight gifts can be reached.
     */
    private static int pageCount = 1;
    /**
     * Adapters are appended on every construction after reset() clears the list, so it holds only
     * the current picker's adapters; the select handler notifies the first pageCount of them.
     */
    private static List<GiftAdapter> adapters = new ArrayList<>();
    public interface GiftActionListener {
        void onGiftSelected(String priceText, String presentId, String presentImg, String presentName);
        void onDismissed();
    }

    private static void reset() {
        adapters.clear();
    }

    /**
     * A null or empty goods list shows a toast and returns before any popup is built.
     */
    public LiveGiftPop(final BaseActivity activity, final View parentV, final GiftActionListener listener, final View anchorView, final GiftInfoBean.BodyBean bodyBean) {
        // bodyBean must be non-null; only an empty or null goods list is handled.
        List<GiftInfoBean.BodyBean.GoodsBean> gifts = bodyBean.getGoods();
        if (gifts == null || gifts.isEmpty()) {
            AppToast.show("没有礼物");
            return;
        }
        // Clears the static adapter list left by any previous picker.
        reset();
        final int screenHeight = ScreenUtils.getScreenHeight(activity);
        final int screenWidth = ScreenUtils.getScreenWidth(activity);
        final FrameLayout popContentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.live_gift_pop, null);
        ViewPager vpGift = (ViewPager) popContentView.findViewById(R.id.vp_gift);
        TextView recharge = (TextView) popContentView.findViewById(R.id.tv_recharge);
        ImageView imgvDismiss = (ImageView) popContentView.findViewById(R.id.imgv_pop_dismiss);
        imgvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, RechargeActivity.class);
                // The balance text is cut before its two-character suffix and then parsed. For
                // example, a text of 120 followed by the suffix yields 120. Non-numeric text
                // throws NumberFormatException.
                String grade = balanceText.getText().toString();
                intent.putExtra("userCont", "" + Integer.parseInt(grade.substring(0, grade.length() - 2)));
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        ColorTrackTabLayout tb_gift = (ColorTrackTabLayout) popContentView.findViewById(R.id.tb_gift);
        // The first gift is the default selection, so the send button works before any tap.
        presentId = gifts.get(0).getPresent_id();
        presentImg = gifts.get(0).getOld_img();
        ArrayList<View> list = new ArrayList<>();
        for ( int j = 0; j < pageCount; j++) {
            FrameLayout gift = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.fl_gift, null);
            RecyclerView rv_gift = (RecyclerView) gift.findViewById(R.id.rv_gift);
            rv_gift.setLayoutManager(new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false));
            // Each adapter gets the whole list plus its page index and shows only its own slice.
            GiftAdapter giftAdapter = new GiftAdapter(activity, gifts, j);
            adapters.add(giftAdapter);
            rv_gift.setAdapter(giftAdapter);
            list.add(j, gift);
            }
        // There is a single tab title; with more pages, getPageTitle returns null for tabs past
        // the end of this array.
        String[] tabName = {"精选"};
        vpGift.setAdapter(new ListPagerAdapter(list, activity, tabName));
        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        tb_gift.setSelectedTabIndicatorHeight(0);
        // Tab side padding is a twelfth of the screen width; for example, a 1080 px screen gives
        // 90 px on each side.
        int ran = screenWidth / 12;
        tb_gift.setTabPaddingLeftAndRight(ran, ran);
        tb_gift.setupWithViewPager(vpGift);
        tb_gift.setCurrentItem(0);

        priceText = (TextView) popContentView.findViewById(R.id.avaward_price);
        balanceText = (TextView) popContentView.findViewById(R.id.balance);
        priceText.setText(gifts.get(0).getPresent_coin() + "法币");
        // An empty balance is shown as 0, so the later parse still finds a number.
        if ("".equals(bodyBean.getUserCont())) {
            balanceText.setText(0 + "法币");
        } else {
            balanceText.setText("" + bodyBean.getUserCont() + "法币");
        }
        presentName = gifts.get(0).getPresent_name();
        popContentView.findViewById(R.id.award_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String charger = priceText.getText().toString();
                final String mymoney = balanceText.getText().toString();
                // both texts end with the two-character currency suffix
                int me = Integer.parseInt(charger.substring(0, charger.length() - 2));
                int myh = Integer.parseInt(mymoney.substring(0, mymoney.length() - 2));
                // A price equal to the balance is allowed; only a larger price opens the recharge
                // prompt.
                if (me > myh) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("余额不足,是否去充值?").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(activity, RechargeActivity.class);
                            // Here the balance digits are passed as cut text, without the
                            // parse-and-reformat that the recharge button does.
                            intent.putExtra("userCont", mymoney.substring(0, mymoney.length() - 2));
                            // Request code 1111 lets the activity recognize the recharge result;
                            // the picker stays open meanwhile.
                            activity.startActivityForResult(intent, 1111);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface d, int i) {
                            d.dismiss();
                        }
                    }).create();
                    alertDialog.show();
                    // Dialog buttons exist only after show(), so their colors are set afterwards.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));


                } else {
                    // Reports the price text, suffix included, together with the stored gift
                    // fields; the popup is not dismissed here.
                    listener.onGiftSelected(priceText.getText().toString(), presentId, presentImg, presentName);
                }
            }
        });
        // A focusable, screen-wide popup; measure(0, 0) yields its wrap-content height for
        // placement at the bottom.
        popupWindow = new PopupWindow(popContentView, ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.getContentView().measure(0, 0);
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_deliverytype);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_nothing));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Dismissal undoes the anchor hiding done before showing, detaches the content
                // views and notifies the listener.
                anchorView.setVisibility(View.VISIBLE);
                popContentView.removeAllViews();
                listener.onDismissed();
            }
        });
        // The anchor stays hidden for as long as the picker is shown.
        anchorView.setVisibility(View.INVISIBLE);
        if (!popupWindow.isShowing()) {
            // y = screenHeight - popupHeight sets the popup on the bottom edge of the screen.
            popupWindow.showAtLocation(parentV, Gravity.NO_GRAVITY, 0, screenHeight - popupHeight);
        }
    }

    /**
     * Grid adapter for one page. It shows the slice of the shared gift list that starts at
     * pageIndex * pageSize and tracks the selection through each gift's checked flag.
     */
    static class GiftAdapter extends BaseActivityAdapter {
        private List<GiftInfoBean.BodyBean.GoodsBean> gifts;
        private int pageIndex;
        GiftAdapter(Context context, List<GiftInfoBean.BodyBean.GoodsBean> gifts, int pageIndex) {
            super(context);
            this.gifts = gifts;
            this.pageIndex = pageIndex;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
            return new ItemGiftHolder(inflater.inflate(R.layout.item_gift_layout, parent, false));
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // index of this item in the full gift list
            final int index = position + pageIndex * pageSize;
            // The image URL is the API root followed by the gift's image path.
            DrawableTypeRequest<String> request = Glide.with(activity).load(ApiUrls.apiRootUrl + gifts.get(index).getOld_img());
            request.into(((ItemGiftHolder) holder).mImgvPic);
            ((ItemGiftHolder) holder).mGiftPrice.setText( gifts.get(index).getPresent_coin()  + "法币");
            ((ItemGiftHolder) holder).mCb.setChecked(gifts.get(index).isChecked());
            ((ItemGiftHolder) holder).mGiftName.setText(gifts.get(index).getPresent_name());
            ((ItemGiftHolder) holder).mCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks the whole list, not just this page, so exactly one gift ends up
                    // checked. The tapped gift also becomes the stored selection, and its price is
                    // shown.
                    for (int j = 0; j < gifts.size(); j++) {
                        if (j == index) {
                            selectItem(index);
                            gifts.get(index).setChecked(true);
                            priceText.setText(gifts.get(index).getPresent_coin() + "法币");
                            presentId = gifts.get(index).getPresent_id();
                            presentImg = gifts.get(index).getOld_img();//图片的路径
                            presentName = gifts.get(index).getPresent_name();

                        } else {
                            gifts.get(j).setChecked(false);
                        }
                    }
                    // Refreshes every page's adapter, so checkboxes on other pages drop their old
                    // check.
                    for (int j = 0; j < pageCount; j++) {
                        LogUtils.log("aa", "当前的页数" + pageIndex);
                        LogUtils.log("aa", "notifyDataSetChanged" + pageIndex);
                        adapters.get(j).notifyDataSetChanged();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Gifts per page. As an instance field it is set at construction, before any binding, even
         * though it is declared after onBindViewHolder.
         */
        private int pageSize = 8;
        @Override
        public int getItemCount() {
            int size = gifts.size();
            // Full pages return pageSize and the last page returns the remainder. For example, 10
            // gifts give 8 on page 0 and 10 - 8 = 2 on page 1.
            if (size > (pageIndex + 1) * pageSize) {
                return pageSize;
            } else {
                return size - pageIndex * pageSize;
            }
        }

        private void selectItem(int k) {
        }

        /**
         * Holds one grid cell's views; ButterKnife fills the annotated fields when the constructor
         * binds them.
         */
        class ItemGiftHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgv_pic)
            ImageView mImgvPic;
            @BindView(R.id.cb)
            CheckBox mCb;
            @BindView(R.id.gift_price)
            TextView mGiftPrice;
            @BindView(R.id.tv_gift_Name)
            TextView mGiftName;
            ItemGiftHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Pager over views built in advance. instantiateItem attaches the view at a position and
     * returns it as its key. destroyItem detaches that view, and isViewFromObject compares by
     * identity.
     */
    static public class ListPagerAdapter extends PagerAdapter {
        private List pages;
        private Context context;
        private String[] titles;

        public ListPagerAdapter(List pages, Context context, String[] titles) {
            this.pages = pages;
            this.context = context;
            this.titles = titles;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = (View) pages.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public int getCount() {
            return pages == null? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // A null titles array, or a position past its end, gives a null tab title.
            return titles != null ? position >= titles.length ? null : titles[position] : null;
        }
    }
}
