/*
 * Holds the server endpoint addresses the app calls, as static strings. Most entries are built by
 * adding a route to apiBaseUrl. Two static-page and image entries are built from apiRootUrl, and
 * two are absolute addresses on another host. All values are computed once, in declaration order,
 * when the class is first initialized, so each derived entry keeps the base as it stood at that
 * moment. Several names resolve to the same route.
 */
package com.valtara.com.app;

/**
 * 接口地址
 * 
 */
public class ApiUrls {

    /**
     * These two are absolute addresses on a separate secure host with its own port. They are not
     * built from apiBaseUrl, so changing the base leaves them as they are.
     */
    public static String changeUserCoverUrl = "https://app.alpha.example:8443/financenews/api/v2/auth/change_user_cover";
    public static String getUserInfoUrl = "https://app.alpha.example:8443/financenews/api/v2/auth/get_user_info";

    /**
     * Root for most routes below. Static initializers run in textual order, so this line must stay
     * above every field that joins onto it. Reassigning apiBaseUrl at run time does not update
     * strings already built: loginUrl, for example, keeps the old prefix.
     */
    public static String apiBaseUrl = "http://api.beta.example/api/index.php/v19/";
    /**
     * Same host as apiBaseUrl but one level higher in the path. Only aboutUsPageUrl and appIconUrl
     * near the end are built from it.
     */
    public static String apiRootUrl = "http://api.beta.example/api/";

    //我的
    public static String meApiBaseUrl = "http://me.gamma.example/api/";

    // 发送短信验证码
    public static String smsCodeUrl = apiBaseUrl + "cjvuser/smscode";

    // 填写注册信息
    public static String regUrl = apiBaseUrl + "cjvuser/reg";

    // 找回密码发送短信验证码
    public static String cpSmsCodeUrl = apiBaseUrl + "cjvuser/cpsmscode";

    //登录
    public static String loginUrl = apiBaseUrl + "cjvuser/login";

    // 获取用户信息
    public static String userInfoUrl = apiBaseUrl + "cjvuser/userinfo";

    // 绑定
    public static String bindUrl = apiBaseUrl + "cjvuser/bind";

    // 找回密码
    public static String findPassUrl = apiBaseUrl + "cjvuser/findpass";

    // 修改密码
    public static String changePassUrl = apiBaseUrl + "cjvuser/changepass";

    // 刷新数据
    public static String refreshUrl = apiBaseUrl + "cjvuser/reflush";

    // 上传头像
    public static String headUpUrl = apiBaseUrl + "cjvuser/headup";

    // 修改昵称
    public static String changeNickUrl = apiBaseUrl + "cjvuser/changenick";

    /**
     * Resolves to exactly the same route as cpSmsCodeUrl above, so either name reaches the same
     * endpoint.
     */
    public static String cpSmsCodeAltUrl = apiBaseUrl + "cjvuser/cpsmscode";

    public static String mySubListUrl = apiBaseUrl + "cjv5/mysub_list";

    //订阅
    public static String subscribeToUrl = apiBaseUrl + "cjv5/subscribe_to";

    // 点评
	public static String vCommentUrl = apiBaseUrl + "cjv5/v_comment";

	//点评列表
	public static String vCommentListUrl = apiBaseUrl + "cjv5/v_comment_list";

	/**
	 * These two use the order segment in place of cjv5. The segment before the slash is part of
	 * the path and must match what the server expects.
	 */
	public static String spCommentUrl = apiBaseUrl + "order/sp_comment";

	public static String getOrderNowUrl = apiBaseUrl + "order/get_order_now";

	//视频详情地址获取
	public static String vDetailRedirectUrl = apiBaseUrl + "cjv5/vdetail_url";

