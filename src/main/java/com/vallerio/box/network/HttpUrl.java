/*
 * Holds the app's server endpoint URLs as static strings, each made when the class loads by
 * joining a base with a relative path. host() rewrites the scheme and host of a base when the
 * box.api.host system property is set. The static block then builds URL_DEBU, URL_RELEASE and
 * URL_Pay from URL_WWW, and getMode() picks one of the first two by isDebug. Java runs static
 * initializers in textual order, so every constant below the block sees those bases already filled
 * in. Every string is fixed at class load, so changing isDebug or a base afterwards leaves all
 * URLs already built unchanged.
 */
package com.vallerio.box.network;

public class HttpUrl {


    //是否调试（根据你们的需求来）
    public static boolean isDebug = false;


    /**
     * Returns isDebug as it stands. Its initializer runs before the constants below, so every
     * getMode() URL is built while it is false and takes URL_RELEASE. Assigning isDebug later only
     * changes what getMode() and getLog() return from then on.
     */
    public static boolean getLog() {
        return isDebug;
    }


    /**
     * The one setting for the server: the system property "box.api.host" (e.g. "http://127.0.0.1:8080/"),
     * when set, takes the place of the scheme and host of every server URL the app calls. It is read
     * here, before the constants below are built.
     */
    public static String host(String url) {
        // host() is called only while this class loads, so the property must be set before HttpUrl
        // is first touched. Setting it later leaves every URL as it was built.
        String host = System.getProperty("box.api.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+/", host);
    }

    /**
     * This value goes through host(), so URL_DEBU, URL_RELEASE and URL_Pay, which the static block
     * builds from it, inherit any override.
     */
    public static String URL_WWW = host("http://www.gamebox.example/");
    /**
     * Null until the static block fills it in. API.Retrofit() uses it as the base URL regardless
     * of isDebug.
     */
    public static String URL_DEBU;
    public static String URL_FOLDER = "cdcloudv2/";
    /**
     * The base getMode() returns while isDebug is false, which is the state when every constant
     * below is built.
     */
    public static String URL_RELEASE;
    /**
     * Of the constants below, only wxpay_url and alipay_url are built on this base.
     */
    public static String URL_Pay;
    /**
     * A separate host and folder, also run through host(). Of the constants below, only the
     * Treasure entries are built on it.
     */
    public static String URL_BASE = host("http://api.treasureplay.example/cdcloud2/");
    /**
     * A third base, with its own box/ folder. getMygift, get_gameDetailsInfomation_url and many
     * later section constants join it directly rather than using getMode().
     */
    public static String URL_WEB = host("http://appapi.gamebox.example/box/");
    /**
     * A fixed literal that does not go through host(), so box.api.host leaves it on its own host.
     * The same holds for url_game_fenbao and for the QQ and WeChat URLs.
     */
    public static final String DOWN_LOAD_NEW = "http://m.partnergames.example/channel/one/game";

    public static final String url_game_fenbao = "http://m.partnergames.example/game/fanbao";

    /**
     * Returns whichever mode base matches isDebug at the moment of the call. The static block sets
     * both to the same URL_WWW + URL_FOLDER value, so the choice changes no URL. Before that block
     * runs, both are still null.
     */
    public static String getMode() {
        if (isDebug) {
            return URL_DEBU;
        } else {
            return URL_RELEASE;
        }

    }

    // 必须在下面调用 getMode() 之前完成赋值
    static {
        // The static members below are initialized top to bottom. If this block ran after them,
        // getMode() would return null and each URL would start with the text null, e.g.
        // nullBuyxiaohaoalipay/buy.
        URL_DEBU = URL_WWW + URL_FOLDER;
        URL_RELEASE = URL_WWW + URL_FOLDER;
        // Changing this line moves only the two constants built on URL_Pay; the other payment
        // entries follow getMode().
        URL_Pay = URL_WWW + URL_FOLDER;
    }


