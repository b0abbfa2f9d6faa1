/*
 * Holds the app's HTTP endpoint addresses as static strings, most of them a path appended to the
 * base that getMode() returns, which is URL_RELEASE. Every concatenation runs once, top to bottom,
 * when the class is initialized, so each derived field keeps the base as it was at that moment. A
 * few entries use another base (URL_H5, URL_Pay) or are absolute addresses on outside hosts.
 * isDebug and getLog() are a separate flag that is read at call time rather than fixed at
 * initialization.
 */
package com.taltaria.gamebox.network;

/**
 * Never instantiated for its data: every member is static, so callers read fields such as
 * HttpUrl.login_url directly.
 */
public class HttpUrl {

    /**
     * Must stay declared above every field that calls getMode(). Static fields initialize in
     * textual order, and a read before this initializer runs sees null, so a field would become
     * "null" + "site/get", which is "nullsite/get". It is not final, but reassigning it later
     * changes only future getMode() calls, never the endpoint strings already built.
     */
    public static String URL_RELEASE = "https://api.lemaokj.com/box/";
    /**
     * Prefix for wxpay_url and alipay_url. Those two copy it once during class initialization, so
     * a later assignment here does not reach them.
     */
    public static String URL_Pay = "";
    /**
     * Base for get_auth_code, which concatenates this field directly instead of calling getMode().
     * It must stay declared before that field for the same initialization-order reason as
     * URL_RELEASE.
     */
    public static String URL_H5 = "https://sdk.lemaokj.com/";

    /**
     * Not built from getMode(), so it does not follow changes to URL_RELEASE.
     */
    public static String Weburl = "https://api.lemaokj.com/box/#/";

    public static final String URL_WWW = "";

    /**
     * Worked example: the base ends in "/box/" and this path is "site/get", giving
     * ".../box/site/get". The trailing slash on the base is why every appended path here starts
     * without one.
     */
    public static final String getLoginLogo = getMode() + "site/get";
    public static final String get_sp_adv= getMode()+"user/cpsinfo";
    public static final String get_img = getMode() + "user/getloading";
    public static final String getcheckBinding = getMode() + "user/phoneBangState";
    public static final String getchangeBinding = getMode() + "user/jieBinding";
    public static final String getRebateMessage = getMode() + "gm/checkFanli";
    public static final String submitRebateInfo = getMode() + "gm/applyFanli";
    public static final String getRebateRecord = getMode() + "gm/listFanli";

    /**
     * 优惠券记录
     */
    public static final String COUPON_VOPEN = getMode() + "Coupon/vopen";

    /**
     * 账号交易 预售数据
     */
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    public static final String DEAL_LIST_H5 = getMode() + "gameindex/h5transactionlists";
    /**
     * 交易承接记录
     */
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    /**
     * 交易详情
     */
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    /**
     * 搜索游戏
     */
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";

    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";

    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";

    public static final String DEALSELL_OFF = getMode() + "transaction/off";

    /**
     * Distinct from yzm_url ("User/yzm") in both segment case and suffix, so the two are separate
     * endpoints as strings.
     */
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";

    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";

    /**
     * Not final, unlike its neighbours, so other code may overwrite it and later readers of this
     * field will see the new value.
     */
    public static String get_authorization_url = getMode() + "user/sdkQuickLogin";

    /**
     * Same path as alipay_url, but prefixed by getMode() rather than URL_Pay, so the two strings
     * match only if those bases are equal.
     */
    public static final String DEAL_Alipay = getMode() + "Alipay/alipay";
    public static final String AND_DEAL_Alipay = getMode() + "Alipay/and_alipay";
    public static final String AND_WX_RESULT = getMode() + "Wxpay/result";
    /**
     * Same path as wxpay_url, but on the getMode() base instead of URL_Pay.
     */
    public static final String DEAL_WXPAY = getMode() + "Wxpay/wxpay";
    public static final String AND_DEAL_WXPAY = getMode() + "Wxpay/and_wxpay";