	public static String subscriptionDetailsUrl = apiBaseUrl + "cjv5/Subscription_Details";
	//订阅列表
	public static String subscribeListUrl = apiBaseUrl + "cjv5/subscribe_list";
	//点击订阅
	public static String subscribeToCopyUrl = apiBaseUrl + "cjv5/subscribe_to";
    public static String vDetailUrl = apiBaseUrl + "cjv5/vdetail";
    //购物车列表
	public static String shoppingDetailsUrl = apiBaseUrl + "cart/get_shopping_details";
    //加入购物车
	public static String  addCartUrl = apiBaseUrl + "cart/add_cart";
    //点赞
	public static String  vOkUrl = apiBaseUrl + "cjv5/v_ok";
	/**
	 * Declared final, but it is not a compile-time constant because apiBaseUrl is not final. The
	 * value is fixed when the class initializes rather than being inlined into callers.
	 */
	public static final String newVDetailUrl = apiBaseUrl + "cjv5/newvdetail";
    //开启关闭用户收藏
	public static String uFavUrl = apiBaseUrl + "cjv5/u_fav";
	/**
	 * These four differ only in their last path segment. videoSecAltUrl further down resolves to
	 * the same route as videoSecUrl.
	 */
	public static String videoSecUrl = apiBaseUrl + "cjv5/video_sec";
	public static String videoYdylUrl = apiBaseUrl + "cjv5/video_ydyl";
	public static String videoLjUrl = apiBaseUrl + "cjv5/video_lj";
	public static String videoArtUrl = apiBaseUrl + "cjv5/video_art";

	//视频列表
	public static String videoListUrl = apiBaseUrl + "cjv5/video_list";

	public static final String yjUrl = apiBaseUrl + "cjv5/yj";
	//视频播放评论详情列表
	public static final String vhfCommentListUrl = apiBaseUrl + "cjv5/vhf_comment_list";
	//视频评论详情列表评论点赞
	public static final String vcomentOkUrl = apiBaseUrl + "cjv5/vcoment_ok";
	public static String videoDiscoveryUrl = apiBaseUrl + "cjv5/video_discovery";
	public static String videoHotUrl = apiBaseUrl + "cjv5/video_hot";
	/**
	 * Final and non-final entries are mixed here. Other code can reassign only the non-final ones,
	 * so a value read later may not be the one shown.
	 */
	public static final String addVideoHitsUrl = apiBaseUrl + "cjv5/addvideohits";
	//视频播放评论详情列表
	public static final String newCommentListUrl = apiBaseUrl + "cjv5/new_comment_list";
	//视频详情列表点赞
	public static String vcomentOkAltUrl = apiBaseUrl + "cjv5/vcoment_ok";

    /**
     * Entries from here mix the cjv_now and seeding segments. nowListJpUrl and nowListUrl sit in
     * different segments despite their similar names, so choose by the full path.
     */
    public static String nowIndexUrl = apiBaseUrl + "cjv_now/now_index";
	public static String seedingAddUrl = apiBaseUrl + "seeding/seedingadd";
	public static String nowListJpUrl = apiBaseUrl + "seeding/now_list_jp";
	/**
	 * nowListAltUrl near the end resolves to this same route, declared final there.
	 */
	public static String nowListUrl = apiBaseUrl + "cjv_now/now_list";

    //打赏
	public static String giveRewardUrl = apiBaseUrl + "reward/give_reward";
	public static final String seedingVideoDetailUrl = apiBaseUrl + "seeding/now_videodetail";

	/**
	 * Registration, login and the program list use the suixinbologin segment, while the room,
	 * group, member and heartbeat entries use suixinbo. The two prefixes give different paths.
	 */
	public static String suixinboRegistUrl = apiBaseUrl + "suixinbologin/regist";