    public static final String PTB_PAY = getMode() + "Buyxiaohaoalipay/buy";
    public static final String WECHAT_PAY = getMode() + "Buyxiaohaowx/buy";
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    /**
     * Unlike its final neighbours, this field and the other non-final Strings here can be
     * reassigned at run time by any class. A new value reaches only code that reads the field
     * afterwards.
     */
    public static String Video_list = getMode() + "video/index";
    public static final String game_Video = getMode() + "video/game";
    public static final String DealDetailsList = getMode() + "NewYear/transactionlists";
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    public static String getVideo_Hister_good = getMode() + "video/my_foot";
    public static final String Collection_list = getMode() + "compilation/index2";
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";
    public static final String Main_Top_Collection = getMode() + "NewYear/navigation";
    public static String Video_good = getMode() + "video/good";
    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";


    public static final String get_img = getMode() + "august/getloading";
    public static final String getcheckBinding = getMode() + "user/phoneBangState"; //解绑提示
    public static final String getchangeBinding = getMode() + "user/jieBinding"; //解绑

    /*******************************************************************************************
     * 26.返利累计参加记录，无分页
     * 27.返利申请
     * 28.检测申请返利
     *******************************************************************************************/
    public static final String getRebateMessage = getMode() + "Gmnew2/checkFanli";
    public static final String submitRebateInfo = getMode() + "Gmnew2/applyFanli";
    public static String get_gametype = getMode() + "game/gamestypes";
    public static final String getRebateRecord = getMode() + "gmnew/listFanli";

    /*******************************************************************************************
     * 30.支付宝充值
     * 31.微信充值
     *******************************************************************************************/
    public static final String DEAL_Alipay = getMode() + "xxpay/alipay";
    public static final String DEAL_WXPAY = getMode() + "xxpay/wxpay";

    /*******************************************************************************************
     * 22.邀请好友系统信息
     * vip介绍
     * 游戏类型列表
     *
     *******************************************************************************************/
    public static final String vip_intro = getMode() + "welcome/vip";
    /**
     * Holds the same URL as get_gametype above: game/gamestypes on the mode base.
     */
    public static final String url_game_Type = getMode() + "game/gamestypes";
    public static final String getInvateMessage = getMode() + "welcome/about";

    public static final String get_gamedetails_changegame = getMode() + "game/gamechange";

    /*****************************************************************************************************
     * 新年接口
     *****************************************************************************************************/
    public static final String get_synewgame_url = getMode() + "NewYear/homegamelists2";
    public static final String GET_ANY_NEW_RECORD = getMode() + "task/check";//每日任务获取信息
    public static final String GET_CHECK_ALL_DAILY = getMode() + "task/checkDaily";//每日任务获取信息
    public static final String GET_CHECK_SIGN = getMode() + "task/checkSign";//是否已签到
    public static final String GET_NOVICE_TASK = getMode() + "augustTask/Junior";//新手任务信息
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";//勋章任务详情
    public static final String GET_DAILY_TASK = getMode() + "augustTask/daily";//每日任务信息
    public static final String Sumbit_Yu_Yue = getMode() + "booking/booking";//预约提交
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";//领取勋章
    public static final String URL_USER_TOURIST = URL_WWW + "Sdkapi/visitors/visitors";//游客注册
    public static final String URL_WEICHAT_LOGIN = URL_WWW + "Sdkapi/Login/bang_handle";//微信默认注册接口


    public static String get_all_game = getMode() + "game/allGame";//走势获取游戏列表
    public static String get_type_game = getMode() + "game/allTypeGame";//获取分类游戏列表列表
    public static String get_download_url = host("http://qudao.gamebox.example/silence/return_json_game.html");//下载接口


