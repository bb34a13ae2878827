/*
 * Lets the user pick a membership period and a payment channel, then sends a payment request.
 * initData looks up the views, checks WeChat by default, makes this activity the click listener
 * and marks the first period as chosen. loadUserInfo then fills the avatar and names from the
 * launching intent. onClick keeps three pieces of shared state in step (price, months and the
 * payType code), while selectPeriod and selectPayType update the matching views. The member button
 * reads months and payType when it builds the request, so the options tapped last are the ones
 * sent.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.net.PayRequester;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.StatusBarUtils;

import java.util.ArrayList;

public class MemberActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private CircleImageView avatarImage;
    private RelativeLayout loginingLayout;
    private RelativeLayout logedLayout;
    private LinearLayout messageLayout;
    private TextView usernameText;
    private TextView phoneText;
    private TextView vipText;
    private LinearLayout vipLayout;
    private TextView vipTimeText;
    private TextView adText;
    private LinearLayout unlogLayout;
    private TextView memberUsername;
    private TextView memberPhone;
    private LinearLayout dayLayout;
    private TextView money15;
    private TextView dayLabel;
    private LinearLayout monthLayout;
    private TextView money18;
    private TextView monthLabel;
    private LinearLayout seasonLayout;
    private TextView money50;
    private LinearLayout yearLayout;
    private TextView money88;
    private RelativeLayout alipayLayout;
    private ImageView alipayIcon;
    private RadioButton alipayCheck;
    private RelativeLayout wechatLayout;
    private ImageView wechatIcon;
    private RadioButton wechatCheck;
    private RelativeLayout unionpayLayout;
    private ImageView unionpayIcon;
    private RadioButton unionpayCheck;
    private LinearLayout memberLayout;
    private TextView totalMemberText;
    private TextView memberButton;
    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout alipayContainer;
    private RelativeLayout wechatContainer;
    private RelativeLayout unionpayContainer;
    /**
     * Indexed 0 WeChat, 1 Alipay, 2 UnionPay. This order differs from the payType codes, so index
     * 1 pairs with payType 2.
     */
    private RadioButton[] payCheckBoxes;
    private PayRequester paymentHelper;
    private String headUrl;
    /**
     * Holds the four period layouts in the order day, month, season, year. selectPeriod indexes
     * into it, so this order must match the 0 to 3 used in onClick.
     */
    ArrayList<View> periodLayouts = new ArrayList<View>();
    /**
     * The starting values match the day option that initData marks at start: price 15 and one
     * month.
     */
    private double price = 15;
    private int months = 1;
    /**
     * Payment channel code read by initImagePicker. 1 sends a WeChat request and 2 sends an Alipay
     * request; any other value sends nothing.
     */
    private int payType = 1;
    private String nickname;
    private String userName;

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        // Both status bar calls follow the content change, so every layout set through this method
        // gets the same bar colour with light mode off.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bc000f), 0);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void initData() {
        View view = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so any earlier system UI flags on the
        // decor view are cleared and only LAYOUT_STABLE remains.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        titleText = (TextView) findViewById(R.id.title_name);
        backButton = (ImageView) findViewById(R.id.back_per_info);

        titleText.setText("购买会员");
        // 选择即升级为会员的条目
        dayLayout = (LinearLayout) findViewById(R.id.ll_day);
        monthLayout = (LinearLayout) findViewById(R.id.ll_month);
        seasonLayout = (LinearLayout) findViewById(R.id.ll_season);
        yearLayout = (LinearLayout) findViewById(R.id.ll_year);

        avatarImage = (CircleImageView) findViewById(R.id.avantor_login_member);
        // 合计费用
        totalMemberText = (TextView) findViewById(R.id.tatal_member);
        // 升级会员按钮
        memberButton = (TextView) findViewById(R.id.text_member);

        alipayContainer = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        wechatContainer = (RelativeLayout) findViewById(R.id.rl_weixin);
        unionpayContainer = (RelativeLayout) findViewById(R.id.rl_yinlian);

        memberLayout = (LinearLayout) findViewById(R.id.ll_mb);
        // Slightly translucent, so whatever lies beneath the member block shows faintly through
        // it.
        memberLayout.setAlpha(0.9f);
        payCheckBoxes = new RadioButton[3];
        payCheckBoxes[0] = (RadioButton) findViewById(R.id.cb_weixin); // 微信支付选中框
        payCheckBoxes[1] = (RadioButton) findViewById(R.id.cb_zhifubao); // 支付宝支付选中框
        payCheckBoxes[2] = (RadioButton) findViewById(R.id.cb_yinlian); // 银联支付选中框

        titleText = (TextView) findViewById(R.id.title_name);
        backImage = (ImageView) findViewById(R.id.back_per_info);

        loginingLayout = (RelativeLayout) findViewById(R.id.rel_loginning);
        logedLayout = (RelativeLayout) findViewById(R.id.rl_loged);
        messageLayout = (LinearLayout) findViewById(R.id.ll_message);
        usernameText = (TextView) findViewById(R.id.username);
        phoneText = (TextView) findViewById(R.id.userphoneNumber);
        vipText = (TextView) findViewById(R.id.vip);
        vipLayout = (LinearLayout) findViewById(R.id.ll_vip);
        vipTimeText = (TextView) findViewById(R.id.tv_viptime);
        adText = (TextView) findViewById(R.id.gg);
        unlogLayout = (LinearLayout) findViewById(R.id.rl_unlog);


        memberUsername = (TextView) findViewById(R.id.username_member);
        memberPhone = (TextView) findViewById(R.id.userphoneNumber_member);
        dayLayout = (LinearLayout) findViewById(R.id.ll_day);
        money15 = (TextView) findViewById(R.id.tv_money15);
        dayLabel = (TextView) findViewById(R.id.textView1);
        monthLayout = (LinearLayout) findViewById(R.id.ll_month);
        money18 = (TextView) findViewById(R.id.tv_money18);
        monthLabel = (TextView) findViewById(R.id.textView2);
        seasonLayout = (LinearLayout) findViewById(R.id.ll_season);
        money50 = (TextView) findViewById(R.id.tv_money50);
        yearLayout = (LinearLayout) findViewById(R.id.ll_year);
        money88 = (TextView) findViewById(R.id.tv_money88);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        alipayIcon = (ImageView) findViewById(R.id.imgv_zhifubao);
        alipayCheck = (RadioButton) findViewById(R.id.cb_zhifubao);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_weixin);
        wechatIcon = (ImageView) findViewById(R.id.imgv_weixin);
        wechatCheck = (RadioButton) findViewById(R.id.cb_weixin);
        unionpayLayout = (RelativeLayout) findViewById(R.id.rl_yinlian);
        unionpayIcon = (ImageView) findViewById(R.id.imgv_yinlian);
        unionpayCheck = (RadioButton) findViewById(R.id.cb_yinlian);
        memberLayout = (LinearLayout) findViewById(R.id.ll_mb);
        totalMemberText = (TextView) findViewById(R.id.tatal_member);
        memberButton = (TextView) findViewById(R.id.text_member);


        // 默认选择微信支付
        payCheckBoxes[0].setChecked(true);

        backButton.setOnClickListener(this);
        dayLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        seasonLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        memberButton.setOnClickListener(this);
        alipayContainer.setOnClickListener(this);
        wechatContainer.setOnClickListener(this);
        unionpayContainer.setOnClickListener(this);

        // Cleared first so a repeated initData call cannot leave duplicate entries, which would
        // break the index match in selectPeriod.
        periodLayouts.clear();
        periodLayouts.add(dayLayout);
        periodLayouts.add(monthLayout);
        periodLayouts.add(seasonLayout);
        periodLayouts.add(yearLayout);
        // 初始化选择
        selectPeriod(0);
        paymentHelper = new PayRequester(this);

        // Runs last because it writes into avatarImage, memberUsername and memberPhone, which must
        // already be looked up.
        loadUserInfo();
    }

    /**
     * Reads the extras head, nickname and uname. A missing nickname or uname shows as the text
     * null, because concatenating null with an empty string yields that word. Glide shows
     * com_def_pic when the head URL fails to load.
     */
    private void loadUserInfo() {

        Intent intent = getIntent();
        if (intent != null) {
            headUrl = intent.getStringExtra("head");
            nickname = intent.getStringExtra("nickname");
            userName = intent.getStringExtra("uname");
            Glide.with(activity).load(headUrl).error(R.drawable.com_def_pic).into(avatarImage);

            memberUsername.setText(nickname + "" );
            memberPhone.setText(userName + "");
        }
    }

    @Override
    public void onClick(View view) {
        // Each period case updates the period views, price, months and the total label together.
        // For example, tapping the season layout selects index 2 and sets price 88 and months 6,
        // so a later purchase sends months as 6.
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.ll_day:
                selectPeriod(0);
                price = 15;
                months = 1;
                totalMemberText.setText("总计:¥ 15");
                break;
            case R.id.ll_month:
                selectPeriod(1);
                price = 19.8;
                months = 3;
                totalMemberText.setText("总计:¥ 19.8");
                break;
            case R.id.ll_season:
                selectPeriod(2);
                price = 88;
                months = 6;
                totalMemberText.setText("总计:¥ 88");
                break;
            case R.id.ll_year:
                selectPeriod(3);
                price = 198;
                months = 12;
                totalMemberText.setText("总计:¥ 198");
                break;
            case R.id.rl_zhifubao: {

                // Alipay is checkbox index 1 but payType 2.
                selectPayType(1);
                payType = 2;
            }
            break;
            case R.id.rl_weixin:
                selectPayType(0);
                payType = 1;
                break;
            case R.id.rl_yinlian:
                // UnionPay only shows a toast. Neither the checkboxes nor payType change, so the
                // previous channel stays in effect.
                AppToast.show("暂未开通");
                break;
            case R.id.text_member:
                // Starts the payment request with the current months and payType.
                initImagePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Disables the chosen layout and all of its descendants and re-enables the rest. A disabled
     * view gets no click callback, so tapping the current period again does nothing.
     */
    private void selectPeriod(int position) {
        for (int i = 0; i < periodLayouts.size(); i++) {
            if (i == position) {
                periodLayouts.get(i).setEnabled(false);
                setViewEnabled(periodLayouts.get(i), false);
            } else {
                periodLayouts.get(i).setEnabled(true);
                setViewEnabled(periodLayouts.get(i), true);
            }
        }
    }

    /**
     * Walks the whole subtree depth first, so nested children deep inside a period layout get the
     * same enabled state.
     */
    private void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                setViewEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * 选择支付类型（即复选框,单选）
     *
     * @param position 条目索引[0,1,2]
     */
    public void selectPayType(int position) {
        // Exactly one checkbox ends up checked. A position outside 0 to 2 unchecks all three.
        for (int i = 0; i < payCheckBoxes.length; i++) {
            if (i == position) {
                payCheckBoxes[i].setChecked(true);
            } else {
                payCheckBoxes[i].setChecked(false);
            }
        }
    }


    public void initImagePicker() {
        // Months and payType are passed as decimal strings. For example, the year option with
        // Alipay sends "12" and "2".
        if (payType == 1) {
            paymentHelper.requestWxPay("", "0.01" , months+"" , payType+"");
        }  else if (payType == 2) {
            paymentHelper.requestAliPay("", "0.01" , months+"" , payType+"");
        }
    }


    @Override
    public int getLayoutId() {
        // Layout resource expected to contain every view id looked up in initData.
        return R.layout.activity_member;
    }
}
