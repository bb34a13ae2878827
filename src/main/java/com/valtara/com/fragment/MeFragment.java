/*
 * Shows the user's "me" page: login state, role-specific sections, profile and VIP details, plus a
 * grid of entries that open other screens. setData is the central refresh, run from init,
 * onResume, onHiddenChanged when shown and every UserInfo event. When logged out it resets the
 * views locally; when logged in it asks UserInfoLoader for data, whose results land in the public
 * onUserInfoLoaded, onGetUserInfoAndVipInfo and onGetDataEror methods. Those fill mBodyBean, which
 * startActivityAndData needs before it will open profile or member screens. Clicks are dispatched
 * by view id in onViewClicked, and onDestroyView undoes the EventBus registration and view binding
 * made in init.
 */
package com.valtara.com.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.AllChannelActivity;
import com.valtara.com.activity.BlockChainActivity;
import com.valtara.com.activity.EmployCertifiActivity;
import com.valtara.com.activity.LawyerCertifiActivity;
import com.valtara.com.activity.LawyerWithdrawalActivity;
import com.valtara.com.activity.LegalCostActivity;
import com.valtara.com.activity.LegalStatementActivity;
import com.valtara.com.activity.LoginActivity;
import com.valtara.com.activity.MeLiveMainActivity;
import com.valtara.com.activity.MeSettingActivity;
import com.valtara.com.activity.MemberActivity;
import com.valtara.com.activity.MyAskListActivity;
import com.valtara.com.activity.MyConsultationActivity;
import com.valtara.com.activity.MySubscribeActivity;
import com.valtara.com.activity.NewMyCollectiionActivity;
import com.valtara.com.activity.OpenHeadNumActivity;
import com.valtara.com.activity.PerInfoActivity;
import com.valtara.com.activity.RealNameActivity;
import com.valtara.com.activity.RegisterActivity;
import com.valtara.com.activity.ScanActivity;
import com.valtara.com.activity.WealthManagementActivity;
import com.valtara.com.activity.livepush.LivePushActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.MemberPaySuccessBean;
import com.valtara.com.bean.PlayBlackBean;
import com.valtara.com.bean.UserInfoBean;
import com.valtara.com.event.UserInfo;
import com.valtara.com.net.UserInfoLoader;
import com.valtara.com.shop.ShoppingCartActivity;
import com.valtara.com.utils.LogUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 【我的】界面
 */

public class MeFragment extends BaseFragment{
    /**
     * A layout used as loading indicator; each of the result methods hides it, and nothing in this
     * file shows it again.
     */
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;

    @BindView(R.id.setting_per_forward)
    RelativeLayout mSetting;
    @BindView(R.id.icontactus_per_forward)
    RelativeLayout mIcontactus;
    @BindView(R.id.avantor_mefragment)
    CircleImageView mAvantor;
    @BindView(R.id.rl_my_consultation)
    RelativeLayout mRlMyAskConsultation;
    @BindView(R.id.btn_reg)
    TextView mBtnReg;
    @BindView(R.id.rl_unlog)
    LinearLayout mRlUnlog;
    @BindView(R.id.uname)
    TextView mUanme;
    @BindView(R.id.btn_log)
    TextView mBtnLog;
    @BindView(R.id.ll_message)
    LinearLayout mLLMessage;
    @BindView(R.id.username)
    TextView mUsername;
    @BindView(R.id.user_type)
    TextView mUserType;
    @BindView(R.id.gg)
    TextView mGg;
    @BindView(R.id.tz_rz_ll)
    LinearLayout mTzRzLayout;
    @BindView(R.id.ls_rz_ll)
    LinearLayout mLsRzLayout;
    @BindView(R.id.yg_rz_ll)
    LinearLayout mRgRzLayout;
    @BindView(R.id.tixian_ll)
    LinearLayout mTiXianLayout;
    @BindView(R.id.userphoneNumber)
    TextView mUserphoneNumber;
    @BindView(R.id.vip)
    TextView mVip;
    @BindView(R.id.tv_viptime)
    TextView mTvViptime;
    @BindView(R.id.ll_vip)
    LinearLayout mLLVip;
    @BindView(R.id.scanning)
    LinearLayout mScan;

    @BindView(R.id.collection)
    RelativeLayout mCollection;

    @BindView(R.id.lawyer_cer)
    RelativeLayout mLawyerCer;

    @BindView(R.id.legal_cost_ll)
    LinearLayout mLegalCost;

    @BindView(R.id.lawyer_tixian)
    RelativeLayout mLawyerTixian;

    @BindView(R.id.employ_cer)
    RelativeLayout mEmployCer;

    @BindView(R.id.opening_head_num)
    RelativeLayout mOpeningHeadNum;

    @BindView(R.id.rl_money_manager)
    RelativeLayout mRlMoneyManager;