    /*--------------------------------------------------主页接口----------------------------------------------------*/
    public static String get_slide_url = getMode() + "game/gameSlide";//获取上方轮播
    public static String get_yu_yue = getMode() + "AugustBooking/yuyuelist";//游戏预约
    public static String get_newgame_url = getMode() + "game/newgame";//获取新游戏列表
    public static String get_vouchers_url = getMode() + "Pay/djq_remain";//抵用金
    public static String get_star_url = getMode() + "Pay/star_remain";//星星币
    public static String get_hotgame_url = getMode() + "NewYear/gamepk";//获取热搜和PK榜的接口
    public static String get_recommend_url = getMode() + "NewYear/index";//获取推荐游戏列表 新年
    public static String get_server_url = getMode() + "NewYear/getserver";//获取服务器列表 新年
    public static String get_allsearch_url = getMode() + "game/search";//搜索
    public static String get_search_url = getMode() + "game/toSearch";//搜索结果

    public static String get_gamedetail_url = getMode() + "August/gameDetails";//获取游戏详情
    public static String get_h5_gamedetail_url = getMode() + "game/h5gameDetails";
    public static String get_gamedetailcomments_url = getMode() + "August/get";//获取游戏详情的评论
    public static String get_Segamedetailcomments_url = getMode() + "Comments/listscomments";//获取游戏详情的评论
    public static String get_likegamedetailcomments_url = getMode() + "Comments/good";//点赞
    public static String send_gamedetailcomments_url = getMode() + "Comments/commit";//发送评论
    public static String New_game_get = getMode() + "August/grounding";//资讯详情，礼包详情，新游首发

    public static String Gift_Details = getMode() + "NewYear/card";//礼包
    public static String New_information = getMode() + "NewYear/news";//资讯
    public static String event_message = getMode() + "gm/tjSlide";//活动

    public static String normal_register_url = getMode() + "user/GeneralReg";//普通注册
    public static String yzm_url = getMode() + "user/yzm";//验证码
    public static String complain_yzm_url = getMode() + "August/yzm";//我要投诉验证码
    public static String InformationDetailst = getMode() + "NewYear/newsinfo";//资讯详情 详情页面
    public static String forgetpwd_url = getMode() + "NewYear/forgetPassword";//忘记密码
    public static String phone_register_url = getMode() + "user/register";//手机注册

    public static String login_url = getMode() + "NewYear/login";//登录

    public static String gift_hot = getMode() + "gift/hotgift";//热门
    public static String gift_senior = getMode() + "gift/senior";//高级
    public static String gift_exclusive = getMode() + "gift/exclusive";//专属
    public static String get_rebate_event = getMode() + "Information/fanlihuodong";//返利活动
    public static String get_new_service = getMode() + "Information/xinfuyugao";//新服预告
    public static String get_game_djq = getMode() + "NewYear/getdjq";//游戏领取代金券
    public static String getAuthentication = getMode() + "user/is_check";//判断是否实名
    public static String setAuthentication = getMode() + "user/idcheck";//实名认证
    public static String getCode = getMode() + "gift/getCode";//领取礼包
    public static String getNovice = getMode() + "gift/novice";//礼包新手专区
    public static String getMygift = URL_WEB + "user/mygift";//我的礼包
    public static String getBinding = getMode() + "user/phoneBinding";
    public static String getGameDetialGiftBag = getMode() + "game/gameGift";
    public static String getMessage1 = getMode() + "Information/news";//全部
    public static String getMessage2 = getMode() + "Information/activitys";//活动
    public static String getMessage3 = getMode() + "Information/raiders";
    public static String getMessage4 = getMode() + "Information/beauty";




    /*--------------------------------------------------------------------------------------------------------*/