    /**
     * Holds the same string as Game_Type_All, since both append "Generalgame/gamestypes" to the
     * same base.
     */
    public static final String url_game_Type = getMode() + "Generalgame/gamestypes";
    /**
     * Differs from get_classification_url only in its first segment ("gameindex" versus
     * "Generalgame"), so the two are not interchangeable.
     */
    public static final String All_Get_Game = getMode() + "gameindex/alltypegame";
    public static final String Game_Details_Send_Score = getMode() + "game/gamescore";
    public static final String get_My_Compaint = getMode() + "Userexpand/myquestion";
    public static final String getInvateMessage = getMode() + "welcome/about";
    public static final String get_gamedetails_changegame = getMode() + "Generalgame/gamechange";
    public static final String get_synewgame_url = getMode() + "game/homegamelists";
    public static final String GET_NOVICE_TASK = getMode() + "Task/Junior";
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";
    public static final String GET_DAILY_TASK = getMode() + "Task/daily";
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";
    public static final String Game_Type_All = getMode() + "Generalgame/gamestypes";
    public static final String LookUp_Game_All = getMode() + "Generalgame/toSearchall";
    public static final String LookUP_Hot_Game = getMode() + "Generalgame/search";


    /**
     * 主页推荐游戏
     */

    public static String get_type_game = getMode() + "game/allTypeGame";
    public static String get_download_url = getMode() + "one/game";
    public static String get_slide_url = getMode() + "game/gameSlide";
    public static String get_newgame_url = getMode() + "game/newgame";
    public static String get_vouchers_url = getMode() + "Pay/djq_remain";
    /**
     * Same value as get_ranking_url; both resolve to "Generalgame/gamepk" on the release base.
     */
    public static String get_hotgame_url = getMode() + "Generalgame/gamepk";
    public static String get_recommend_url = getMode() + "game/index";
    public static String get_classification_url = getMode() + "Generalgame/alltypegame";
    public static String get_ranking_url = getMode() + "Generalgame/gamepk";
    public static String get_server_url = getMode() + "Generalgame/getserver";
    public static String get_search_url = getMode() + "game/toSearch";
    public static String get_gamedetail_url = getMode() + "Generalindex/gamedetails";
    /**
     * The only field in this group on the URL_H5 host, so it does not move with URL_RELEASE or
     * getMode().
     */
    public static String get_auth_code =URL_H5+ "app/user/get_auth_code";


    public static String get_gamedetailcomments_url = getMode() + "Comments/get";
    public static String get_new_game_url = getMode() + "Game/getNewGameList";
    public static String get_answer_comment = getMode() + "h5comments/get";
    public static String get_Segamedetailcomments_url = getMode() + "Comments/listscomments";
    public static String get_likegamedetailcomments_url = getMode() + "Comments/good";
    /**
     * Pairs with get_likegamedetailcomments_url. The action segment "good" is identical, and only
     * the "H5comments" versus "Comments" controller differs. The same pattern holds for the
     * listscomments pair below.
     */
    public static String get_H5likegamedetailcomments_url = getMode() + "H5comments/good";
    public static String send_gamedetailcomments_url = getMode() + "Comments/and_commit";
    public static String send_h5gamedetailcomment_url=getMode()+"H5comments/commit";
    public static String get_gamedetails_comment = getMode() + "Generalindex/gameshequ";
    public static String get_H5Segamedetailcomments_url = getMode() + "H5comments/listscomments";


    //用户普通注册url
    public static String normal_register_url = getMode() + "user/GeneralReg";

    /**
     * Starts with upper-case "User" while most account paths here use "user". The strings differ,
     * so any case matching is up to the server.
     */
    public static String yzm_url = getMode() + "User/yzm";

    public static String forgetpwd_url = getMode() + "user/forgetPassword";

    //用户手机号注册URL
    public static String phone_register_url = getMode() + "user/register";

    //用户短信验证码登陆
    public static String login_sms_url = getMode() + "user/loginBySms";

    //用户登陆信息
    public static String login_url = getMode() + "User/login";

    /**
     * 实名认证
     */
    public static String getAuthentication = getMode() + "user/is_check";

    /**
     * 提交认证信息
     */
    public static String setAuthentication = getMode() + "user/idcheck";

    public static String getCode = getMode() + "gift/getCode";

    public static String getMygift = getMode() + "user/mygift";

    public static String getBinding = getMode() + "user/phoneBinding";

    public static String getGameDetialGiftBag= getMode()+"game/gameGift";

    public static String getMessage1= getMode()+"Information/news";
    public static String getMessage2= getMode()+"Information/activitys";
    public static String getMessage3= getMode()+"Information/raiders";

    public static String getMessage4= getMode()+"Information/beauty";

    /**
     * Same string as get_h5_game_server further down, both ending in "game/h5detailserver".
     */
    public static String get_game_H5server_url = getMode() + "game/h5detailserver";


    /**
     * game详情服务器
     */
    public static String get_game_server_url = getMode() + "Generalgame/detailserver";

    /**
     * 游戏详情介绍  推荐游戏
     */
    public static String get_gameDetailsInfomation_url = getMode() + "game/getInfomation";

