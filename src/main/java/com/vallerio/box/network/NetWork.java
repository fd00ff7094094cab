/*
 * Builds and sends the app's HTTP requests to its game-platform server. Each public method gathers
 * the request fields into a map and hands that map to OkHttpClientManager's asynchronous get or
 * post helpers, or to its file-upload helper, together with an HttpUrl endpoint and the caller's
 * typed ResultCallback. NetWork is a lazily created singleton. Most methods reuse one
 * LinkedHashMap kept in the instance, clearing it before chaining put calls, while others build a
 * fresh local map. Many values are not passed in but read at call time from static fields on
 * MyApplication and from APPUtil.getAgentId.
 */
package com.vallerio.box.network;

import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.AccountDetailResult;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.AllSearchResult;
import com.vallerio.box.domain.AvaVoucherResult;
import com.vallerio.box.domain.CollectionListResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.domain.ComplainTypeResult;
import com.vallerio.box.domain.CouponIndexResult;
import com.vallerio.box.domain.CustomerResult;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.domain.DealDetail;
import com.vallerio.box.domain.DealsellGame;
import com.vallerio.box.domain.DealsellXiaohao;
import com.vallerio.box.domain.DownloadUrlResult;
import com.vallerio.box.domain.EventResult;
import com.vallerio.box.domain.ExchageRecordResult;
import com.vallerio.box.domain.ExchangeGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.GameDetialGiftBag;
import com.vallerio.box.domain.GameTypeResult;
import com.vallerio.box.domain.GiftDetailsResult;
import com.vallerio.box.domain.GiftVipResult;
import com.vallerio.box.domain.GoldCoinResult;
import com.vallerio.box.domain.ImgResult;
import com.vallerio.box.domain.InfromationDetailsResult;
import com.vallerio.box.domain.InvateMessageResult;
import com.vallerio.box.domain.InvateResult;
import com.vallerio.box.domain.InviteDataResult;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.domain.MainEvent;
import com.vallerio.box.domain.MainNoticeRecordResult;
import com.vallerio.box.domain.MainPicResult;
import com.vallerio.box.domain.MainTopCollectionResult;
import com.vallerio.box.domain.MallDetialResult;
import com.vallerio.box.domain.MallExchangeResult;
import com.vallerio.box.domain.MallResult;
import com.vallerio.box.domain.MallTaskResult;
import com.vallerio.box.domain.MessageNewsResult;
import com.vallerio.box.domain.MyGift;
import com.vallerio.box.domain.NewDownloadBean;
import com.vallerio.box.domain.NewGameResult;
import com.vallerio.box.domain.NewInformationResult;
import com.vallerio.box.domain.NewServerResult;
import com.vallerio.box.domain.NoviceResult;
import com.vallerio.box.domain.OldServerResult;
import com.vallerio.box.domain.PastTopicResult;
import com.vallerio.box.domain.RebateBean;
import com.vallerio.box.domain.RebateRecord;
import com.vallerio.box.domain.RecycleCouponResult;
import com.vallerio.box.domain.RecycleGameGiftResult;
import com.vallerio.box.domain.RecycleGameResult;
import com.vallerio.box.domain.RecycleIndexResult;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.domain.RecycleRecordResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.domain.ShareStatus;
import com.vallerio.box.domain.SignLogResult;
import com.vallerio.box.domain.SlideResult;
import com.vallerio.box.domain.StarTransResult;
import com.vallerio.box.domain.SyGameResult;
import com.vallerio.box.domain.TaskDetailResult;
import com.vallerio.box.domain.TaskRecordResult;
import com.vallerio.box.domain.TaskResult;
import com.vallerio.box.domain.TaskTryResult;
import com.vallerio.box.domain.TopicCommentDetail;
import com.vallerio.box.domain.TopicResult;
import com.vallerio.box.domain.UpdateResult;
import com.vallerio.box.domain.UserGameResult;
import com.vallerio.box.domain.UserServerResult;
import com.vallerio.box.domain.UserServerRoleResult;
import com.vallerio.box.domain.VideoIsGoodResult;
import com.vallerio.box.domain.VideoListResult;
import com.vallerio.box.domain.VoucherListResult;
import com.vallerio.box.domain.VoucherResult;
import com.vallerio.box.domain.YuYueListResult;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.ui.CollectedGameActivity;
import com.vallerio.box.ui.ComplainListActivity;
import com.vallerio.box.ui.duobao.CoinBuyDialogResult;
import com.vallerio.box.ui.duobao.CoinDetailsHistoryResult;
import com.vallerio.box.ui.duobao.CoinDetailsNowResult;
import com.vallerio.box.ui.duobao.CoinDetalisResult;
import com.vallerio.box.ui.duobao.CoinMainResult;
import com.vallerio.box.ui.duobao.CoinMainSlideResult;
import com.vallerio.box.ui.duobao.CoinMainTopResult;
import com.vallerio.box.ui.duobao.CoinMyRecordResult;
import com.vallerio.box.ui.duobao.CoinStartPrizeResult;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The only per-request state the class holds is the params map, and every public method returns
 * void. A caller therefore never gets a value back directly; the outcome of each request arrives
 * later through the ResultCallback it supplied.
 */
public class NetWork {
    /**
     * Instance handed out by getInstance. It stays null until the first call and is assigned only
     * there, so once set it is never replaced by code in this class.
     */
    private static NetWork netWork;

    /**
     * Private so that getInstance is the only way to obtain a NetWork from outside the class.
     */
    private NetWork() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * Nothing is built until some caller first asks for it.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * Shared request-parameter map used by most request methods and created lazily by getParams.
     * As a LinkedHashMap it keeps entries in insertion order. Putting an existing key again
     * replaces the value but leaves the key in its original position. Because the same object
     * outlives each request, a method that uses it must clear it before filling it, or fields from
     * the previous request would go out with the new one.
     */
    private LinkedHashMap params;
    private String picUrl;

    /**
     * Creates the shared map on first access and returns the same object afterwards. That is why a
     * method can call getParams() several times, once to clear, inside put, and once to send, and
     * always work on the one map it just filled.
     */
    private Map getParams() {
        if (params == null) params = new LinkedHashMap<>();
        return params;
    }


    /**
     * Stores one field in the shared map and returns this, so calls can be chained. A later put
     * with the same key overwrites the earlier value.
     */
    private NetWork put(String key, String value) {
        getParams().put(key, value);
        return this;
    }

    /**
     * Int overload that stores the decimal text of the value. For example, put("pagecode", 3)
     * stores "3". Both helpers therefore only ever place String values in the map.
     */
    private NetWork put(String key, int value) {
        getParams().put(key, String.valueOf(value));
        return this;
    }


    /**
     * 获取tab信息
     */
    public void requestEventInfoImage(OkHttpClientManager.ResultCallback<MainEvent> resultCallback) {
        // Uses the postAsyn overload that takes no parameter map, so the shared params map is
        // neither cleared nor sent here.
        OkHttpClientManager.postAsyn(HttpUrl.event_message, resultCallback);
    }

    /**
     * 获取 底部弹窗 弹窗图片
     *
     * @param phoneType
     * @param resultCallback
     */
    public void requestImg(String phoneType, OkHttpClientManager.ResultCallback<ImgResult> resultCallback) {
        // Clearing first removes whatever the previous shared-map request left behind. Without it,
        // keys such as uid or gid from an earlier call would be sent along with type.
        getParams().clear();
        put("type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_img, resultCallback, getParams());
    }

    /**
     * 视频列表页
     *
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getVideoList(String pagecode, OkHttpClientManager.ResultCallback<VideoListResult> resultCallback) {
        getParams().clear();
        // The user id is read from MyApplication when this method runs. The value sent is whatever
        // is stored there at that moment, not when the calling screen was created.
        put("uid", MyApplication.id);
        put("page", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.Video_list, resultCallback, getParams());
    }

    /**
     * 全部游戏请求
     *
     * @param edition        版本号
     * @param pagecode       页码
     * @param deviceId       设备唯一标识
     * @param gameTypeId
     * @param resultCallback returnObj
     */
    public void requestAllGameMessage(String edition, int pagecode, String deviceId, String gameTypeId, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        // The int page number is converted to text before it is stored, so page 2 is sent as "2".
        // The other five fields are sent as the strings the caller supplies.
        put("pagecode", String.valueOf(pagecode));
        put("imei", deviceId);
        put("type", "android");
        put("edition", edition);
        put("gametype", gameTypeId);
        // This list request goes through getAsyn rather than postAsyn. Each method in this class
        // fixes its own HTTP method for its endpoint, so the same parameter map may travel by
        // either route depending on the method.
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, resultCallback, getParams());
    }