    public static String get_game_server_url = getMode() + "game/detailserver";//游戏详情开服表
    /**
     * Built on URL_WEB again, so this resolves under box/ rather than cdcloudv2/.
     */
    public static String get_gameDetailsInfomation_url = URL_WEB + "march/getInfomationv2";
    public static String get_changename_url = getMode() + "user/setName";//修改名字
    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";//判断是否为超级会员
    public static String get_getptb_url = getMode() + "user/get_money";//获取钱包余额
    public static String set_pass_url = getMode() + "user/setPass";//设置、修改密码
    public static String get_customer_url = getMode() + "user/about";//客服微信
    public static String agreement_url = getMode() + "user/information"; //获取用户协议
    public static String policy_private_url = getMode() + "user/yinsi";//隐私政策
    /**
     * wxpay_url and alipay_url take URL_Pay, while the Vippay and jzpay entries around them take
     * getMode(). All of these share one value as built here, but changing URL_Pay moves only these
     * two.
     */
    public static String wxpay_url = URL_Pay + "Wxpay/wxpay";//微信支付
    public static String wxvippay_url = getMode() + "Vippay/wxpay";//微信支付
    public static String alipay_url = URL_Pay + "Alipay/alipay";//支付宝充值
    public static String aliViPpay_url = getMode() + "Vippay/alipay";//支付宝充值
    public static String JZpay_url = getMode() + "jzpay/pay";//JZ支付
    public static String search_ptb_url = getMode() + "Pay/index";//获取所有充值钱包列表
    public static String ptb_record_url = getMode() + "Pay/ptbRecord";//平台币充值记录
    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";//游戏币充值记录
    public static String get_invate_url = getMode() + "Invited/getlist";//获取邀请记录
    public static String ptb_pay = getMode() + "h5pay/pay"; //SDK
    public static String vip_pay = getMode() + "h5pay/vip"; //SDK
    public static String buy_pay = getMode() + "h5pay/buy"; //SDK
    public static String get_update_url = getMode() + "Update/versionCode";//版本更新
    /**
     * Built on URL_WWW without the folder, like the tourist and WeChat login entries.
     */
    public static String get_jpush_url = URL_WWW + "Apicloud/Getjpush/start";//推送跳转


    /*------------------------商城部分----------------------------*/

    public static String get_mall_index_url = getMode() + "Shop/index";//商城首页接口
    public static String get_mall_detail_url = getMode() + "Shop/gift";//商城详情页接口
    public static String get_mall_list_url = getMode() + "Shop/listgift";//商城列表页接口
    public static String get_exchage_record_url = getMode() + "Shop/score";//兑换记录接口
    public static String get_mall_dogift_url = getMode() + "Shop/dogift";//兑换接口
    public static String get_mall_score_url = getMode() + "Shop/checkjf";//兑换界面积分接口
    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";
    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq100";//代金券金币兑换
    public static String put_address__url = getMode() + "Shop/addaddress";//提交收货地址
    public static String get_make_score__url = getMode() + "Shop/task";//快速获取积分接口
    public static String get_mall_sign__url = getMode() + "Shop/signin";//签到
    public static String mall_gettask_url = getMode() + "Shop/gettask";//每日任务
    public static String signlog_log_url = getMode() + "Shop/signin_log"; //获取签到日志
    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";//游戏币商城参加游戏列表


    /**
     * Points at the public QQ OAuth service and skips host(), so box.api.host does not redirect
     * it.
     */
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";//获取QQunionid接口


    /**
     * The two WeChat OAuth entries are likewise absolute URLs outside host(), and any override
     * leaves them unchanged.
     */
    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";    //获取微信access_token接口
    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";    //获取用户信息


    //回收区接口
    public static final String get_recycle_game = getMode() + "OfficialTrans/gamelists";  //获取回收区游戏列表
    public static final String get_detail_account = getMode() + "OfficialTrans/xiaohaoInfo"; //获取回收账号详情
    public static final String get_recycle_record = getMode() + "OfficialTrans/trades"; //回收区记录
    public static final String redeem_accoutn = getMode() + "OfficialTrans/redemption"; //回收账号兑换
    public static final String get_try_task = getMode() + "Task/Trial";  //试玩任务接口
    public static final String get_try_task_detail = getMode() + "Task/trialInfo";  // 试玩任务详情接口
    public static final String get_try_task_record = getMode() + "Task/logInfo"; //试玩任务记录接口
    public static final String accept_try_task = getMode() + "Task/getTrial"; //领取试玩任务
    public static final String get_task_reward = getMode() + "Task/achieveTrial"; //领取任务奖励