    /**
     * 修改名字url
     */
    public static String get_changename_url = getMode() + "user/setName";

    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";

    /**
     * 提现ptb申请url
     */
    public static String get_getptb_url = getMode() + "user/get_money";

    /**
     * set  PASS
     */
    public static String set_pass_url = getMode() + "user/setPass";

    /**
     * 联系客服
     */
    public static String get_customer_url = getMode() + "user/about";

    public static String agreement_url = getMode() + "user/information";

    public static String privacy_url = getMode() + "user/yinsi";

    /**
     * Takes URL_Pay instead of getMode() as its base, so it is unaffected by URL_RELEASE.
     */
    public static String wxpay_url = URL_Pay + "Wxpay/wxpay";

    /**
     * Month-card payment is built on getMode(), unlike wxpay_url just above, so changing one base
     * leaves the other unchanged.
     */
    public static String wxvippay_url = getMode() + "Monthcard/weixin";

    public static String alipay_url = URL_Pay + "Alipay/alipay";

    /**
     * Counterpart of wxvippay_url on the same base, with "alipay" as the final segment.
     */
    public static String aliViPpay_url = getMode() + "Monthcard/alipay";


    //JZ支付
    public static String JZpay_url = getMode() + "jzpay/pay";


    //折扣查询
    public static String search_ptb_url = getMode() + "Pay/index";

    /**
     * ptb账户明细记录
     */
    public static String ptb_record_url = getMode() + "Pay/ptbRecord";
    /**
     * ptb游戏明细记录
     */
    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";

    /**
     * 获取邀请码界面url
     */
    public static String get_invate_url = getMode() + "Invited/getlist";

    /**
     * 检测更新Android
     */
    public static String get_update_url = getMode() + "update/versionCode";

    //Jpush

    public static String get_jpush_url = "Apicloud/Getjpush/start";
    public static String get_mall_index_url = getMode() + "Shop/index";
    public static String get_mall_detail_url = getMode() + "Shop/gift";
    public static String get_mall_list_url = getMode() + "Shop/listgift";
    /**
     * Record listing under "Shop/score". The score balance check is the separate "Shop/checkjf" in
     * get_mall_score_url.
     */
    public static String get_exchage_record_url = getMode() + "Shop/score";
    public static String get_Main_data = getMode() + "Generalindex/gameindex";
    public static String get_mall_dogift_url = getMode() + "Shop/dogift";
    public static String get_mall_score_url = getMode() + "Shop/checkjf";
    /**
     * The GoldCoin endpoints here and exchange_game_url sit under a different controller from the
     * Shop group around them, though on the same base.
     */
    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";
    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq";
    public static String put_address__url = getMode() + "Shop/addaddress";
    public static String get_make_score__url = getMode() + "Shop/task";
    public static String get_mall_sign__url = getMode() + "Shop/signin";
    public static String mall_gettask_url = getMode() + "Shop/gettask";
    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";

    /**
     * Absolute address on an external OAuth host, independent of URL_RELEASE and getMode().
     */
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";
    //微信请求url
    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    /**
     * Also absolute on an external host. Its query keys are fixed in the string, and nothing in
     * this class fills them.
     */
    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    //小号回收游戏列表
    public static final String get_recycle_game = getMode()+"OfficialTrans/gamelists";
    //小号回收 账号详情
    public static final String get_detail_account = getMode()+"OfficialTrans/xiaohaoInfo";
    //小号回收 记录列表
    public static final String get_recycle_record = getMode()+"OfficialTrans/trades";
    //我要回收 (小号赎回)
    public static final String redeem_accoutn = getMode()+ "OfficialTrans/redemption";
    //赚礼包 试玩任务
    public static final String get_try_task = getMode() + "Task/Trial";
    //赚礼包  任务详情
    public static final String get_try_task_detail = getMode() + "Task/trialInfo";
    //赚礼包  任务申请情况
    public static final String get_try_task_record = getMode() + "Task/logInfo";
    //赚礼包 承接任务
    public static final String accept_try_task = getMode() + "Task/getTrial";
    //赚礼包 任务领取奖励
    public static final String get_task_reward = getMode() + "Task/achieveTrial";
    //游记 专题详情
    public static final String get_topic_detail = getMode() + "Topic/indexInfo";
    //游记 专题评论发表
    public static final String send_topic_comment = getMode() + "Topic/addcooonets";
    //游记 专题评论列表
    public static final String get_topic_comment_detail = getMode() + "topic/listscomments";
    //游记 专题评论 点赞
    public static final String set_topic_comment_good = getMode() + "topic/good";
    //游记 专题往期列表
    public static final String get_past_topic = getMode() + "topic/indexList";
    //小视频 列表
    public static final String get_video_list = getMode() + "video/index";
    //小视频 我的足迹
    public static final String get_video_like_list = getMode() + "video/my_foot";
    //小视频 点赞
    public static final String set_video_good = getMode() + "video/good";