	public static String getRoomListUrl = apiBaseUrl + "suixinbo/get_roomlist";
	public static String suixinboLoginUrl = apiBaseUrl + "suixinbologin/login";
	public static String getGroupsInfoUrl = apiBaseUrl + "suixinbo/get_groups_info";
	public static String reportMemIdUrl = apiBaseUrl + "suixinbo/report_memid";
    public static String heartbeatUrl = apiBaseUrl + "suixinbo/heartbeat";
	public static String getRoomMemberListUrl = apiBaseUrl + "suixinbo/get_roommemberlist";//获取群员数据
	//获取节目表
	public static String getProgramsUrl = apiBaseUrl + "suixinbologin/get_programs";
	//主播简介
	public static String hostDesUrl = apiBaseUrl + "seeding/host_des";
    //主播直播列表
	public static String zbListUrl = apiBaseUrl + "seeding/zb_list";
	/**
	 * Resolves to the same route as zbListUrl just above.
	 */
	public static String zbListAltUrl = apiBaseUrl + "seeding/zb_list";
	//关键词搜索
	public static String kwordUrl = apiBaseUrl + "cjv5/kword";
	//搜索
	public static String vSearchUrl = apiBaseUrl + "cjv5/v_search";
    //我的自选
	public static String myStockUrl = apiBaseUrl + "cjvuser/mystock";
    /**
     * The route text is qx_oder exactly as written. Any edit to the string changes the path the
     * request is sent to.
     */
    public static String qxOrderUrl = apiBaseUrl + "cart/qx_oder";
    public static String removeOrderUrl = apiBaseUrl + "cart/remove_order";
	//确认订单
    public static String qrOrderUrl = apiBaseUrl + "get_pay/qr_order";
    /**
     * Payment-related entries are spread over the get_pay, order, orderdetail and cart segments.
     * The segment cannot be inferred from the field's purpose and must be kept per entry.
     */
    public static String toPayUrl = apiBaseUrl + "get_pay/topay";
    public static String getZtUrl = apiBaseUrl + "order/get_zt";
    public static String virtualOrderUrl = apiBaseUrl + "orderdetail/virtual_order";
    public static String submitOrderUrl = apiBaseUrl + "orderdetail/submit_order";
    public static String toPayShowUrl = apiBaseUrl + "get_pay/to_pay_show";
    public static String getFindLikeUrl = apiBaseUrl + "cart/get_find_like";
    public static String paySuccPageUrl = apiBaseUrl + "get_pay/succpage";
    //个人地址
    public static String readAddressUrl = apiBaseUrl + "orderdetail/read_address";
	public static String getAreasUrl = apiBaseUrl + "orderdetail/get_areas";
    //添加地址
	public static String addAddressUrl = apiBaseUrl + "orderdetail/add_address";
	//更新地址
	public static String updateAddressUrl = apiBaseUrl + "orderdetail/update_address";
    //删除地址
	public static String removeAddressUrl = apiBaseUrl + "orderdetail/remove_address";
    //默认地址
	public static String defaultAddressUrl = apiBaseUrl + "orderdetail/default_address";
    //物流信息
	public static String tracesInfoUrl = apiBaseUrl + "cjvuser/tracesinfo";
	public static final String vHotUrl = apiBaseUrl + "cjv5/v_hot";


    public static String videoNalUrl = apiBaseUrl + "cjv5/video_nal";
    //顶部导航
	public static String proIndexNavUrl = apiBaseUrl + "pro_index/nav";
	public static String videoIndexAllUrl = apiBaseUrl + "cjv5/video_index_all";
    //我的订阅
	public static String mySubsUrl = apiBaseUrl + "cjv5/mysubs";//获取我的订阅
	public static String secInfoUrl = apiBaseUrl + "cjv5/secinfo";
	
	//广告图
    public static String topAdUrl = apiBaseUrl + "cjv5/top_ad";
	/**
	 * Same route as videoSecUrl declared earlier, and also non-final.
	 */
	public static String videoSecAltUrl = apiBaseUrl + "cjv5/video_sec";