    public static final String get_topic_detail=getMode() + "Topic/indexInfo"; //专题详情
    public static final String send_topic_comment=getMode() + "Topic/addcooonets"; //专题评论
    public static final String get_topic_comment_detail=getMode() + "topic/listscomments"; //专题评论详情
    public static final String set_topic_comment_good=getMode() + "topic/good"; //专题评论点赞
    public static final String get_past_topic=getMode() + "topic/indexList"; //往期专题
    public static final String get_coupon_index=getMode() + "august/center"; //领取代抵券主页
    public static final String get_coupon_list=getMode() + "august/myCoupons"; //获取代抵券列表
    public static final String get_complain_type_list=getMode() + "august/questioninfo"; //获取投诉反馈类型列表
    public static final String send_complain=getMode() + "august/questionFeedback2"; //我要投诉反馈
    public static final String get_coupon=getMode() + "August/getCoupon"; //领取代金券
    public static final String get_main_pic=getMode() + "August/appad"; //应用启动大图张接口
    public static final String get_complain_list=getMode() + "august/question"; //我要投诉历史记录
    public static final String set_game_collect=getMode() + "august/doFavorite"; //收藏游戏
    public static final String get_collect_game_list=getMode() + "august/gameFavorites"; //获取收藏游戏列表
    public static final String go_card_pay=getMode() + "AugustH5pay/pay"; //购买月卡
    public static final String get_card_status=getMode() + "august/McStatus"; //月卡信息
    public static final String get_card_reward=getMode() + "august/getCouponM"; //领取月卡奖励
    public static final String abandon_task=getMode() + "august/redoTrial"; //放弃任务重新领取
    public static final String share_callback=getMode() + "AugustTask/share"; //分享回调
    public static final String get_cdk_reward=getMode() + "AugustTask/useCdk2"; //领取CDK奖励
    public static final String GET_GAME_USER_SERVER = getMode()+"Polymeric/getserver2"; //获取小号配置服务器
    public static final String GET_GAME_USER_SERVER_ROLE = getMode()+"Polymeric/getrole"; //获取小号配置所拥有角色
    public static final String GET_GAME_USER_HAS_ROLE = getMode()+"Polymeric/getgame"; //获取已拥有小号配置游戏服

    /**
     * Java accepts this non-ASCII identifier, so callers must refer to it by exactly these
     * characters. It is built from the mode base like the rest, ending in cdcloudv2/march/index.
     */
    public static final String 首页=getMode() + "march/index";


    /*------------------------金币抢购对接的接口----------------------------*/

    public static final String get_coin_list_recommend = URL_BASE + "Treasure/index";//金币区主页接口
    public static final String get_coin_list_hot = URL_BASE + "Treasure/hotindex";//金币区最热主页接口
    public static final String get_coin_list_speed = URL_BASE + "Treasure/completeindex";//金币区即将完成主页接口
    public static final String get_coin_rotation_image = URL_BASE + "Treasure/carousel";//金币区轮播图
    public static final String get_coin_top = URL_BASE + "Treasure/getlog";//金币区
    public static final String get_coin_details = URL_BASE + "Treasure/qinfo";//获取游戏商品
    public static final String get_coin_details_now = URL_BASE + "Treasure/logs";//获取夺宝列表
    public static final String get_coin_details_history = URL_BASE + "Treasure/history";//获取往期开奖结果
    public static final String get_coin_my_record = URL_BASE + "Treasure/user_logs";//获取我的夺宝记录
    public static final String get_coin_start_prize = URL_BASE + "Treasure/treasure_info";//获取开奖结果
    public static final String get_coin_add_prize = URL_BASE + "Treasure/get_treasure";//参加夺宝
    public static final String get_coin_buy_dialog = URL_BASE + "Treasure/qgetinfo";//获取夺宝商品信息