    /**
     * This community group is non-final, so any of these fields can be reassigned after
     * initialization without affecting the others.
     */
    public static String comment_commit = getMode() + "shequ/commit";
    public static String get_post_list = getMode() + "shequ/lists";
    public static String get_care_post_list = getMode() + "shequ/mylists";
    public static String collect_post = getMode() + "shequ/collect";
    public static String get_post_detail = getMode() + "shequ/commentsinfo";
    public static String delete_post = getMode() + "shequ/del";
    public static String get_post_comments = getMode() + "shequ/listscomments";
    public static String get_topic_list = getMode() + "shequ/topiclists";
    public static String get_collect_post = getMode() + "Userexpand/collectioncomments";
    public static String get_my_post = getMode() + "Userexpand/mycomments";
    public static String get_information_my = getMode() + "User/getinfo";
    public static String set_care = getMode() + "Userexpand/attention";
    public static String report_post = getMode() + "Userexpand/report";
    /**
     * 优惠券合集
     */
    public static String Counpon_Hall_Djq = getMode() + "coupon/center";
    /**
     * 我的优惠券记录
     */
    public static String Counpon_My_Record = getMode() + "coupon/mycoupons";
    /**
     * 领取优惠券
     */
    public static String Receive_Coupon = getMode() + "Coupon/getcoupon";
    /**
     * 首页 广告
     */
    public static String Get_Main_Record = getMode() + "game/appad";
    /**
     * 朋友圈转发
     */
    public static String share_post = getMode() + "Userexpand//makeshareurlcomments";
    /**
     * Fans and followed-user lists share the "Userexpand" controller with set_care and
     * report_post.
     */
    public static String get_fans_list = getMode() + "Userexpand/fans";
    public static String get_care_list = getMode() + "Userexpand/collect";

    /**
     * 预约模块
     */
    public static String get_book_game_list = getMode() + "booking/yuyuelist";
    public static String booking_game = getMode() + "booking/booking";
    public static String get_list_news = getMode() + "update/listnews";
    public static String set_news_read = getMode() + "update/news";
    public static String get_news_unread = getMode() + "update/weidu";
    /*
    新游 页面数据
     */
    public static String get_game_day = getMode() + "game/day";
    /**
     * The H5 versions of this and the next field are get_h5_game_week and get_h5_game_played,
     * which insert "h5" before the action name.
     */
    public static String get_game_week = getMode() + "game/week";
    public static String get_game_played = getMode() + "game/mygame";

    /**
     * 返利
     */
    public static String get_fanli_url = getMode() + "Update/fanliCollection";
    /**
     * Shares the "Generalindex" controller with get_gamedetail_url and get_gamedetails_comment.
     */
    public static String Game_Details_Fuli = getMode() + "Generalindex/gamedetailsfuli";
    //新人活动
    public static String get_new_activity = getMode() + "Generalindex/new_active";
    // 寻宝区域 数据请求
    /**
     * 推荐
     */
    public static final String get_coin_list_recommend = getMode() + "Treasure/index";
    /**
     *  热门
     */
    public static final String get_coin_list_hot = getMode() + "Treasure/hotindex";
    /**
     *  即将完成
     */
    public static final String get_coin_list_speed = getMode() + "Treasure/completeindex";
    /**
     * 主图
     */
    public static final String get_coin_rotation_image = getMode() + "Treasure/carousel";
    /**
     *  滚动
     */
    public static final String get_coin_top = getMode() + "Treasure/getlog";
    /**
     *  列表中数据
     */
    public static final String get_coin_details = getMode() + "Treasure/qinfo";
    /**
     *  当前期
     */
    public static final String get_coin_details_now = getMode() + "Treasure/logs";
    /**
     *  历史期
     */
    public static final String get_coin_details_history = getMode() + "Treasure/history";
    /**
     *  我的寻宝
     */
    public static final String get_coin_my_record = getMode() + "Treasure/user_logs";
    /**
     *  立即开寻宝
     */
    public static final String get_coin_start_prize = getMode() + "Treasure/treasure_info";
    /**
     *  领取寻宝宝箱  及寻宝余额
     */
    public static final String get_coin_add_prize = getMode() + "Treasure/get_treasure";
    /**
     *  提交购买申请  弹框数据
     */
    public static final String get_coin_buy_dialog = getMode() + "Treasure/qgetinfo";