	public static String specilUrl = apiBaseUrl + "cjv5/specil";
	public static String proIndexIndexNavUrl = apiBaseUrl + "pro_index/index_nav";
	public static String sInfoUrl = apiBaseUrl + "cjv5/sinfo";
	public static String rollUrl = apiBaseUrl + "cjv5/roll";
    //订单
	public static String readOrderUrl = apiBaseUrl + "orderdetail/read_order";
    //订单详情
	public static String readOrderDesUrl = apiBaseUrl + "orderdetail/read_order_des";
	public static String rewardGainUrl = apiBaseUrl + "reward/reward_gain";
	//从购物车中移除
    public static String removeCartUrl = apiBaseUrl + "cart/remove_cart";
	//我的收藏
    public static String myFavUrl = apiBaseUrl + "cjv5/myfav";
	/**
	 * uFavAltUrl just below resolves to the same route as uFavUrl. Unlike its cart neighbours,
	 * this entry is final and cannot be reassigned.
	 */
	public static final String readCartUrl = apiBaseUrl + "cart/read_cart";
	//收藏
    public static String uFavAltUrl = apiBaseUrl + "cjv5/u_fav";

    public static String vipAddUrl = apiBaseUrl + "cjvip/vipadd";
    public static String vipInfoUrl = apiBaseUrl + "cjvip/vipinfo";

    public static String giveRechargeUrl = apiBaseUrl + "seeding/give_recharge";

	public static String baseInfoInitUrl = apiBaseUrl + "baseinfo/init";
	public static String rewardRecordUrl = apiBaseUrl + "reward/reward_record";

	//删除自选股
    public static String delStockUrl = apiBaseUrl + "cjvuser/delstock";
    //添加自选股
	public static String addStockUrl = apiBaseUrl + "cjvuser/addstock";
    //搜索查询股票
	public static String searchStockUrl = apiBaseUrl + "cjvuser/search";
    //获取热搜股票
	public static String hotStockUrl = apiBaseUrl + "cjvuser/hotstock";

    //分享视频页
	public static final String shareVideoUrlPrefix = apiBaseUrl + "share/index?vid=";
	/**
	 * The share prefix just above ends at the vid= query key, so a caller appends the video id
	 * directly. For example, id 42 gives the base plus share/index?vid=42.
	 */
	public static final String rewardGainNewUrl = apiBaseUrl + "reward/reward_gain_new";

	// 上报支付状态
	public static final String appUpdateOrderStatusUrl = apiBaseUrl+"cjvip/app_update_order_status";

    //关于我们
	public static final String aboutUsPageUrl = apiRootUrl + "data/staticpage/aboutus.html";
	/**
	 * Built from apiRootUrl, so it points to a static file outside the route tree under
	 * apiBaseUrl.
	 */
	public static final String appIconUrl = apiRootUrl + "data/img/icon_app.png";


    /**
     * These cjv_now routes keep mixed-case names such as upInnum and requestConnect. Many servers
     * treat paths as case-sensitive, so the exact casing matters.
     */
    public static String upInnumUrl = apiBaseUrl + "cjv_now/upInnum";
	public static String requestConnectUrl = apiBaseUrl + "cjv_now/requestConnect";
	public static String contZbUrl = apiBaseUrl + "cjv_now/contZb";

	public static String uGetConnectUrl = apiBaseUrl + "cjv_now/uGetConnect";
	public static String uGurlUrl = apiBaseUrl + "cjv_now/uGurl";

	/**
	 * The field name says uClose, but the path segment is ucloseConnect with a lower-case c.
	 */
	public static String uCloseConnectUrl = apiBaseUrl + "cjv_now/ucloseConnect";
	/**
	 * Same route as nowListUrl. This copy is final, while nowListUrl is not.
	 */
	public static final String nowListAltUrl = apiBaseUrl + "cjv_now/now_list";

	public static final String upRealInfoUrl = apiBaseUrl + "cjvuser/upRealinfo";
	/**
	 * The ogcoin segment starts here and continues with history, visite and descrp further down.
	 */
	public static final String coinIndexUrl = apiBaseUrl + "ogcoin/coinIndex";
	//领取金币
	public static final String getCoinUrl = apiBaseUrl + "ogcoin/getcoin";
	public static final String sortDataUrl = apiBaseUrl + "ogcoin/sortdata";
	public static final String mySpaceUrl = apiBaseUrl + "ogcoin/myspace";
	public static final String dutyListUrl = apiBaseUrl + "ogcoin/dutylist";