    /**
     * 获取精彩视频列表
     *
     * @param gid            游戏ID
     * @param resultCallback returnObj
     */
    public void GetGameVideo(String gid, OkHttpClientManager.ResultCallback<VideoIsGoodResult> resultCallback) {
        // Pairs the requested game id with the current user id from MyApplication. The reply can
        // then be tied to both the game and the viewer.
        getParams().clear();
        put("gid", gid);
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.game_Video, resultCallback, getParams());
    }

    /**
     * 返利记录
     *
     * @param username
     * @param resultCallback returnObj
     */
    public void requestRebateRecord(OkHttpClientManager.ResultCallback<RebateRecord> resultCallback, String username) {
        // Builds a fresh local map instead of using the shared params. This call therefore neither
        // clears nor alters what the shared map holds.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, resultCallback, stringStringLinkedHashMap);
    }

    /**
     * 历史视频列表页
     *
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getVideoHister(String pagecode, OkHttpClientManager.ResultCallback<VideoIsGoodResult> resultCallback) {
        // The paging key here is page, while many other list requests in this class send pagecode.
        // The key name belongs to each endpoint, so it cannot be swapped freely between methods.
        getParams().clear();
        put("page", pagecode);
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.getVideo_Hister_good, resultCallback, getParams());
    }

    /**
     * 咨询详情
     *
     * @param id             资讯ID
     * @param resultCallback returnObj
     */
    public void getInformationDetails(String id, OkHttpClientManager.ResultCallback<InfromationDetailsResult> resultCallback) {
        // The article id is the only field sent. The shared map is cleared first, so no earlier
        // key accompanies it.
        getParams().clear();
        put("id", id);
        OkHttpClientManager.postAsyn(HttpUrl.InformationDetailst, resultCallback, getParams());
    }

    /**
     * 游戏列表页(详情页相关游戏)
     *
     * @param pagecode       页码
     * @param id
     * @param edition
     * @param resultCallback returnObj
     */
    public void getCollection(String pagecode, String id, String edition, OkHttpClientManager.ResultCallback<CollectionListResult> resultCallback) {
        // All three values are sent as the strings given, including pagecode, which is not
        // converted here because the caller already passes text.
        getParams().clear();
        put("pagecode", pagecode);
        put("id", id);
        put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.Collection_list, resultCallback, getParams());
    }

    /**
     * 代金券
     *
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getVouchersResult(String pagecode, OkHttpClientManager.ResultCallback<VoucherResult> resultCallback) {
        // The username is taken from MyApplication at call time, not from a parameter. This list
        // is always for whoever is currently stored as the user.
        getParams().clear();
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_vouchers_url, resultCallback, getParams());
    }

    /**
     * 根据Djq 取代金券或星星礼包
     *
     * @param djq            true 代金券 false 星星礼包
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getVouchersStar(boolean djq, int pagecode, OkHttpClientManager.ResultCallback<VoucherResult> resultCallback) {
        // The int page number goes through the int put overload, so page 1 is sent as "1".
        getParams().clear();
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        // djq only chooses the endpoint, and both variants send the same pagecode and username
        // fields. For example, getVouchersStar(false, 1, cb) posts pagecode "1" to get_star_url
        // instead of get_vouchers_url.
        OkHttpClientManager.postAsyn(djq ? HttpUrl.get_vouchers_url : HttpUrl.get_star_url, resultCallback, getParams());
    }

    /**
     * 最新专题(轮播图下面)
     *
     * @param resultCallback returnObj
     */
    public void GetMainTopCollection(OkHttpClientManager.ResultCallback<MainTopCollectionResult> resultCallback) {
        getParams().clear();
        put("type", "android");
        // The agent id comes from APPUtil.getAgentId on the application context, and the device id
        // from MyApplication.getImei(). Both are looked up afresh on every call rather than cached
        // here.
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("imei", MyApplication.getImei());
        OkHttpClientManager.getAsyn(HttpUrl.Main_Top_Collection, resultCallback, getParams());
    }

    /**
     * 获取下载链接
     *
     * @param uid            用户id
     * @param gid            游戏id
     * @param resultCallback
     */
    public void requestDownloadUrl(String uid, String gid, String agent, OkHttpClientManager.ResultCallback<DownloadUrlResult> resultCallback) {
        getParams().clear();
        // The game id travels under the key game, and the agent value under cpsuser.
        put("game", gid);
        put("cpsuser", agent);

        // The endpoint is a literal address passed through HttpUrl.host rather than one of the
        // named HttpUrl constants that most other methods use.
        OkHttpClientManager.getAsyn(HttpUrl.host("http://m.gamebox.example/channel/one/game"), resultCallback, getParams());
    }

    /**
     * 获取下载链接new
     *
     * @param gid            游戏id
     * @param resultCallback
     */
    public void requestDownLoadUriNew(String gid, String agent, OkHttpClientManager.ResultCallback<NewDownloadBean> resultCallback) {
        // Sends the same game and cpsuser fields as requestDownloadUrl. The difference is that it
        // uses the get_download_url constant and expects a NewDownloadBean in reply.
        getParams().clear();
        put("game", gid);
        put("cpsuser", agent);

        OkHttpClientManager.getAsyn(HttpUrl.get_download_url, resultCallback, getParams());
    }

    /**
     * 获取轮播图
     *
     * @param edition
     * @param resultCallback
     */
    public void requestSlideUrl(String edition, OkHttpClientManager.ResultCallback<List<SlideResult>> resultCallback) {
        // The callback is typed to a List, so this reply is expected as a list of SlideResult
        // items rather than a single wrapper object. The edition and the device type from
        // MyApplication.phoneType are the only fields sent.
        getParams().clear();
        put("edition", edition);
        put("type", MyApplication.phoneType);
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_url, resultCallback, getParams());
    }

    /**
     * 获取开测表
     *
     * @param resultCallback
     */
    public void getNoticeRecord(OkHttpClientManager.ResultCallback<MainNoticeRecordResult> resultCallback) {
        // GET with no parameter map. The shared params map is neither cleared nor sent.
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_url, resultCallback);
    }

    /**
     * 获取新服开测
     *
     * @param resultCallback
     */
    public void getNewGame(OkHttpClientManager.ResultCallback<NewGameResult> resultCallback) {
        // Like getNoticeRecord, this sends no fields and leaves the shared map untouched.
        OkHttpClientManager.getAsyn(HttpUrl.New_game_get, resultCallback);
    }

    /**
     * 礼包详情
     */
    public void getGiftDetails(String id, OkHttpClientManager.ResultCallback<GiftDetailsResult> resultCallback) {
        getParams().clear();
        put("id", id);
        // The current user id is sent with the gift id, so the reply can reflect that user's state
        // for the gift.
        put("uid", MyApplication.id);
        OkHttpClientManager.getAsyn(HttpUrl.Gift_Details, resultCallback, getParams());
    }

    /**
     * 获取游戏列表(Deal第一页)
     *
     * @param gameName
     * @param resultCallback
     */
    public void requestDealList(String gameName, String uid, String order, String sell, String pagecode, OkHttpClientManager.ResultCallback<DealBean> resultCallback) {
        // Uses its own local map. The field type is fixed to the value an, and the other five
        // values are passed through unchanged as strings, pagecode included.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("type", "an");
        stringStringLinkedHashMap.put("gamename", gameName);
        stringStringLinkedHashMap.put("uid", uid);
        stringStringLinkedHashMap.put("order", order);
        stringStringLinkedHashMap.put("sell", sell);
        stringStringLinkedHashMap.put("pagecode", pagecode);

        OkHttpClientManager.postAsyn(HttpUrl.DEAL_LIST, resultCallback, stringStringLinkedHashMap);
    }

    /**
     * Deal第一页的滑动
     *
     * @param gameName
     * @param uid
     * @param order
     * @param sell
     * @param pagecode
     * @param resultCallback
     */
    public void requestDealList1(String gameName, String uid, String order, String sell, String pagecode, OkHttpClientManager.ResultCallback<DealBean> resultCallback) {
        // Sends exactly the same six fields as requestDealList; only the endpoint differs,
        // DealDetailsList instead of DEAL_LIST. A field added to one method is not added to the
        // other.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("type", "an");
        stringStringLinkedHashMap.put("gamename", gameName);
        stringStringLinkedHashMap.put("uid", uid);
        stringStringLinkedHashMap.put("order", order);
        stringStringLinkedHashMap.put("sell", sell);
        stringStringLinkedHashMap.put("pagecode", pagecode);

        OkHttpClientManager.postAsyn(HttpUrl.DealDetailsList, resultCallback, stringStringLinkedHashMap);
    }

    /**
     * The page value is already text and is stored as given before a GET to New_information.
     */
    public void GetNewInformation(String pagecode, OkHttpClientManager.ResultCallback<NewInformationResult> resultCallback) {
        getParams().clear();
        put("pagecode", pagecode);
        OkHttpClientManager.getAsyn(HttpUrl.New_information, resultCallback, getParams());

    }

    /**
     * 寄售搜索游戏
     *
     * @param gameName
     * @param resultCallback
     */
    public void requestGameList(String gameName, OkHttpClientManager.ResultCallback resultCallback) {
        // The callback parameter is the raw ResultCallback type. The signature does not fix the
        // response type, unlike most methods here.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("gamename", gameName);
        OkHttpClientManager.postAsyn(HttpUrl.SEARCHER_GAME, resultCallback, stringStringLinkedHashMap);

    }

    /**
     * 获取寄售记录
     *
     * @param uid
     * @param model
     * @param page
     * @param resultCallback
     */
    public void requestDealRecord(String uid, String model, String page, OkHttpClientManager.ResultCallback resultCallback) {
        // Local map with type fixed to an. The page argument is sent under the key pagecode, and
        // model is forwarded unchanged.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("type", "an");
        stringStringLinkedHashMap.put("uid", uid);
        stringStringLinkedHashMap.put("model", model);
        stringStringLinkedHashMap.put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_RECORD, resultCallback, stringStringLinkedHashMap);
    }

    public void requestDealDetail(String uid, String id, OkHttpClientManager.ResultCallback<DealDetail> resultCallback) {
        getParams().clear();
        put("uid", uid);
        // The id argument is sent under the key transaction_id, the same key requestDealsealOff
        // uses for its transcation argument.
        put("transaction_id", id);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_DETAIL, resultCallback, getParams());
    }

    /**
     * 能寄售的游戏列表
     *
     * @param uid
     * @param resultCallback
     */
    public void requestDealsellGame(String uid, OkHttpClientManager.ResultCallback<DealsellGame> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The user id is the only field sent, through a fresh local map.
        map.put("uid", uid);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_GAME, resultCallback, map);
    }

    /**
     * 能寄售的小号列表
     *
     * @param uid
     * @param resultCallback
     */
    public void requestDealsellXiaohao(String uid, String gid, String username, OkHttpClientManager.ResultCallback<DealsellXiaohao> resultCallback) {
        // gid, uid and username are placed in a fresh local map in that order, each passed through
        // unchanged.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("gid", gid);
        map.put("uid", uid);
        map.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_XIAOHAO, resultCallback, map);
    }

    /**
     * Sends the uid under the key val with type fixed at 6. requestYzmUrl posts the same two keys,
     * but to yzm_url. This call goes to DEALSELL_YZM and is typed to ABCResult rather than
     * YzmResult.
     */
    public void requestDealsellYZM(String uid, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("val", uid);
        map.put("type", "6");
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_YZM, resultCallback, map);
    }

    public void requestDealsealOff(String transcation, String uid, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("uid", uid);
        map.put("transaction_id", transcation);
        // Posts the user id and transaction_id to DEALSELL_OFF through a local map, leaving the
        // shared map untouched.
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_OFF, resultCallback, map);
    }

    /**
     * 获取近期新游
     *
     * @param type
     * @param cpsId
     * @param imei
     * @param pagecode
     * @param resultCallback
     */
    public void requestNewGameUrl(String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        // Every field comes from the arguments. Only pagecode is converted from int to text.
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, resultCallback, getParams());
    }

    /**
     * 获取开服表
     *
     * @param page
     * @param time
     * @param resultCallback
     */
    public void requestOpenService(int page, String time, OkHttpClientManager.ResultCallback<OldServerResult> resultCallback) {
        getParams().clear();
        getParams().clear();
        // Unlike requestServerUrl, which posts to the same get_server_url with time fixed at 3,
        // this method takes the time filter from its caller. The agent id, device type and imei
        // are read from the application at call time.
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        put("time", time);
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, resultCallback, getParams());
    }

    /**
     * 获取返利活动链接
     *
     * @param resultCallback
     */
    public void requestEventInfo(OkHttpClientManager.ResultCallback<EventResult> resultCallback, int flag) {
        // flag chooses the endpoint: 1 posts to get_rebate_event and 2 to get_new_service. Neither
        // request carries parameters. Any other flag sends nothing, so this call then never
        // triggers the callback.
        if (flag == 1)
            OkHttpClientManager.postAsyn(HttpUrl.get_rebate_event, resultCallback);
        else if (flag == 2) {
            OkHttpClientManager.postAsyn(HttpUrl.get_new_service, resultCallback);
        }
    }

    /**
     * 提交申请返利信息
     *
     * @param username
     * @param gid
     * @param time
     * @param servername
     * @param roleID
     * @param roleName
     * @param ext
     * @param resultCallback
     */
    public void submitRebateInfo(String username, String gid, String time, String servername, String roleID, String roleName, String ext,
                                 OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        // Fresh local map. The role arguments are sent under the lowercase keys roleid and
        // rolename, and every other argument under its own name.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("username", username);
        map.put("gid", gid);
        map.put("time", time);
        map.put("servername", servername);
        map.put("roleid", roleID);
        map.put("rolename", roleName);
        map.put("ext", ext);
        OkHttpClientManager.postAsyn(HttpUrl.submitRebateInfo, resultCallback, map);
    }

    /**
     * 获取最火游戏
     *
     * @param type
     * @param cpsId
     * @param imei
     * @param pagecode
     * @param resultCallback
     */
    public void requestHotGameUrl(String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        put("type", type);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        // Posts to get_hotgame_url, the same endpoint requestRankGameUrl uses when it adds its
        // ranking fields.
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, resultCallback, getParams());
    }

    /**
     * @param gametype
     * @param edition
     * @param pktype
     * @param imei
     * @param pagecode
     * @param resultCallback
     */
    public void requestRankGameUrl(String gametype, String edition, String pktype, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        // Adds gametype, edition and pktype to the hot-game fields. The device type comes from
        // MyApplication.phoneType rather than from an argument. The endpoint is still
        // get_hotgame_url.
        getParams().clear();
        put("gametype", gametype);
        put("type", MyApplication.phoneType);
        put("edition", edition);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("pktype", pktype);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, resultCallback, getParams());
    }

    /**
     * 预约保存的游戏
     *
     * @param pagecode
     * @param resultCallback
     */
    public void YuYueGameList(String pagecode, OkHttpClientManager.ResultCallback<YuYueListResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        // type is always sent as the fixed text 0, whatever the device. The username and agent id
        // are read from the application.
        put("type", "0");
        put("pagecode", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.get_yu_yue, resultCallback, getParams());
    }

    /**
     * 上报预约信息
     *
     * @param gid
     * @param resultCallback
     */
    public void SumbitYuYue(String gid, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        // Only the current username and the game id are sent.
        getParams().clear();
        put("username", MyApplication.username);
        put("gid", gid);
        OkHttpClientManager.postAsyn(HttpUrl.Sumbit_Yu_Yue, resultCallback, getParams());
    }

    /**
     * 最新游戏营销分类
     *
     * @param resultCallback
     */
    public void getGameType1(OkHttpClientManager.ResultCallback<GameTypeResult> resultCallback) {
        // Clears the shared map and sends it empty. This guarantees that no field from an earlier
        // request goes with this one.
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.get_gametype, resultCallback, getParams());
    }

    /**
     * 获取开服时间表
     *
     * @param page
     * @param resultCallback
     */
    public void requestServerUrl(int page, OkHttpClientManager.ResultCallback<OldServerResult> resultCallback) {
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        // time is fixed at 3 here, while requestOpenService lets its caller choose the value for
        // the same endpoint.
        put("time", "3");
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, resultCallback, getParams());

    }

    /**
     * 返利记录
     *
     * @param resultCallback
     */
    public void getRebateData(OkHttpClientManager.ResultCallback<RebateBean> resultCallback, String username) {
        // Local map holding just the given username. It goes to getRebateMessage, a different
        // endpoint from requestRebateRecord, which builds the same map.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage, resultCallback, stringStringLinkedHashMap);
    }

    /**
     * 获取对应游戏的开服时间
     *
     * @param gid            游戏id
     * @param resultCallback
     */
    public void requestGameDetailServerUrl(String gid, OkHttpClientManager.ResultCallback<List<NewServerResult>> resultCallback) {
        getParams().clear();
        put("gid", gid);
        // The agent id is sent under the lowercase key cpsid here, while most other methods use
        // cpsId. The exact spelling is part of what the endpoint receives.
        put("cpsid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_server_url, resultCallback, getParams());
    }

    /**
     * 获取全名搜索
     *
     * @param resultCallback
     */
    public void requestAllSearchUrl(OkHttpClientManager.ResultCallback<List<AllSearchResult>> resultCallback) {
        // Sends no fields, and the callback expects a list of AllSearchResult.
        OkHttpClientManager.getAsyn(HttpUrl.get_allsearch_url, resultCallback);
    }

    /**
     * 获取搜索游戏链接
     *
     * @param gameName       游戏名字
     * @param resultCallback
     */
    public void requestSearchUrl(String gameName, OkHttpClientManager.ResultCallback<List<GameBean>> resultCallback) {
        getParams().clear();
        // The search text is sent under the key val, not under a name key.
        put("val", gameName);
        OkHttpClientManager.getAsyn(HttpUrl.get_search_url, resultCallback, getParams());
    }

    /**
     * 获取验证码
     *
     * @param val            手机号码|账号
     * @param type           验证码类型
     * @param resultCallback
     */
    public void requestYzmUrl(String val, String type, OkHttpClientManager.ResultCallback<YzmResult> resultCallback) {
        getParams().clear();
        put("val", val);
        put("type", type);
        // Both fields come straight from the caller. requestYzmbindUrl uses the same endpoint but
        // sends uid instead of val.
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, resultCallback, getParams());
    }

    /**
     * 绑定验证码
     *
     * @param type           类型
     * @param resultCallback
     */
    public void requestYzmbindUrl(String type, OkHttpClientManager.ResultCallback<YzmResult> resultCallback) {
        getParams().clear();
        // Identifies the user by the uid stored in MyApplication rather than by a caller-supplied
        // phone number or account.
        put("uid", MyApplication.id);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, resultCallback, getParams());
    }

    /**
     * 获取热门礼包
     *
     * @param type           礼包类型 热门（1）、高级（2）、专享（3）
     * @param pagecode-页码
     * @param resultCallback
     */
    public void requestHotGiftUrl(String uid, int type, int pagecode, String cpsId, OkHttpClientManager.ResultCallback<NoviceResult> resultCallback) {
        getParams().clear();
        put("uid", uid);
        put("cpsId", cpsId);
        put("pagecode", String.valueOf(pagecode));
        // The three fields are stored before the switch, so every branch sends the same map and
        // type only picks the endpoint. For example, type 2 posts uid, cpsId and pagecode to
        // gift_senior. A type outside 1 to 3 matches no case, so nothing is sent and the callback
        // is not triggered by this call.
        switch (type) {
            case 1:
                OkHttpClientManager.postAsyn(HttpUrl.gift_hot, resultCallback, getParams());
                break;
            case 2:
                OkHttpClientManager.postAsyn(HttpUrl.gift_senior, resultCallback, getParams());
                break;
            case 3:
                OkHttpClientManager.postAsyn(HttpUrl.gift_exclusive, resultCallback, getParams());
                break;
        }
    }

    /**
     * 首发礼包
     *
     * @param pagecode       -页码
     * @param uid            用户ID
     * @param resultCallback
     */
    public void getNoviceUrl(int pagecode, String uid, String cpsId, OkHttpClientManager.ResultCallback<NoviceResult> resultCallback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("uid", uid);
        put("cpsId", cpsId);
        // Posts pagecode, uid and cpsId to getNovice. The page number is converted to text first.
        OkHttpClientManager.postAsyn(HttpUrl.getNovice, resultCallback, getParams());
    }

    /**
     * 我的礼包
     *
     * @param uid            用户ID
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getMygiftUrl(boolean point, String uid, int pagecode, OkHttpClientManager.ResultCallback<MyGift> resultCallback) {
        getParams().clear();
        put("uid", uid);
        put("pagecode", String.valueOf(pagecode));
        // The boolean goes out as point_off 1 for true and 0 for false, through the int overload
        // of put.
        put("point_off", point ? 1 : 0);
        OkHttpClientManager.postAsyn(HttpUrl.getMygift, resultCallback, getParams());
    }

    /**
     * 获取游戏详情
     *
     * @param gid            游戏ID
     * @param imei           设备唯一标识
     * @param type           手机类型
     * @param resultCallback returnObj
     */
    public void getGameDetailsUrl(boolean isH5, String gid, String imei, String type, OkHttpClientManager.ResultCallback<GameDetail> resultCallback) {
        getParams().clear();
        put("gid", gid);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("imei", imei);
        put("type", type);
        put("uid", MyApplication.id);
        put("username", MyApplication.username);
        // isH5 only selects the endpoint. Both branches send the same six fields, including uid
        // and username read from MyApplication.
        if (isH5) OkHttpClientManager.postAsyn(HttpUrl.get_h5_gamedetail_url, resultCallback, getParams());
        else OkHttpClientManager.postAsyn(HttpUrl.get_gamedetail_url, resultCallback, getParams());
    }

    /**
     * 游戏详情礼包
     *
     * @param uid            用户id
     * @param page-页码
     * @param gid            游戏id
     * @param cpsId          渠道id
     * @param phoneType      手机类型 android ios
     * @param resultCallback returnObj
     */
    public void getGameDetailsGiftBagUrl(int page, int charge, String uid, String gid, String cpsId, String phoneType, OkHttpClientManager.ResultCallback<GameDetialGiftBag> resultCallback) {
        getParams().clear();
        put("uid", uid);
        put("pagecode", page);
        put("gid", gid);
        put("cpsId", cpsId);
        // charge is turned into text by string concatenation, so 0 is sent as "0". pagecode was
        // converted by the int put overload.
        put("charge", charge + "");
        put("phoneType", phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.getGameDetialGiftBag, resultCallback, getParams());
    }


    /**
     * 获取游戏列表页
     *
     * @param type           类型（1-4）
     * @param pagecode       页码
     * @param resultCallback returnObj
     */
    public void getGameMessageUrl(int type, int pagecode, OkHttpClientManager.ResultCallback<MessageNewsResult> resultCallback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        // type maps directly onto the getMessage1 to getMessage4 endpoints, each receiving only
        // pagecode. Any other type matches no case and no request is made.
        switch (type) {
            case 1:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage1, resultCallback, getParams());
                break;
            case 2:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage2, resultCallback, getParams());
                break;
            case 3:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage3, resultCallback, getParams());
                break;
            case 4:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage4, resultCallback, getParams());
                break;
        }
    }


    /**
     * 游戏详情资讯
     *
     * @param page
     * @param gid
     * @param cpsId
     * @param type
     * @param resultCallback
     */
    public void getGameDetailsMessageUrl(int page, String gid, String cpsId, int type, OkHttpClientManager.ResultCallback<MessageNewsResult> resultCallback) {
        getParams().clear();
        put("pagecode", page);
        put("gid", gid);
        put("cpsId", cpsId);
        put("phoneType", MyApplication.phoneType);
        // The caller's type is shifted down by one when it is positive, and any value of zero or
        // less becomes 2. For example, type 1 sends 0, type 3 sends 2, and type 0 sends 2.
        put("type", type > 0 ? type - 1 : 2);
        OkHttpClientManager.postAsyn(HttpUrl.get_gameDetailsInfomation_url, resultCallback, getParams());
    }

    /**
     * 获取客服电话和微信
     *
     * @param cpsId          渠道id
     * @param resultCallback returnObj
     */
    public void getCustomerUrl(String cpsId, OkHttpClientManager.ResultCallback<CustomerResult> resultCallback) {
        getParams().clear();
        put("cpsId", cpsId);
        // The agent id given by the caller is the only field sent.
        OkHttpClientManager.postAsyn(HttpUrl.get_customer_url, resultCallback, getParams());
    }

    /**
     * 获取邀请
     *
     * @param uid            用户id
     * @param resultCallback returnObj
     */
    public void getInvateUrl(String uid, OkHttpClientManager.ResultCallback<InvateResult> resultCallback) {
        getParams().clear();
        put("uid", uid);
        // Sends the user id together with the app id stored in MyApplication.
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_invate_url, resultCallback, getParams());
    }

    /**
     * APP版本更新
     *
     * @param cpsId          -渠道id
     * @param type-ANDROID   或者 IOS
     * @param resultCallback returnObj
     */
    public void getUpdateUrl(String cpsId, String type, OkHttpClientManager.ResultCallback<UpdateResult> resultCallback) {
        getParams().clear();
        put("type", "android");
        put("cpsId", cpsId);
        OkHttpClientManager.postAsyn(HttpUrl.get_update_url, resultCallback, getParams());

    }

    /**
     * 提交jpush
     *
     * @param registration_id
     * @param device_type
     * @param username
     * @param software_type
     * @param resultCallback returnObj
     */
    public void getJpushUrl(String registration_id, String device_type, String username, String software_type, OkHttpClientManager.ResultCallback<String> resultCallback) {
        // The callback is typed to String, so this reply is handed over as plain text rather than
        // a domain object.
        getParams().clear();
        put("registration_id", registration_id);
        put("device_type", device_type);
        put("username", username);
        put("software_type", software_type);
        OkHttpClientManager.postAsyn(HttpUrl.get_jpush_url, resultCallback, getParams());

    }

    /**
     * 兑换商城banner获取
     *
     * @param resultCallback returnObj
     */
    public void getMallUrl(OkHttpClientManager.ResultCallback<MallResult> resultCallback) {
        getParams().clear();
        // Only the app id is sent.
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_index_url, resultCallback, getParams());

    }

    /**
     * 兑换商品详情
     *
     * @param id
     * @param resultCallback returnObj
     */
    public void getMallDetailUrl(String id, OkHttpClientManager.ResultCallback<MallDetialResult> resultCallback) {
        getParams().clear();
        // The item id argument travels under the key gid.
        put("gid", id);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_detail_url, resultCallback, getParams());
    }

    /**
     * 兑换商品列表
     *
     * @param type           商品类型ID
     * @param page-页码      页码
     * @param resultCallback returnObj
     */
    public void getMallListUrl(String type, int page, OkHttpClientManager.ResultCallback<MallExchangeResult> resultCallback) {
        getParams().clear();
        put("type", type);
        // The page number is converted to text. type is forwarded as the goods category.
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_list_url, resultCallback, getParams());

    }

    /**
     * 兑换记录
     *
     * @param uid            用户ID
     * @param page-页码      页码
     * @param resultCallback returnObj
     */
    public void getExchageRecordUrl(String uid, int page, OkHttpClientManager.ResultCallback<ExchageRecordResult> resultCallback) {
        getParams().clear();
        put("uid", uid);
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        // Posts the user id, page and app id to get_exchage_record_url.
        OkHttpClientManager.postAsyn(HttpUrl.get_exchage_record_url, resultCallback, getParams());
    }

    /**
     * 签到日志
     *
     * @param uid            用户ID
     * @param resultCallback returnObj
     */
    public void getSignLogUrl(String uid, OkHttpClientManager.ResultCallback<SignLogResult> resultCallback) {
        getParams().clear();
        put("uid", uid);
        // Sends the given user id with the app id from MyApplication.
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.signlog_log_url, resultCallback, getParams());
    }

    /**
     * 获取游戏兑换条件
     *
     * @param resultCallback returnObj
     */
    public void getexchangeGameUrl(OkHttpClientManager.ResultCallback<ExchangeGameResult> resultCallback) {
        getParams().clear();
        put("appid", MyApplication.appId);
        // Both the app id and the user id are read from MyApplication here rather than taken as
        // arguments.
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.exchange_game_url, resultCallback, getParams());

    }

    /**
     * 兑换赚点任务列表
     *
     * @param uid
     * @param resultCallback
     */
    public void getMallMakeScoreUrl(String uid, OkHttpClientManager.ResultCallback<MallTaskResult> resultCallback) {
        getParams().clear();
        put("uid", uid);
        put("appid", MyApplication.appId);
        // Posts the given uid and the app id to get_make_score__url.
        OkHttpClientManager.postAsyn(HttpUrl.get_make_score__url, resultCallback, getParams());
    }

    /**
     * 点击领取分豹币
     *
     * @param resultCallback
     */
    public void putGameFenbao(String gid, OkHttpClientManager.ResultCallback<GoldCoinResult> resultCallback) {
        getParams().clear();
        // The game id argument is sent under the key id.
        put("id", gid);
        put("appid", MyApplication.appId);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        // The endpoint is a literal address passed through HttpUrl.host rather than a named
        // HttpUrl constant.
        OkHttpClientManager.postAsyn(HttpUrl.host("http://m.gamebox.example/game/fanbao"), resultCallback, getParams());
    }

    /**
     * 最火游戏营销分类
     *
     * @param resultCallback
     */
    public void getGameType(OkHttpClientManager.ResultCallback<GameTypeResult> resultCallback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        // Sends device type and agent id to url_game_Type. getGameType1 sends an empty map to
        // get_gametype instead, though both return GameTypeResult.
        OkHttpClientManager.postAsyn(HttpUrl.url_game_Type, resultCallback, getParams());
    }

    public void getInvateMessage(OkHttpClientManager.ResultCallback<InvateMessageResult> resultCallback) {
        getParams().clear();
        // Only the app id from MyApplication is sent.
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.getInvateMessage, resultCallback, getParams());
    }

    public void getGameDetailsChangeGame(String gid, String type, String cpsId, OkHttpClientManager.ResultCallback<List<GameBean>> resultCallback) {
        getParams().clear();
        put("gid", gid);
        put("type", type);
        put("cpsId", cpsId);
        // All three fields come from the caller. The reply is expected as a list of GameBean.
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetails_changegame, resultCallback, getParams());
    }

    public void requestSyNewGameUrl(String edition, String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", edition);
        // Posts to the same get_newgame_url as requestNewGameUrl, adding edition after the other
        // four fields.
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, resultCallback, getParams());
    }

    public void requestSyHotGameUrl(String edition, String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<List<SyGameResult>> resultCallback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", edition);
        // Same fields as requestSyNewGameUrl, but posted to get_synewgame_url, and the reply is
        // expected as a list of SyGameResult.
        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_url, resultCallback, getParams());
    }


    public void requestAskList(String gid, int pagecode, OkHttpClientManager.ResultCallback<CommentsResult> resultCallback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("appid", MyApplication.appId);
        put("uid", MyApplication.id);
        put("username", MyApplication.username);
        put("gid", gid);
        // type and type1 are fixed literals here, independent of the device. The user fields come
        // from MyApplication.
        put("type", "ios");
        put("type1", "1");
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetailcomments_url, resultCallback, getParams());
    }

    /**
     * 获取新手领豹币
     *
     * @param resultCallback
     */

    public void getnewrecord(OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("appid", MyApplication.appId);
        // Sends just the current username and app id to GET_ANY_NEW_RECORD.
        OkHttpClientManager.postAsyn(HttpUrl.GET_ANY_NEW_RECORD, resultCallback, getParams());

    }

    /**
     * 领取每日  领取
     *
     * @param resultCallback
     */
    public void getCheckDaily(OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("appid", MyApplication.appId);
        // Same two fields as getnewrecord, posted to GET_CHECK_ALL_DAILY.
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHECK_ALL_DAILY, resultCallback, getParams());
    }

    /**
     * 领取连续
     *
     * @param resultCallback
     */
    public void getCheckSign(OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("appid", MyApplication.appId);
        // Same two fields again, posted to GET_CHECK_SIGN.
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHECK_SIGN, resultCallback, getParams());
    }

    /**
     * 获取今日任务,新手任务，勋章任务列表
     *
     * @param type 1:每日任务 2:新手任务;3:勋章
     * @param resultCallback
     */
    public void requestNoviceTaskList(int type, OkHttpClientManager.ResultCallback<TaskResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("phoneType", MyApplication.phoneType);
        // The three fields are filled before the switch, so every task-list type sends the same
        // body. type only decides which URL receives it.
        put("appid", MyApplication.appId);
        String url = null;
        switch (type) {
            case 1:
                url = HttpUrl.GET_DAILY_TASK;
                break;
            case 2:
                url = HttpUrl.GET_NOVICE_TASK;
                break;
            case 3:
                url = HttpUrl.GET_MEDAL_TASK;
                break;
            default:
                break;
        }
        OkHttpClientManager.postAsyn(url, resultCallback, getParams());
    }

    /**
     * 上号换币游戏列表
     *
     * @param resultCallback
     */
    public void getRecycleGameList(OkHttpClientManager.ResultCallback<RecycleGameResult> resultCallback) {
        getParams().clear();
        put("uid", MyApplication.id);
        // Only the current user id is sent.
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_game, resultCallback, getParams());
    }


    /**
     * 获取小号详细
     *
     * @param gid
     * @param resultCallback
     */
    public void getAccountDetail(String gid, String username, OkHttpClientManager.ResultCallback<AccountDetailResult> resultCallback) {
        getParams().clear();
        put("gid", gid);
        // Sends the game id and the given username, not the stored one.
        put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_detail_account, resultCallback, getParams());
    }

    /**
     * 上号换币游戏记录
     *
     * @param resultCallback
     */
    public void getRecycleRecord(String model, String page, OkHttpClientManager.ResultCallback<RecycleRecordResult> resultCallback) {
        // Overloaded with getRecycleRecord(int, callback). This String version uses a local map to
        // post type, uid, model and pagecode to get_recycle_record. The int version posts only uid
        // and pagecode to GET_RECYCLE_RECORD and returns RecycleListResult. The argument types
        // therefore decide which endpoint is hit.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "an");
        map.put("uid", MyApplication.id);
        map.put("model", model);
        map.put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_record, resultCallback, map);
    }

    /**
     * 赎回小号
     *
     * @param id
     * @param resultCallback
     */
    public void redeemAccount(String id, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        // Fresh local map carrying the current user id and the record id.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("uid", MyApplication.id);
        map.put("id", id);
        OkHttpClientManager.postAsyn(HttpUrl.redeem_accoutn, resultCallback, map);
    }

    /**
     * 试玩任务列表
     *
     * @param page
     * @param resultCallback
     */
    public void getTryTasks(String page, OkHttpClientManager.ResultCallback<TaskTryResult> resultCallback) {
        // Local map. The page goes under page, and type is fixed to an.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("appid", MyApplication.appId);
        map.put("username", MyApplication.username);
        map.put("page", page);
        map.put("type", "an");
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task, resultCallback, map);
    }

    /**
     * 试玩任务详细
     *
     * @param tid
     * @param resultCallback
     */
    public void getTryTaskDetail(String tid, OkHttpClientManager.ResultCallback<TaskDetailResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("appid", MyApplication.appId);
        map.put("username", MyApplication.username);
        // Sends the task id with the stored app id and username.
        map.put("tid", tid);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_detail, resultCallback, map);
    }

    /**
     * 试玩任务记录
     *
     * @param page
     * @param resultCallback
     */
    public void getTryTaskRecord(String page, OkHttpClientManager.ResultCallback<TaskRecordResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("appid", MyApplication.appId);
        map.put("username", MyApplication.username);
        // Same fields as getTryTasks without the type entry, posted to the record endpoint.
        map.put("page", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_record, resultCallback, map);
    }

    /**
     * 获取专题
     *
     * @param page
     * @param id
     * @param resultCallback
     */
    public void getTopicDetail(String page, String id, OkHttpClientManager.ResultCallback<TopicResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sends the page text, topic id and current user id.
        map.put("pagecode", page);
        map.put("id", id);
        map.put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_detail, resultCallback, map);
    }

    /**
     * 发送评论
     *
     * @param post_id
     * @param text
     * @param pid
     * @param resultCallback
     */
    public void sendTopicComment(String post_id, String text, String pid, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("post_id", post_id);
        map.put("text", text);
        map.put("pid", pid);
        map.put("appid", MyApplication.appId);
        // The current user id is sent under user_id here, where most other methods use uid.
        map.put("user_id", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.send_topic_comment, resultCallback, map);
    }

    /**
     * @param post_id
     * @param resultCallback
     */
    public void getTopicCommentDetail(int page, String post_id, String pid, OkHttpClientManager.ResultCallback<TopicCommentDetail> resultCallback) {
        // The map is the raw LinkedHashMap type. pid is sent as comments_id, and the int page is
        // turned into text by concatenation, so page 2 becomes "2".
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("post_id", post_id);
        map.put("comments_id", pid);
        map.put("pagecode", page + "");
        map.put("appid", MyApplication.appId);
        map.put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_comment_detail, resultCallback, map);
    }

    public void setTopicCommentGood(String pid, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("uid", MyApplication.id);
        // The comment id argument goes out as comments_id with the user and app ids.
        map.put("comments_id", pid);
        map.put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.set_topic_comment_good, resultCallback, map);
    }

    public void getPastTopic(OkHttpClientManager.ResultCallback<PastTopicResult> resultCallback) {
        // Posts an empty local map, so no fields are sent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        OkHttpClientManager.postAsyn(HttpUrl.get_past_topic, resultCallback, map);
    }

    /**
     * 获取代金券首页
     *
     * @param pagecode
     * @param resultCallback
     */
    public void getCouponIndexData(int pagecode, OkHttpClientManager.ResultCallback<CouponIndexResult> resultCallback) {
        getParams().clear();
        // The int page goes through the int put overload before a GET to get_coupon_index.
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.getAsyn(HttpUrl.get_coupon_index, resultCallback, getParams());
    }

    /**
     * 获取代金券/我的代金券
     *
     * @param pagecode
     * @param resultCallback
     */
    public void getMyCoupons(int pagecode, boolean status, OkHttpClientManager.ResultCallback<VoucherListResult> resultCallback) {
        getParams().clear();
        put("pagecode", pagecode);
        // The boolean is mapped to 1 or 0 by the int put overload.
        put("status", status ? 1 : 0); //可用代金券
        put("username", MyApplication.username);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.getAsyn(HttpUrl.get_coupon_list, resultCallback, getParams());
    }

    /**
     * 获取举报类型
     */
    public void getComplainTypeList(OkHttpClientManager.ResultCallback<ComplainTypeResult> resultCallback) {
        // GET with no parameter map. The shared map is left as it is.
        OkHttpClientManager.getAsyn(HttpUrl.get_complain_type_list, resultCallback);
    }

    /**
     * 获取首页4图
     */
    public void getMainPic(OkHttpClientManager.ResultCallback<MainPicResult> resultCallback) {
        getParams().clear();
        // type is the fixed value an, and the agent id is read from the application.
        put("type", "an");
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.getAsyn(HttpUrl.get_main_pic, resultCallback, getParams());
    }

    public void setGameCollect(String gid, boolean collect, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("gid", gid);
        // The boolean is sent as status 1 to collect and 0 to remove, through a GET.
        put("status", collect ? 1 : 0);
        OkHttpClientManager.getAsyn(HttpUrl.set_game_collect, resultCallback, getParams());
    }

    public void getGameCollectList(int pageCode, OkHttpClientManager.ResultCallback<CollectedGameActivity.CollectedGameResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        // The page number is sent under page, not pagecode.
        put("page", pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.get_collect_game_list, resultCallback, getParams());
    }

    public void getComplainVerifyCode(OkHttpClientManager.ResultCallback<YzmResult> resultCallback) {
        getParams().clear();
        // The stored user id is sent under the key val.
        put("val", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.complain_yzm_url, resultCallback, getParams());
    }

    public void getComplainList(int pagecode, OkHttpClientManager.ResultCallback<ComplainListActivity.ComplainListResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        // Sends username and the int page under pagecode.
        put("pagecode", pagecode);
        OkHttpClientManager.getAsyn(HttpUrl.get_complain_list, resultCallback, getParams());
    }

    public void shareCallback(String type, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        // GET to share_callback with the caller's type, unlike shareReport, which posts an int
        // type to URL_SHARE_REPORT.
        put("type", type);
        OkHttpClientManager.getAsyn(HttpUrl.share_callback, resultCallback, getParams());
    }

    /**
     * 获取用户区服
     *
     * @param gid            游戏ID
     * @param resultCallback
     */
    public void getUserServer(String gid, OkHttpClientManager.ResultCallback<UserServerResult> resultCallback) {
        getParams().clear();
        put("gid", gid);
        // Sends the game id and current user id.
        put("uid", MyApplication.id);
        OkHttpClientManager.getAsyn(HttpUrl.GET_GAME_USER_SERVER, resultCallback, getParams());
    }

    /**
     * 获取用户游戏角色信息
     *
     * @param zoneid
     * @param xh
     * @param gid
     * @param resultCallback
     */
    public void getUserServerRole(String zoneid, String xh, String gid, OkHttpClientManager.ResultCallback<UserServerRoleResult> resultCallback) {
        getParams().clear();
        // xh, zoneid and gid come from the caller, and uid from MyApplication.
        put("xh", xh);
        put("zoneid", zoneid);
        put("gid", gid);
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.GET_GAME_USER_SERVER_ROLE, resultCallback, getParams());
    }

    public void getUserGame(OkHttpClientManager.ResultCallback<UserGameResult> resultCallback) {
        getParams().clear();
        put("uid", MyApplication.id);
        // Only the current user id is sent.
        OkHttpClientManager.postAsyn(HttpUrl.GET_GAME_USER_HAS_ROLE, resultCallback, getParams());
    }

    public void getMainIndex(String edition, OkHttpClientManager.ResultCallback<MainBean> resultCallback) {
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("edition", edition);
        put("type", MyApplication.phoneType);
        put("username", MyApplication.username);
        // Collects the agent id, edition, device type and username for the HttpUrl.首页 endpoint.
        OkHttpClientManager.postAsyn(HttpUrl.首页, resultCallback, getParams());
    }

    public void getCoinMyRecord(String status, String page, OkHttpClientManager.ResultCallback<CoinMyRecordResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("status", status);
        put("pagecode", page);
        // Sends the username with status and page text as given.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_my_record, resultCallback, getParams());
    }

    public void getStartPrize(String id, OkHttpClientManager.ResultCallback<CoinStartPrizeResult> resultCallback) {
        getParams().clear();
        put("id", id);
        // The prize id is the only field sent.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_start_prize, resultCallback, getParams());
    }

    public void getCoinBuyData(String id, OkHttpClientManager.ResultCallback<CoinBuyDialogResult> resultCallback) {
        getParams().clear();
        put("id", id);
        // Sends the item id with the current username.
        put("username", MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_buy_dialog, resultCallback, getParams());
    }

    public void getCoinList(int page, String type, OkHttpClientManager.ResultCallback<CoinMainResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("pagecode", page);
        // username and pagecode are stored before the switch. Cases "1" and "3" then add a type
        // field, 1 or 2, before sending. Both "0" and "3" go to get_coin_list_hot, distinguished
        // only by that type. For example, type "3" with page 1 sends username, pagecode "1" and
        // type "2". A null type makes the String switch throw NullPointerException, and any other
        // value sends nothing.
        switch (type) {
            case "0":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, resultCallback, getParams());
                break;
            case "1":
                put("type", "1");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_recommend, resultCallback, getParams());
                break;
            case "2":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_speed, resultCallback, getParams());
                break;
            case "3":
                put("type", "2");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, resultCallback, getParams());
                break;
        }
    }

    public void getCoinMainImage(OkHttpClientManager.ResultCallback<CoinMainSlideResult> resultCallback) {
        // Clears the shared map and sends it empty.
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_rotation_image, resultCallback, getParams());
    }

    public void getCoinMainTop(OkHttpClientManager.ResultCallback<CoinMainTopResult> resultCallback) {
        // Also sends an empty shared map, to get_coin_top.
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_top, resultCallback, getParams());
    }

    public void getCoinDetails(String id, OkHttpClientManager.ResultCallback<CoinDetalisResult> result) {
        getParams().clear();
        put("id", id);
        put("username", MyApplication.username);
        // Sends the item id and current username.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details, result, getParams());
    }

    public void getCoinDetailsNow(String id, OkHttpClientManager.ResultCallback<CoinDetailsNowResult> result) {
        getParams().clear();
        put("id", id);
        // The id is the only field sent.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_now, result, getParams());
    }

    public void getCoinDetailsHistory(String id, String page, OkHttpClientManager.ResultCallback<CoinDetailsHistoryResult> result) {
        getParams().clear();
        put("pagecode", page);
        put("id", id);
        // Sends page text and id to get_coin_details_history.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_history, result, getParams());
    }

    /**
     * 兑换币：获取返利币游戏
     *
     * @param search
     * @param page
     * @param resultCallback
     */
    public void getAvailableGames(String search, int page, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        put("pagecode", page);
        put("gamename", search);
        // The int page and the search text, sent under gamename, go out as a GET.
        OkHttpClientManager.getAsyn(HttpUrl.URL_FLB_GAMES, resultCallback, getParams());

    }

    /**
     * 代金券：获取我的代金券
     *
     * @param resultCallback
     */
    public void getAvaVoucherList(OkHttpClientManager.ResultCallback<AvaVoucherResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        // Only the current username is sent.
        OkHttpClientManager.getAsyn(HttpUrl.URL_AVA_DJQ_LIST, resultCallback, getParams());
    }

    /**
     * 代金券：获取代金券游戏列表
     *
     * @param resultCallback
     */
    public void getVoucherGameList(OkHttpClientManager.ResultCallback<ExchangeGameResult> resultCallback) {
        getParams().clear();
        put("username", MyApplication.username);
        // Same single field as getAvaVoucherList, sent to URL_DJQ_GAME_LIST.
        OkHttpClientManager.getAsyn(HttpUrl.URL_DJQ_GAME_LIST, resultCallback, getParams());
    }

    public void getRecycleIndex(int page, OkHttpClientManager.ResultCallback<RecycleIndexResult> callback) {
        getParams().clear();
        put("type", "an");
        put("username", MyApplication.username);
        put("pagecode", page);
        // Sends type an, the username and the int page.
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_INDEX, callback, getParams());
    }

    /**
     * 获取上号换币_游戏礼包
     *
     * @param page
     * @param gid
     * @param resultCallback
     */
    public void getRecycleGameGift(int page, int gid, OkHttpClientManager.ResultCallback<RecycleGameGiftResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        // The int game id is converted to text by the int put overload.
        put("gid", gid);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_GAME_GIFT_LIST, resultCallback, getParams());
    }

    /**
     * 上号换币_获取代金券
     *
     * @param page
     * @param resultCallback
     */
    public void getRecycleCoupons(int page, OkHttpClientManager.ResultCallback<RecycleCouponResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        put("pagecode", page);
        // Sends only type an and the page.
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_COUPON_LIST, resultCallback, getParams());
    }

    /**
     * 上号换币_游戏列表
     *
     * @param page
     * @param resultCallback
     */
    public void getRecycleList(int page, OkHttpClientManager.ResultCallback<RecycleListResult> resultCallback) {
        getParams().clear();
        put("pagecode", page);
        put("uid", MyApplication.id);
        // GET with pagecode and the current user id.
        OkHttpClientManager.getAsyn(HttpUrl.GET_RECYCLE_GAME_LIST, resultCallback, getParams());
    }

    public void submitRecycle(int id, String yzm, OkHttpClientManager.ResultCallback<Result> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        // The int id is sent as xiaohao_id together with the verification code.
        put("xiaohao_id", id);
        put("yzm", yzm);
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_SUBMIT, callback, getParams());
    }

    public void getRecycleRecord(int page, OkHttpClientManager.ResultCallback<RecycleListResult> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_RECORD, callback, getParams());
    }

    public void redemption(Object id, String yzm, OkHttpClientManager.ResultCallback<Result> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        // String.valueOf turns any object into text, so 42 is sent as "42", and a null id is sent
        // as the text "null".
        put("id", String.valueOf(id));
        put("yzm", yzm);
        OkHttpClientManager.postAsyn(HttpUrl.GET_RECYCLE_REDEMPTION, callback, getParams());
    }

    /**
     * 官方寄售列表
     *
     * @param page
     * @param gid
     * @param order
     * @param gamename
     * @param mode
     * @param callback
     */
    public void getOfficialMarketList(int page, String gid, int order, String gamename, int mode, OkHttpClientManager.ResultCallback<RecycleListResult> callback) {
        getParams().clear();
        put("type", "an");
        put("gid", gid);
        put("uid", MyApplication.id);
        put("order", order);
        put("gamename", gamename);
        put("mode", mode);
        // sell is always sent as 0. order and mode arrive as ints and are converted to text in the
        // order they are put.
        put("sell", 0);
        put("pagecode", page);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.GET_FLEA_MARKET_LIST, callback, getParams());
    }

    /**
     * 获取官方寄售记录
     *
     * @param page
     * @param callback
     */
    public void getOfficialMarketRecord(int page, OkHttpClientManager.ResultCallback<RecycleListResult> callback) {
        getParams().clear();
        put("type", "an");
        put("uid", MyApplication.id);
        put("pagecode", page);
        // Sends type an, the current user id and page.
        OkHttpClientManager.postAsyn(HttpUrl.PAY_OFFICIAL_MARKET_RECORD, callback, getParams());
    }

    public void getInviteData(int type, int page, OkHttpClientManager.ResultCallback<InviteDataResult> callback) {
        getParams().clear();
        // The user id is sent under uuid. A type of 0 picks URL_INVITE_USERS, and any other value
        // picks URL_INVITE_PAY.
        put("uuid", MyApplication.id);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(type == 0 ? HttpUrl.URL_INVITE_USERS : HttpUrl.URL_INVITE_PAY, callback, getParams());
    }

    public void shareReport(int type) {
        getParams().clear();
        put("username", MyApplication.username);
        put("type", type);
        // Passes null where other methods pass a callback. shareReport takes no callback of its
        // own, so its caller has no result handed back through this call.
        OkHttpClientManager.postAsyn(HttpUrl.URL_SHARE_REPORT, null, getParams());
    }

    public void getShareStatus(OkHttpClientManager.ResultCallback<ShareStatus> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        // Only the current username is sent.
        OkHttpClientManager.postAsyn(HttpUrl.URL_SHARE_REPORT_STATUS, callback, getParams());
    }

    /**
     * 获取排行榜游戏
     *
     * @param pktype-       包类型
     * @param page-页码     页码
     * @param resultCallback
     */
    public void getRankGames(int page, int pktype, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        // edition is fixed at 0. The device type, agent id and imei are read from the application.
        put("edition", "0");
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("pktype", pktype);
        put("imei", MyApplication.imei);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.URL_HOME_RANK, resultCallback, getParams());
    }

    public void uploadAvatar(File file, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        // Uses postFile, whose arguments run url, file, params, callback, a different order from
        // postAsyn. The shared map carries only uid.
        OkHttpClientManager.postFile(HttpUrl.URL_UPLOAD_AVATAR, file, getParams(), callback);
    }

    public void getGiftVip(int page, OkHttpClientManager.ResultCallback<GiftVipResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        put("pagecode", page);
        put("uid", MyApplication.id);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        // Sends type an, page, user id and agent id.
        OkHttpClientManager.postAsyn(HttpUrl.URL_GIFT_VIP, resultCallback, getParams());
    }

    public void getGift648(int page, OkHttpClientManager.ResultCallback<AllGameResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        put("pagecode", page);
        put("uid", MyApplication.id);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        // Same four fields as getGiftVip, sent to URL_GIFT_648, and the reply is expected as
        // AllGameResult.
        OkHttpClientManager.postAsyn(HttpUrl.URL_GIFT_648, resultCallback, getParams());
    }

    public void getStarGame(boolean out, OkHttpClientManager.ResultCallback<StarTransResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        // out picks URL_STAR_OUT_GAMES when true and URL_STAR_IN_GAMES otherwise. Both send the
        // same three fields.
        OkHttpClientManager.postAsyn(out ? HttpUrl.URL_STAR_OUT_GAMES : HttpUrl.URL_STAR_IN_GAMES, resultCallback, getParams());

    }

    /**
     * 设置星星游戏转换比例
     *
     * @param gidStarCoin
     * @param gidDjq
     * @param resultCallback
     */
    public void getStarRatio(String gidStarCoin, String gidDjq, OkHttpClientManager.ResultCallback<ABCResult> resultCallback) {
        getParams().clear();
        put("type", "an");
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("gid_starcoin", gidStarCoin);
        put("gid_djq", gidDjq);
        // Sends both game ids under gid_starcoin and gid_djq, after the fixed type and the stored
        // user and app ids.
        OkHttpClientManager.postAsyn(HttpUrl.URL_STAR_RATIO, resultCallback, getParams());
    }

}