    //H5 Game Box
    // 取游戏分类信息
    public static final String url_gameh5_Type = getMode() + "game/h5gamestypes";
    //H5		取首页desk
    public static final String get_synewgame_h5_url = getMode() + "game/h5homegamelists";
    //	H5取游戏分类
    public static String get_type_h5_game = getMode() + "game/h5allTypeGame";
    //	H5首页幻灯片获取
    public static String get_slide_h5_url = getMode() + "game/h5gameSlide";
    //	取新游推荐
    public static String get_newgame_urlh5 = getMode() + "game/h5newgame";
    // 	取热游戏推荐
    public static String get_hotgame_h5_url = getMode() + "game/h5gamepk";
    //取每日推荐
    public static String get_recommend_h5_url = getMode() + "game/h5index";
    //		H5获取游戏详细信息
    public static String get_h5_gamedetail_url = getMode() + "game/h5gameDetails";
    //	H5更多新游戏
    public static String get_h5_game_week = getMode() + "game/h5week";
    //	H5更多当日游戏
    public static String get_h5_game_day = getMode() + "game/h5day";
    //	H5更多玩过游戏
    public static String get_h5_game_played = getMode() + "game/h5mygame";
    //	H5游戏的推荐介绍
    public static String get_h5_game_infomation = getMode() + "game/h5getInfomation";
    //	H5游戏的区服获取
    public static String get_h5_game_server = getMode() + "game/h5detailserver";
    //    意见反馈上传图片
    public static String uploadiamge = getMode() + "File/uploadiamge";

    //VIP封装
    public static final String GET_VIP_PRICE = getMode() + "Monthcard/mc_get_day";
    /**
     * VIP status and reward come from the "Monthcard" controller, like wxvippay_url and
     * aliViPpay_url.
     */
    public static final String GET_VIP_STATUS = getMode() + "Monthcard/McStatus";
    public static final String GET_VIP_REWARD = getMode() + "Monthcard/getCoupon";
    public static final String GET_VOUCHER_RECORD = getMode() + "pay/gameDjqRecord";

    public static final String GET_CHANGE_GID = getMode() + "game/changeGid";
    /**
     * Like every getMode() field, this is fixed once during class initialization.
     */
    public static final String GET_COLLECTION_DETAIL = getMode() + "compilation/index";

    /**
     * 获取签到页面
     */
    public static final String URL_DAILY_ATTENDANCE = getMode() + "Qiandao/index";
    /**
     * Reads isDebug on every call, so unlike the URL fields it reflects assignments made after
     * class initialization. Declaring isDebug below this method is fine because no field
     * initializer here calls getLog().
     */
    public static boolean getLog() {
        return isDebug;
    }
    /**
     * Starts false. It is public and non-final, so any code may flip it, and the next getLog()
     * call returns the new value.
     */
    public static boolean isDebug=false;

    /**
     * Called by most field initializers above and below. Its own position in the file does not
     * matter, only that URL_RELEASE is set before the first such call.
     */
    public static String getMode() {
        return URL_RELEASE;
    }

    /**
     * Declared after getMode() but still initialized in the same class-initialization pass, after
     * every field above it.
     */
    public static final String get_service_charge = getMode() + "Transaction/game_xiaohao_lists";

    /**
     * Uses the same "Transaction" controller as get_service_charge, on the base captured during
     * initialization.
     */
    public static final String get_instructions_service_charge = getMode() + "Transaction/tran_instructions";
    //检查账号是否存在
    public static final String URL_CHECK_USER = getMode() + "user/checkuser";
    //账号密码 免登陆
    public static final String URL_TEL_LOGIN = getMode() + "user/telregister";
    // 	H5	刷新token
    public static final String URL_REFRESH_TOKEN = getMode()+"user/auto_login";
    /**
     * 取金券兑换
     */
    public static final String URL_GOLD_COUPON = getMode()+"goldCoin/couponlist";
    /**
     * 金币换券
     */
    public static final String URL_GOLD_TO_COUPON = getMode()+"goldCoin/exchangecoupon";
    /**
     * 某日的新游信息
     */
    public static final String URL_NEW_GAME_LIST = getMode()+"game/daynewgame";
    /**
     * 预售 648 代金券
     */
    public static final String URL_COUPON_PRE=getMode()+"gameindex/index648";
}