    /*------------------------福利币充值接口----------------------------*/
    public static final String URL_GOLD_2_COIN = getMode() + "GoldtoFlb/exchangeflb100";
    public static final String URL_PAY_FOR_CARD = getMode() + "McFlbH5pay/pay";
    public static final String URL_FLB_GAMES = getMode() + "newYear/gameflb";
    public static final String URL_FLB_GAIN = getMode() + "McFlbH5pay/getFlb";
    public static String URL_CARD_RECORD = getMode() + "Pay/MonthcardFlb";
    public static String URL_COIN_RECORD = getMode() + "pay/Flb";
    public static String URL_GOLD_2_OCIN_RECORD = getMode() + "pay/flbExchange";
    public static String URL_USER_INFO = getMode() + "user/getinfo";

    /*------------------------代金券转赠接口----------------------------*/
    public static final String URL_AVA_DJQ_LIST = URL_WEB + "GoldCoin/getAvaDjqList";
    public static final String URL_DJQ_GAME_LIST = URL_WEB + "GoldCoin/getOutDjqList";
    public static final String URL_VOUCHER_TRANSFER = URL_WEB + "goldCoin/djq_to_djqv2";
    /*------------------------星星币转代金券（转盘）----------------------------*/
    public static final String URL_STAR_IN_GAMES = URL_WEB + "StarcointoDjq/gamelist_djq";
    public static final String URL_STAR_OUT_GAMES = URL_WEB + "StarcointoDjq/gamelist_starcoin";
    public static final String URL_STAR_RATIO = URL_WEB + "StarcointoDjq/get_discount";
    public static final String URL_STAR_TO_VOUCHER = URL_WEB + "StarcointoDjq/exchangedjq";

    public static final String GET_RECYCLE_INDEX = URL_WEB + "pointOff/index";
    public static final String GET_RECYCLE_GAME_GIFT_LIST = URL_WEB + "pointOff/card";
    public static final String GET_RECYCLE_GIFT = URL_WEB + "pointOff/getCard";
    public static final String GET_RECYCLE_COUPON_LIST = URL_WEB + "pointOff/coupon";
    public static final String GET_RECYCLE_COUPON = URL_WEB + "pointOff/getCoupon";
    public static final String GET_RECYCLE_POINT_RECORD = URL_WEB + "PointOff/logs";

    /*------------------------官方回收接口----------------------------*/
    public static final String GET_RECYCLE_GAME_LIST = URL_WEB + "OfficialTransv2/gamelists";
    public static final String GET_RECYCLE_SUBMIT = URL_WEB + "OfficialTransv2/submit";
    public static final String GET_RECYCLE_RECORD = URL_WEB + "OfficialTransv2/trades";
    /*------------------------官方消号接口----------------------------*/
    public static final String GET_FLEA_MARKET_LIST = URL_WEB + "OfficialTransv2/transactionlists";
    public static final String PAY_FLEA_MARKET = URL_WEB + "OfficialTransv2/buy";
    public static final String PAY_OFFICIAL_MARKET_RECORD = URL_WEB + "OfficialTransv2/trades_buy";
    public static final String GET_RECYCLE_REDEMPTION = URL_WEB + "OfficialTransv2/redemption";

    /*------------------------邀请好友接口----------------------------*/
    public static final String URL_INVITE_USERS = URL_WEB + "invited/users";
    public static final String URL_INVITE_PAY = URL_WEB + "invited/pay";

    /*------------------------分享版接口----------------------------*/
    public static final String URL_SHARE_REPORT = URL_WEB + "shop/share";
    public static final String URL_SHARE_REPORT_STATUS = URL_WEB + "shop/share_log";

    /*------------------------新版本头像修改接口----------------------------*/
    public static final String URL_UPLOAD_AVATAR = getMode() + "file/uploadavart";

    /*------------------------新版本首页接口----------------------------*/
    public static final String URL_GIFT_VIP = getMode() + "august/Gift";
    public static final String URL_GIFT_648 = getMode() + "august/Gift_648";
    public static final String URL_HOME_RANK = getMode() + "NewYear/gamepkv2";
    /**
     * These two end in .html, unlike the other mode-base entries, and name pages under the same
     * cdcloudv2/ folder.
     */
    public static final String URL_SERVICE = getMode() + "augustServer/index1.html";
    public static final String URL_PROBLEM = getMode() + "augustServer/index2.html";

}