	public static final String navUrl = apiBaseUrl + "cjv_now/nav";

	public static final String nowNListUrl = apiBaseUrl + "cjv_now/now_nlist";
	public static final String coinHistoryUrl = apiBaseUrl + "ogcoin/history";
	public static final String coinVisiteUrl = apiBaseUrl + "ogcoin/visite";
	public static final String coinDescrpUrl = apiBaseUrl + "ogcoin/descrp";
	public static final String shareLogUrl = apiBaseUrl + "cjv5/sharelog";

	//获取律师列表
	public static final String lawyerListUrl = apiBaseUrl + "cjv5/lawyer_list";
	public static final String staffCertUrl = apiBaseUrl + "cjv5/staff_cert";
	public static final String lawyerCertUrl = apiBaseUrl + "cjv5/lawyer_cert";
	public static final String applySourceUrl = apiBaseUrl + "cjv5/apply_source";
	//获取律师信息
	public static final String lawyerInfoUrl = apiBaseUrl + "cjv5/lawyer_info";
	/**
	 * 大赛列表
	/** */
	public static final String examListUrl = apiBaseUrl + "cjv5/exam_list";
	/**
	 * 大赛信息
	/** */
	public static final String examInfoUrl = apiBaseUrl + "cjv5/exam_info";
	/**
	 * 普法数据
	/** */
	public static final String pufaInfoUrl = apiBaseUrl + "cjv5/pufa_info";
	/**
	 * 认证结果
	/** */
	public static final String certInfoUrl = apiBaseUrl + "cjv5/cert_info";
	public static final String staffInfoUrl = apiBaseUrl + "cjv5/staff_info";
	public static final String examQuestionUrl = apiBaseUrl + "cjv5/exam_question";
	public static final String examAddUrl = apiBaseUrl + "cjv5/exam_add";

	public static final String examAnswerInfoUrl = apiBaseUrl + "cjv5/exam_answer_info";

	/**
	 * 提现
	/** */
	public static final String lawyerTxAddUrl = apiBaseUrl + "cjv5/lawyer_tx_add";

	/**
	 * 提现列表
	/** */
	public static final String lawyerTxListUrl = apiBaseUrl + "cjv5/lawyer_tx_list";

	/**
	 * Same route as giveRechargeUrl. This copy is final while the earlier one is not, so only the
	 * earlier one can be reassigned.
	 */
	public static final String giveRechargeAltUrl = apiBaseUrl + "seeding/give_recharge";

	public static final String userZxAddUrl = apiBaseUrl + "cjv5/user_zx_add";
	public static final String roomSmsAddUrl = apiBaseUrl + "cjv5/roomsms_add";
	public static final String mySmsListUrl = apiBaseUrl + "cjv5/mysms_list";
	public static final String myZxListUrl = apiBaseUrl + "cjv5/myzx_list";
	//获取价格
	public static final String zxPriceUrl = apiBaseUrl + "cjv5/zxprice";

	/**
	 * The path segment is creatsms as written, which differs from the field name.
	 */
	public static final String createSmsUrl = apiBaseUrl + "cjv5/creatsms";
	public static final String daijiaoUrl = apiBaseUrl + "cjv5/daijiao";
	public static final String getSmsRoomUrl = apiBaseUrl + "cjv5/getsmsroom";
	public static final String myDaijiaoListUrl = apiBaseUrl + "cjv5/mydaijiao_list";
	public static final String myConUrl = apiBaseUrl + "cjv5/mycon";
	public static final String getStaffInfoUrl = apiBaseUrl + "cjv5/getstaffinfo";

	//短信回复
	public static final String smsBackUrl = apiBaseUrl + "cjv5/sms_back";
	// Refund request for a consultation room
	public static final String smsRefundUrl = apiBaseUrl + "cjv5/sms_tuikuan";

}