    @BindView(R.id.rl_Memberr)
    RelativeLayout mRlMemberr;

    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;

    @BindView(R.id.rl_columen_manager)
    RelativeLayout mRlColumenManager;

    @BindView(R.id.rl_falv_per)
    RelativeLayout falvPer;

    @BindView(R.id.tv_ILive)
    TextView tvILive;

    @BindView(R.id.rl_my_ask)
    RelativeLayout mRlMyAsk;

    @BindView(R.id.rl_subscribe)
    RelativeLayout mRlSubscribe;

    @BindView(R.id.mytransaction)
    RelativeLayout mMytransaction;

    @BindView(R.id.tv_ogc_land)
    RelativeLayout tvOgcLand;

    /**
     * Built with this fragment as its argument; the public result methods below take the data it
     * loads, and nothing in this file calls them itself.
     */
    private UserInfoLoader mMeFragmentPresenter;
    /**
     * Copied from the application state only on the logged-in branch of setData.
     */
    private String mUserid;
    private String mToken;
    private Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Null until a result method stores the loaded user; while null, startActivityAndData silently
     * opens nothing.
     */
    private UserInfoBean.BodyBean mBodyBean;
    private PlayBlackBean.BodyBean.VideoinfoBean videoBean;

    /**
     * Inflated with no parent, so layout parameters on the root element of fragment_user are not
     * applied by this call.
     */
    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_user,null);
    }

    /**
     * initEvery must run first because setData writes to views that exist only after binding.
     */
    @Override
    protected void init() {
        initEvery();
        setData();
    }

    private void initEvery() {

        // The Unbinder is kept so onDestroyView can clear the bound fields and listeners.
        unbinder = ButterKnife.bind(this, rootView);
        // The guard avoids registering twice, which EventBus rejects with an exception if init
        // runs again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMeFragmentPresenter = new UserInfoLoader(this);
    }


    /**
     * Logged out: hides the message and VIP areas, shows the logged-out panel and a default
     * avatar. Logged in: shows the message area and starts a user info load; the remaining views
     * change only when a result arrives.
     */
    private void setData() {
        setLayout();
        // Passes false here, whereas the click handlers that gate screens pass true.
        if (!PhoneLiveApplication.checkLogin(mContext, false)) {
            mLLMessage.setVisibility(View.GONE);
            mLLVip.setVisibility(View.GONE);
            mRlUnlog.setVisibility(View.VISIBLE);
            mUanme.setVisibility(View.GONE);
            mBtnLog.setText("登陆/注册");
            // The resource id is boxed so Glide treats it as a drawable resource rather than
            // another model type.
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.perhead_portrait)).into(mAvantor);
        } else {
            mUserid = PhoneLiveApplication.userId;
            mToken = PhoneLiveApplication.token;
            mLLMessage.setVisibility(View.VISIBLE);
            mUanme.setVisibility(View.VISIBLE);
            // Each call starts a new load, so onResume plus a UserInfo event can issue two loads
            // in quick succession.
            mMeFragmentPresenter.loadUserInfo();
        }
    }

    /**
     * Role 1, or an empty id and token, gives the ordinary user layout; role 2 the staff layout;
     * role 3 the lawyer layout. Any other role leaves every view as it was. Example: role 3 shows
     * only the withdrawal layout and hides the three certification layouts and legal cost.
     */
    private void setLayout() {
        // The empty-credentials test comes before the role, so a role value left over after logout
        // still yields the ordinary user layout.
        if (StringUtils.isEmpty(PhoneLiveApplication.userId, PhoneLiveApplication.token)
                || 1 == PhoneLiveApplication.role) {
            mUserType.setText("普通用户");
            mTzRzLayout.setVisibility(View.VISIBLE);
            mRgRzLayout.setVisibility(View.VISIBLE);
            mLsRzLayout.setVisibility(View.VISIBLE);
            mTiXianLayout.setVisibility(View.GONE);
            mLegalCost.setVisibility(View.VISIBLE);
        } else if (2 == PhoneLiveApplication.role) {//员工
            mUserType.setText("员工用户");
            mTzRzLayout.setVisibility(View.VISIBLE);
            mTiXianLayout.setVisibility(View.GONE);
            mLsRzLayout.setVisibility(View.GONE);
            mRgRzLayout.setVisibility(View.VISIBLE);
            mLegalCost.setVisibility(View.VISIBLE);
        } else if (3 == PhoneLiveApplication.role) {
            mUserType.setText("律师用户");
            mTiXianLayout.setVisibility(View.VISIBLE);
            mLsRzLayout.setVisibility(View.GONE);
            mRgRzLayout.setVisibility(View.GONE);
            mTzRzLayout.setVisibility(View.GONE);
            mLegalCost.setVisibility(View.GONE);
        }

    }

    public void loginSucc() {
    }

    public void loginFail(String uid, int errorCode, String errorMsg) {

    }

    /**
     * setLayout runs again because the role may have changed since the last refresh; the nickname
     * is written into the login button, which shows it in place of the login prompt.
     */
    public void onUserInfoLoaded(UserInfoBean.BodyBean bean) {
        setLayout();
        mProgressBar.setVisibility(View.GONE);
        mBodyBean = bean;
        // If the head image fails to load, the default portrait is shown instead.
        Glide.with(mContext).load(bean.getHead()).error(R.mipmap.perhead_portrait).into(mAvantor);
        mBtnLog.setText(bean.getNickname());
        mUanme.setText(bean.getUname());
    }

    /**
     * 获取个人信息和会员信息成功后执行的方法
     */
    public void onGetUserInfoAndVipInfo(UserInfoBean.BodyBean bean, MemberPaySuccessBean.BodyEntity.InfoEntity mInfoBean) {
        // Hides the loader, stores the user for later screen launches, then fills avatar, name,
        // masked phone and VIP state.
        mProgressBar.setVisibility(View.GONE);
        mBodyBean = bean;

        try {
            // Any exception from the image request is printed and ignored so the text fields below
            // are still filled.
            Glide.with(mContext).load(mBodyBean.getHead()).error(R.drawable.com_def_pic).placeholder(R.drawable.com_def_pic).into(mAvantor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUsername.setText(mBodyBean.getNickname());
        // Keeps the first three and the characters from index 7 on, hiding indexes 3 to 6:
        // "12345678901" becomes "123****8901". uname needs at least seven characters for the
        // second substring.
        mUserphoneNumber.setText(mBodyBean.getUname().substring(0, 3) + "****" + mBodyBean.getUname().substring(7, mBodyBean.getUname().length()));
        // Compares the status as text, so it works whether getStatus returns a number or a string.
        // "0" shows both VIP views with the expiry date. Any other value hides both VIP views.
        if ("0".equals(mInfoBean.getStatus() + "")) {
            mVip.setVisibility(View.VISIBLE);
            mLLVip.setVisibility(View.VISIBLE);
            mTvViptime.setText("VIP会员 " + mInfoBean.getEstrtime() + "到期");
        } else {
            mVip.setVisibility(View.GONE);
            mLLVip.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the loading layout; the views keep whatever the last refresh set.
     */
    public void onGetDataEror() {
        mProgressBar.setVisibility(View.GONE);
    }


    /**
     * Unregisters before unbinding so no UserInfo event runs setData on views whose fields have
     * just been cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Fragments switched by show and hide get no onResume, so the page is refreshed here each time
     * it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from login, settings or member screens shows
        // current state.
        setData();
    }

    /**
     * 监听登录状态的改变进行页面的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoStateChange(UserInfo event) {
        // Runs on the main thread as declared, which setData needs because it changes views.
        setData();
    }

    //跳转页面，并传递参数
    public void startActivityAndData(Class activity) {
        // The intent is built before the null check; with no loaded user the method returns and
        // nothing opens.
        Intent intent = new Intent(mContext, activity);
        if (mBodyBean == null) {
            return;
        }
        // The receiving screen gets the head image address, nickname and uname under these keys.
        intent.putExtra("head", mBodyBean.getHead());
        intent.putExtra("nickname", mBodyBean.getNickname());
        intent.putExtra("uname", mBodyBean.getUname());
        startActivity(intent);
    }
    /**
     * Handles only tv_ILive; the binder calls this overload without a view, so it needs no id
     * check.
     */
    @OnClick(R.id.tv_ILive)
    public void onViewClicked() {
        mContext.startActivity(new Intent(mContext, LivePushActivity.class));
    }

    @OnClick({R.id.avantor_mefragment, R.id.scanning,    R.id.legal_cost_ll, R.id.tv_ogc_land, R.id.gg, R.id.setting_per_forward, R.id.icontactus_per_forward, R.id.btn_log, R.id.btn_reg, R.id.mytransaction, R.id.rl_my_ask, R.id.rl_my_consultation, R
            .id.collection, R.id.lawyer_cer, R.id.lawyer_tixian, R.id.employ_cer, R.id.opening_head_num, R.id.rl_money_manager, R.id.rl_Memberr,
            R.id.rl_share, R.id.rl_columen_manager, R.id.rl_falv_per, R.id.rl_subscribe, R.id.fr_shopcar})
    public void onViewClicked(View view) {

        // Most entries call checkLogin with true and return when it fails. Transactions, settings,
        // contact, register, legal cost, share and legal statement open regardless of login.
        switch (view.getId()) {
            case R.id.tv_ogc_land:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                // userIsReal is compared as text, so a numeric 1 and the string "1" both open the
                // block chain screen; any other value opens real-name verification first.
                if("1".equals(""+PhoneLiveApplication.userIsReal)){
                    startActivity(new Intent(getActivity(),BlockChainActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),RealNameActivity.class));
                }

                break;
            case R.id.rl_subscribe:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                startActivity(new Intent(getActivity(), MySubscribeActivity.class));
                break;
            case R.id.collection:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                startActivity(new Intent(getActivity(), NewMyCollectiionActivity.class));
                break;
            case R.id.gg:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                //会员
                startActivityAndData(MemberActivity.class);
                break;

            case R.id.scanning:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, ScanActivity.class));
                break;

            case R.id.rl_my_ask:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyAskListActivity.class));
                break;
            case R.id.rl_money_manager:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, WealthManagementActivity.class));
                break;
            case R.id.mytransaction:
                startActivity(new Intent(mContext, MeLiveMainActivity.class));
                break;
            // checkLogin is passed false here because the not-logged-in branch opens the login
            // screen itself.
            case R.id.btn_log: {
                //判断是否登陆
                if (PhoneLiveApplication.checkLogin(mContext, false)) {
                    startActivityAndData(PerInfoActivity.class);
                } else {//跳到独立登陆注册页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }
            // Unlike the login button, the avatar does nothing extra when checkLogin fails; it
            // just returns.
            case R.id.avantor_mefragment:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                startActivityAndData(PerInfoActivity.class);
                break;

            case R.id.setting_per_forward:
                startActivity(new Intent(getActivity(), MeSettingActivity.class));
                break;
            case R.id.icontactus_per_forward:
                // Opens the dialer with the number filled in; the user still has to place the
                // call.
                callPhone("01012345678");
                break;
            case R.id.btn_reg:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;

            case R.id.rl_my_consultation:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                //我的咨询 列表
                mContext.startActivity(new Intent(mContext, MyConsultationActivity.class));
                break;

            case R.id.lawyer_cer:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                Intent intent = new Intent(mContext, LawyerCertifiActivity.class);
                // The certification screens receive a type extra: lawyer 2, employee 1, opening
                // head number 3.
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                break;

            case R.id.lawyer_tixian:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
               mContext.startActivity(new Intent(mContext, LawyerWithdrawalActivity.class));
                break;
            case R.id.employ_cer:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                Intent intent1 = new Intent(mContext, EmployCertifiActivity.class);
                intent1.putExtra("type", 1);
                mContext.startActivity(intent1);
                break;
            case R.id.opening_head_num:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                Intent intent3 = new Intent(mContext, OpenHeadNumActivity.class);
                intent3.putExtra("type", 3);
                mContext.startActivity(intent3);
                break;
            case R.id.legal_cost_ll:
                Intent intent4 = new Intent(mContext, LegalCostActivity.class);
                mContext.startActivity(intent4);
                break;
            case R.id.rl_Memberr:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                //会员
                startActivityAndData(MemberActivity.class);
                break;
            case R.id.rl_share:
                //分享应用
                ShareUtils.share("汇聚法治力量,传播法治声音", ApiUrls.appIconUrl, "0", "汇聚法治力量\n传播法治声音\n共建法治社保\n圆梦法治中国", getActivity());
                break;
            case R.id.rl_columen_manager:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, AllChannelActivity.class));
                break;
            case R.id.rl_falv_per:
                startActivity(new Intent(getActivity(), LegalStatementActivity.class));
                break;
            case R.id.fr_shopcar:
                if (!PhoneLiveApplication.checkLogin(mContext, true)) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
        }
    }

    /**
     * 打电话的方法
     */
    public void callPhone(String mobile) {
        // ACTION_DIAL only shows the dialer, so no call permission is needed for this intent.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    /**
     * permissions and grantResults are parallel arrays; an empty grantResults, as on a cancelled
     * request, skips the loop and shows nothing. Only the first denied permission is examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //若当前申请的权限被拒绝，则判断是否勾选了不再提示
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    //勾选了不再提示则弹出对话框，点击去授权后跳到该应用的设置界面
                    LogUtils.log("aa", "勾选了不再提示");
                    //若当前申请的权限被拒绝，则弹出Dialog提示用户前往应用信息界面进行授权
                    new AlertDialog.Builder(getActivity(),android.R.style.Theme_Material_Light_Dialog_Alert)
                            .setMessage("对不起，您设置了不再提示权限，导致不能下载更新，请您到手机系统设置中手动授权")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //调用系统应用信息界面，使用户赋权
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Builds a package: URI for this app so the settings screen
                                    // opens on its own details page.
                                    Uri uri = Uri.fromParts("package", PhoneLiveApplication.getAppContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消",null).show();
                }
                return;//只要有一个权限被拒绝，就不在执行循环内代码了
            }
        }
    }
}
