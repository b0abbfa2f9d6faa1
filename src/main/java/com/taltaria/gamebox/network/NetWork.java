/*
 * Builds the request parameters for the app's server calls and passes a URL, a parameter map and
 * the caller's typed callback to OkHttpClientManager.getAsyn or postAsyn. One lazily created
 * NetWork instance owns a shared LinkedHashMap. Most methods clear that map, fill it through the
 * chained put helpers and send it; others build a fresh local map and leave the shared one alone.
 * Values come from the arguments, from static MyApplication fields read at call time, and from
 * APPUtil.getAgentId. Some methods pick the URL or add fields based on a flag, a type code or a
 * switch.
 */
package com.taltaria.gamebox.network;

import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.AccountDetailResult;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.domain.AuthorizationResult;
import com.taltaria.gamebox.domain.BookGameListResult;
import com.taltaria.gamebox.domain.ChangeGameResult;
import com.taltaria.gamebox.domain.ClassificationResult;
import com.taltaria.gamebox.domain.CoinBuyDialogResult;
import com.taltaria.gamebox.domain.CoinDetailsHistoryResult;
import com.taltaria.gamebox.domain.CoinDetailsNowResult;
import com.taltaria.gamebox.domain.CoinDetalisResult;
import com.taltaria.gamebox.domain.CoinMainResult;
import com.taltaria.gamebox.domain.CoinMainSlideResult;
import com.taltaria.gamebox.domain.CoinMainTopResult;
import com.taltaria.gamebox.domain.CoinMyRecordResult;
import com.taltaria.gamebox.domain.CoinStartPrizeResult;
import com.taltaria.gamebox.domain.CommentsResult;
import com.taltaria.gamebox.domain.CounponHallResult;
import com.taltaria.gamebox.domain.CouponMyRecordResult;
import com.taltaria.gamebox.domain.CouponPreResult;
import com.taltaria.gamebox.domain.CustomerResult;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.domain.DealDetail;
import com.taltaria.gamebox.domain.DealsellGame;
import com.taltaria.gamebox.domain.DealsellXiaohao;
import com.taltaria.gamebox.domain.ExchageRecordResult;
import com.taltaria.gamebox.domain.ExchangeGameResult;
import com.taltaria.gamebox.domain.FilterGameBean;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.domain.GameDetialGiftBag;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.domain.GameTypeResult;
import com.taltaria.gamebox.domain.ImgResult;
import com.taltaria.gamebox.domain.InstructionsServiceChargeResult;
import com.taltaria.gamebox.domain.InvateMessageResult;
import com.taltaria.gamebox.domain.InvateResult;
import com.taltaria.gamebox.domain.LoginResult;
import com.taltaria.gamebox.domain.LookUpHotResult;
import com.taltaria.gamebox.domain.LookupGameResult;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.domain.MallDetialResult;
import com.taltaria.gamebox.domain.MallExchangeResult;
import com.taltaria.gamebox.domain.MallResult;
import com.taltaria.gamebox.domain.MessageNewsResult;
import com.taltaria.gamebox.domain.MessageResult;
import com.taltaria.gamebox.domain.MyComplaintResult;
import com.taltaria.gamebox.domain.MyGift;
import com.taltaria.gamebox.domain.NewActivityResult;
import com.taltaria.gamebox.domain.NewDownloadBean;
import com.taltaria.gamebox.domain.NewGameListResult;
import com.taltaria.gamebox.domain.NewGameResult;
import com.taltaria.gamebox.domain.NewServerResult;
import com.taltaria.gamebox.domain.OldServerResult;
import com.taltaria.gamebox.domain.PastTopicResult;
import com.taltaria.gamebox.domain.RankingListResult;
import com.taltaria.gamebox.domain.RebateBean;
import com.taltaria.gamebox.domain.RebateRecord;
import com.taltaria.gamebox.domain.RebateResult;
import com.taltaria.gamebox.domain.RecommendResult;
import com.taltaria.gamebox.domain.RecycleGameResult;
import com.taltaria.gamebox.domain.RecycleRecordResult;
import com.taltaria.gamebox.domain.ServiceChargeResult;
import com.taltaria.gamebox.domain.ServiceListResult;
import com.taltaria.gamebox.domain.SlideResult;
import com.taltaria.gamebox.domain.SplashAdvResult;
import com.taltaria.gamebox.domain.SyGameResult;
import com.taltaria.gamebox.domain.TaskDetailResult;
import com.taltaria.gamebox.domain.TaskRecordResult;
import com.taltaria.gamebox.domain.TaskResult;
import com.taltaria.gamebox.domain.TaskTryResult;
import com.taltaria.gamebox.domain.TopicCommentDetail;
import com.taltaria.gamebox.domain.TopicResult;
import com.taltaria.gamebox.domain.UpdateResult;
import com.taltaria.gamebox.domain.UploadImageResult;
import com.taltaria.gamebox.domain.UploadResult;
import com.taltaria.gamebox.domain.VopenDataResult;
import com.taltaria.gamebox.domain.VoucherResult;
import com.taltaria.gamebox.domain.WelfareResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.ui.VIPActivity;
import com.taltaria.gamebox.ui.post.FansResult;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.ui.post.PostDetailResult;
import com.taltaria.gamebox.ui.post.PostListResult;
import com.taltaria.gamebox.ui.post.ShareResult;
import com.taltaria.gamebox.ui.video.VideoResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MCUtils;
import com.taltaria.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetWork {

    /**
     * Holds the single instance returned by getInstance. It stays null until the first call.
     */
    private static NetWork netWork;
    /**
     * Shared raw parameter map used by every method that goes through getParams. It is created
     * once and then cleared, never replaced, so any other holder of this map object sees whatever
     * the latest request put into it.
     */
    private LinkedHashMap params;

    /**
     * Private so that callers must go through getInstance and so share the one parameter map.
     */
    private NetWork() {
    }

    /**
     * Creates NetWork on the first call and returns that same object on every later call.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * Creates the LinkedHashMap lazily, so the params field is non-null once any method has called
     * this. Insertion order is kept, so parameters reach OkHttpClientManager in the order they
     * were put. Methods that later pass the params field directly rely on having called this
     * first.
     */
    private Map getParams() {
        if (params == null) {
            params = new LinkedHashMap();
        }
        return params;
    }

    /**
     * Stores one string entry and returns this so puts can be chained. Putting an existing key
     * again replaces its value but keeps that key's original position in the LinkedHashMap.
     */
    private NetWork put(String key, String value) {
        getParams().put(key, value);
        return this;
    }

    /**
     * Converts the int with String.valueOf before storing, so the map only ever holds strings; for
     * example 3 is stored as "3".
     */
    private NetWork put(String key, int value) {
        getParams().put(key, String.valueOf(value));
        return this;
    }

    /**
     * Clears first so that keys left by the previous request are not sent again. It then sends the
     * agent id as pid and the literal android as type, by GET.
     */
    public void getSplashAdvert(OkHttpClientManager.ResultCallback<SplashAdvResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("type", "android");
        OkHttpClientManager.getAsyn(HttpUrl.get_sp_adv, callback, getParams());
    }

    /**
     * Posts the agent id from APPUtil as pid, together with type android, to get_img.
     */
    public void requestImg(String pid, OkHttpClientManager.ResultCallback<ImgResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_img, callback, getParams());
    }

    /**
     * Sends only the agent id as pid, by GET, to getLoginLogo.
     */
    public void getLoginLogo(OkHttpClientManager.ResultCallback<LoginResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.getLoginLogo, callback, getParams());
    }

    /**
     * Sends the same pid and type pair as the splash request, but by GET to COUPON_VOPEN.
     */
    public void requestVopen(OkHttpClientManager.ResultCallback<VopenDataResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("type", "android");
        OkHttpClientManager.getAsyn(HttpUrl.COUPON_VOPEN, callback, getParams());
    }

    /**
     * Clearing and then passing the now-empty map sends this request with no parameters at all.
     */
    public void getAuthorization(OkHttpClientManager.ResultCallback<AuthorizationResult> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_authorization_url, callback, getParams());
    }

    /**
     * Converts the page number to text before storing it. The sort argument is sent under the key
     * imei and gameType under gametype; the request goes by GET to get_type_game.
     */
    public void requestAllGameMessage(String edition, int pageCode, String sort, String gameType, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(pageCode));
        put("imei", sort);
        put("type", "android");
        put("edition", edition);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("gametype", gameType);
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
    }

    /**
     * The int put overload turns pageCode into its decimal string under the key cursor, which is
     * then posted to get_new_game_url.
     */
    public void getNewGame(int pageCode, OkHttpClientManager.ResultCallback<NewGameResult> callback) {
        getParams().clear();
        put("cursor", pageCode);
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.get_new_game_url, callback, getParams());
    }

    /**
     * Builds its own local map, so the shared params map is neither cleared nor changed here. The
     * user value is MyApplication.id as it stands when this runs.
     */
    public void getMyComplaintDatas(String page, OkHttpClientManager.ResultCallback<MyComplaintResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("user", MyApplication.id);
        params.put("pagecode", page);
        params.put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.get_My_Compaint, callback, params);
    }

    /**
     * Builds a local map that holds only the username argument. In this signature the callback
     * comes before the data argument.
     */
    public void requestRebateRecord(OkHttpClientManager.ResultCallback<RebateRecord> callback, String username) {
        Map<String, String> params = new LinkedHashMap();
        params.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, callback, params);
    }

    /**
     * Sends the caller's page text, with the username taken from MyApplication.username rather
     * than from an argument.
     */
    public void getVouchersResult(String page, OkHttpClientManager.ResultCallback<VoucherResult> callback) {
        getParams().clear();
        put("pagecode", page);
        put("username", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_vouchers_url, callback, getParams());
    }

    /**
     * Chained puts run left to right, so the map order is gid, pid, cpsuser, device_name. The
     * device_name value comes from MCUtils.getPhoneModel().
     */
    public void requestDownLoadUriNew(String gid, String cpsUser, OkHttpClientManager.ResultCallback<NewDownloadBean> callback) {
        getParams().clear();
        put("gid", gid).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("cpsuser", cpsUser).put("device_name", MCUtils.getPhoneModel());
        OkHttpClientManager.getAsyn(HttpUrl.get_download_url, callback, getParams());
    }

    /**
     * Here the type value is MyApplication.phoneType, not the literal android that several other
     * calls send.
     */
    public void requestSlideUrl(String edition, OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        getParams().clear();
        put("edition", edition);
        put("type", MyApplication.phoneType);
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_url, callback, getParams());
    }

    /**
     * The caller supplies pid, imei and type directly instead of having them read from
     * MyApplication or APPUtil; the request goes by GET to get_recommend_url.
     */
    public void requestRecommendUrl(String edition, String type, String pid, String imei, int page, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type).put("pid", pid).put("imei", imei).put("edition", edition);
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_url, callback, getParams());
    }

    /**
     * Sends the same four keys as requestRecommendUrl, but to get_game_day.
     */
    public void requestRecommendDay(String edition, String type, String pid, String imei, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type).put("pid", pid).put("imei", imei).put("edition", edition);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_day, callback, getParams());
    }

    /**
     * Fills type, pid and imei itself from MyApplication and APPUtil, so the caller only provides
     * edition; the request goes to get_game_week.
     */
    public void requestRecommendWeek(String edition, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("edition", edition).put("type", MyApplication.phoneType).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_week, callback, getParams());
    }

    /**
     * Builds a local map with a fixed type of "an". The sx argument is sent under sell and the
     * page text under pagecode; the request goes by GET to DEAL_LIST.
     */
    public void requestDealList(String gameName, String uid, String order,String sx, String pageCode, OkHttpClientManager.ResultCallback<DealBean> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("type","an");
        params.put("gamename",gameName);
        params.put("uid",uid);
        params.put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        params.put("order",order);
        params.put("sell",sx);
        params.put("pagecode",pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.DEAL_LIST, callback, params);
    }
    /**
     * Builds the same seven parameters as the overload above and sends them by GET to DEAL_LIST.
     */
    public void requestDealList(boolean sugestion, String gameName, String uid, String order,String sx, String pageCode, OkHttpClientManager.ResultCallback<DealBean> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("type","an");
        params.put("gamename",gameName);
        params.put("uid",uid);
        params.put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        params.put("order",order);
        params.put("sell",sx);
        params.put("pagecode",pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.DEAL_LIST, callback, params);
    }
    /**
     * Uses the same parameter set and order as requestDealList, but sends to SEARCHER_GAME and
     * expects a FilterGameBean.
     */
    public void requestGameList(String gameName, String uid, String order,String sx, String pageCode, OkHttpClientManager.ResultCallback<FilterGameBean> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("type","an");
        params.put("gamename",gameName);
        params.put("uid",uid);
        params.put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        params.put("order",order);
        params.put("sell",sx);
        params.put("pagecode",pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.SEARCHER_GAME, callback, params);
    }
    /**
     * Accepts a raw ResultCallback, so this method does not fix the result type. It builds a local
     * map of type an, uid, model and pagecode.
     */
    public void requestDealRecord(String uid,String model, String pageCode, OkHttpClientManager.ResultCallback callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("type","an");
        params.put("uid",uid);
        params.put("model",model);
        params.put("pagecode",pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.DEAL_RECORD, callback, params);
    }
    /**
     * The transfer argument is sent under the key transaction_id, next to uid, by GET to
     * DEAL_DETAIL.
     */
    public void requestDealDetail(String uid, String transfer, OkHttpClientManager.ResultCallback<DealDetail> callback) {
        getParams().clear();
        put("uid",uid);
        put("transaction_id",transfer);
        OkHttpClientManager.getAsyn(HttpUrl.DEAL_DETAIL, callback, getParams());
    }
    /**
     * The int put overload turns the page into text under pagecode; the request goes by GET to
     * DEALSELL_GAME.
     */
    public void requestDealsellGame(String uid, int page, OkHttpClientManager.ResultCallback<DealsellGame> callback) {
        getParams().clear();
        put("uid",uid);
        put("pagecode",page);
        OkHttpClientManager.getAsyn(HttpUrl.DEALSELL_GAME, callback, getParams());
    }
    /**
     * Posts a local map in the order gid, uid, username; userName is sent under the lowercase
     * username key.
     */
    public void requestDealsellXiaohao(String uid,String gid, String userName, OkHttpClientManager.ResultCallback<DealsellXiaohao> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("gid",gid);
        params.put("uid",uid);
        params.put("username",userName);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_XIAOHAO, callback, params);
    }
    /**
     * The sj argument is sent as val, next to a fixed type string of "6", and posted to
     * DEALSELL_YZM.
     */
    public void requestDealsellYZM(String sj, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("val",sj);
        params.put("type","6");
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_YZM, callback, params);
    }
    /**
     * Posts uid and transaction_id from a local map, so the shared params map is left as it was.
     */
    public void requestDealsealOff(String transfer, String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("uid",uid);
        params.put("transaction_id",transfer);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_OFF, callback, params);
    }

    /**
     * Converts the page explicitly with String.valueOf. The time text is passed through unchanged,
     * and the device values come from MyApplication.
     */
    public void requestOpenService(int page, String time, OkHttpClientManager.ResultCallback<OldServerResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        put("time", time);
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, callback, getParams());
    }
    /**
     * Maps the arguments onto server keys: fwName to servername, rid to roleid, role to rolename,
     * order to ext and game to h5. The entry order follows these puts, with username first.
     */
    public void submitRebateInfo(String game,String username, String gid, String time,String fwName,String rid,String role,String order, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("username", username);
        params.put("gid", gid);
        params.put("time", time);
        params.put("servername",fwName);
        params.put("roleid", rid);
        params.put("rolename",role);
        params.put("ext", order);
        params.put("h5", game);
        OkHttpClientManager.postAsyn(HttpUrl.submitRebateInfo, callback, params);
    }

    /**
     * The type argument is sent under pktype, while the type key itself holds
     * MyApplication.phoneType.
     */
    public void requestRankGameUrl(String edition, String type, String imei, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("edition", edition);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pktype", type);
        put("imei", imei);
        put("pagecode", String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, callback, getParams());
    }

    /**
     * Derives two values from the arguments. A true isHot sends pktype hot and a false one sends
     * new. An edition of 3 posts to get_hotgame_h5_url; any other edition posts to
     * get_hotgame_url. For example, edition 3 with isHot false sends edition "3" and pktype "new"
     * to the H5 URL.
     */
    public void getRankData(int edition, boolean isHot, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("edition", edition);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pktype", isHot ? "hot" : "new");
        put("imei", MyApplication.getImei());
        put("pagecode", page);
        OkHttpClientManager.postAsyn(edition == 3 ? HttpUrl.get_hotgame_h5_url : HttpUrl.get_hotgame_url, callback, getParams());
    }

    /**
     * Posts only the username argument, from a local map, to getRebateMessage.
     */
    public void getRebateApplyData(OkHttpClientManager.ResultCallback<RebateBean> callback,String username) {
        Map<String, String> params = new LinkedHashMap();
        params.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage, callback, params);
    }

    /**
     * A type of 0 posts to getRebateMessage and any other value posts to getRebateRecord. Both
     * requests carry the current MyApplication.username.
     */
    public void getRebateData(int type, OkHttpClientManager.ResultCallback<RebateResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        if (type == 0) {
            OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage, callback, getParams());
        } else {
            OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, callback, getParams());
        }
    }

    /**
     * Chains six parameters, with username read from MyApplication and edition fixed at "0". The
     * result is expected as a list of NewServerResult.
     */
    public void requestGameDetailServerUrl(boolean isH5, String gid, OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        getParams().clear();
        put("gid", gid).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("type", "android").put("imei", MyApplication.imei).put("username", MyApplication.username).put("edition", "0");
        OkHttpClientManager.getAsyn(HttpUrl.get_game_server_url, callback, getParams());
    }

    /**
     * Sends the search text as val with a fixed typeword literal and expects a list of
     * AllGameResult.ListsBean, by GET.
     */
    public void requestSearchUrl(String name, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        getParams().clear();
        put("val", name).put("type", "android").put("typeword", "全部游戏").put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }

    /**
     * Sends the same request as the two-argument version, plus wenti set to "2" through the int
     * put overload.
     */
    public void requestSearchUrl(boolean h5,String name, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        getParams().clear();
        put("val", name).put("type", "android").put("typeword", "全部游戏").put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("wenti",2);
        OkHttpClientManager.getAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }

    /**
     * Here the caller chooses typeword through n. Unlike the other two searches, this one posts
     * and expects a list of LookupGameResult.
     */
    public void requestSearchUrl1(String n, String name, OkHttpClientManager.ResultCallback<List<LookupGameResult>> callback) {
        getParams().clear();
        put("val", name).put("type", "android").put("typeword", n).put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }

    /**
     * Sends only type and pid, by GET, to LookUP_Hot_Game.
     */
    public void lookupHotGame(OkHttpClientManager.ResultCallback<List<LookUpHotResult>> callback) {
        getParams().clear();
        put("type", "android").put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.LookUP_Hot_Game, callback, getParams());
    }

    /**
     * Both ints pass through the int put overload. Here the agent id is sent under the key agent
     * rather than pid.
     */
    public void GetMyCouponRecord(int pagecode, int status, OkHttpClientManager.ResultCallback<CouponMyRecordResult> callback) {
        getParams().clear();
        put("status", status).put("pagecode", pagecode).put("username", MyApplication.username).put("agent", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.Counpon_My_Record, callback, getParams());
    }

    /**
     * Sends the phone under val and the caller's type under type, by GET to yzm_url.
     */
    public void requestYzmUrl(String phone, String type, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("val", phone).put("type", type);
        OkHttpClientManager.getAsyn(HttpUrl.yzm_url, callback, getParams());
    }

    /**
     * Posts to the same yzm_url. The uid comes from MyApplication.id and the phone argument is
     * sent under the type key.
     */
    public void requestYzmbindUrl(String phone, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        getParams().clear();
        put("uid", MyApplication.id).put("type", phone);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, callback, getParams());
    }

    /**
     * The type argument is sent as uid and the int pid as pagecode text.
     */
    public void getMygiftUrl(String type, int pid, OkHttpClientManager.ResultCallback<MyGift> callback) {
        getParams().clear();
        put("uid", type).put("pagecode", String.valueOf(pid));
        OkHttpClientManager.postAsyn(HttpUrl.getMygift, callback, getParams());
    }

    /**
     * The sx argument is sent as imei. The username comes from MyApplication rather than the
     * argument, and edition is fixed at "0".
     */
    public void getGameDetailsUrl(boolean isH5, String gid, String sx, String username, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        getParams().clear();
        put("gid", gid).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("imei", sx).put("type", "android").put("username", MyApplication.username).put("edition", "0");
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetail_url, callback, getParams());
    }

    /**
     * Adds the agent id twice: as pid, through getContext(), and as cps001, through the context
     * field. A true isH5 appends edition "3"; otherwise edition is "0", and it is always the last
     * entry.
     */
    public void getGameDateilsFuli(boolean isH5, String gid, String sx, String username, OkHttpClientManager.ResultCallback<WelfareResult> callback) {
        getParams().clear();
        put("gid", gid).put("imei", sx).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("cps001", APPUtil.getAgentId(MyApplication.context)).put("type", "android").put("username", MyApplication.username);
        if (isH5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.getAsyn(HttpUrl.Game_Details_Fuli, callback, getParams());
    }

    /**
     * Builds the parameters the same way as getGameDateilsFuli, including the edition choice, but
     * sends them to get_new_activity.
     */
    public void getNewActivity(boolean isH5, String gid, String sx, String gold, OkHttpClientManager.ResultCallback<NewActivityResult> callback) {
        getParams().clear();
        put("gid", gid).put("imei", sx).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("cps001", APPUtil.getAgentId(MyApplication.context)).put("type", "android").put("username", MyApplication.username);
        if (isH5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.getAsyn(HttpUrl.get_new_activity, callback, getParams());
    }

    /**
     * The argument names and keys differ: name goes to uid, gameName to pid and the int page to
     * charge, next to MyApplication.phoneType.
     */
    public void getGameDetailsGiftBagUrl(String name, String gid, String gameName, int page, OkHttpClientManager.ResultCallback<GameDetialGiftBag> callback) {
        getParams().clear();
        put("uid", name).put("gid", gid).put("pid", gameName).put("phoneType", MyApplication.phoneType).put("charge", page);
        OkHttpClientManager.postAsyn(HttpUrl.getGameDetialGiftBag, callback, getParams());
    }

    /**
     * The gameName int is sent as pagecode, and page picks one of four message URLs. A page of 2,
     * for example, sends to getMessage2. Values outside 1 to 4 match no case, so no request is
     * made.
     */
    public void getGameMessageUrl(int page, int gameName, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(gameName));
        switch (page) {
            case 1:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage1, callback, getParams());
                break;
            case 2:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage2, callback, getParams());
                break;
            case 3:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage3, callback, getParams());
                break;
            case 4:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage4, callback, getParams());
                break;
        }
    }

    /**
     * Posts gid, the agent id as pid and the caller's phoneType to get_gameDetailsInfomation_url.
     */
    public void getGameDetailsMessageUrl(String gid, String username, String phoneType, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("gid", gid).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("phoneType", phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.get_gameDetailsInfomation_url, callback, getParams());
    }

    /**
     * Posts only the caller's pid to get_customer_url.
     */
    public void getCustomerUrl(String pid, OkHttpClientManager.ResultCallback<CustomerResult> callback) {
        getParams().clear();
        put("pid", pid);
        OkHttpClientManager.postAsyn(HttpUrl.get_customer_url, callback, getParams());
    }

    /**
     * The pid argument is sent as uid, next to MyApplication.appId.
     */
    public void getInvateUrl(String pid, OkHttpClientManager.ResultCallback<InvateResult> callback) {
        getParams().clear();
        put("uid", pid).put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_invate_url, callback, getParams());
    }

    /**
     * The int put overload sends android_version as the fixed number in the code, ahead of the
     * caller's pid, by GET.
     */
    public void getUpdateUrl(String pid, OkHttpClientManager.ResultCallback<UpdateResult> callback) {
        getParams().clear();
        put("android_version",1061).put("pid", pid);
        OkHttpClientManager.getAsyn(HttpUrl.get_update_url, callback, getParams());
    }

    /**
     * Maps pid to registration_id, phone to device_type, user to username and type to
     * software_type. The callback expects a plain String.
     */
    public void getJpushUrl(String pid, String phone, String user, String type, OkHttpClientManager.ResultCallback<String> callback) {
        getParams().clear();
        put("registration_id", pid).put("device_type", phone).put("username", user).put("software_type", type);
        OkHttpClientManager.postAsyn(HttpUrl.get_jpush_url, callback, getParams());
    }

    /**
     * Posts only MyApplication.appId to the mall index URL.
     */
    public void getMallUrl(OkHttpClientManager.ResultCallback<MallResult> callback) {
        getParams().clear();
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_index_url, callback, getParams());
    }

    /**
     * The page argument is sent under gid, together with appId.
     */
    public void getMallDetailUrl(String page, OkHttpClientManager.ResultCallback<MallDetialResult> callback) {
        getParams().clear();
        put("gid", page);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_detail_url, callback, getParams());
    }

    /**
     * Sends the page as pagecode text, plus appId, to get_mall_list_url.
     */
    public void getMallListUrl(int page, OkHttpClientManager.ResultCallback<MallExchangeResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_list_url, callback, getParams());
    }

    /**
     * The page argument becomes uid and the int phoneType becomes the pagecode text.
     */
    public void getExchageRecordUrl(String page, int phoneType, OkHttpClientManager.ResultCallback<ExchageRecordResult> callback) {
        getParams().clear();
        put("uid", page);
        put("pagecode", String.valueOf(phoneType));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_exchage_record_url, callback, getParams());
    }

    /**
     * Both values, appid and uid, come from MyApplication at call time.
     */
    public void getexchangeGameUrl(OkHttpClientManager.ResultCallback<ExchangeGameResult> callback) {
        getParams().clear();
        put("appid", MyApplication.appId).put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.exchange_game_url, callback, getParams());
    }

    /**
     * The type argument is sent under order and phoneType under gametype. The page goes through
     * the int put overload.
     */
    public void getAllGameData(String edition, int page, String type, String phoneType, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", "android").put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("edition", edition).put("pagecode", page).put("order", type).put("gametype", phoneType);
        OkHttpClientManager.getAsyn(HttpUrl.All_Get_Game, callback, getParams());
    }

    /**
     * Posts the score with uid from MyApplication.id and edition fixed at "0".
     */
    public void GameDetailisScore(boolean isH5, String gid, String score, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        getParams().clear();
        put("gid", gid).put("score", score).put("uid", MyApplication.id).put("pid", APPUtil.getAgentId(MyApplication.getContext())).put("edition", "0");
        OkHttpClientManager.postAsyn(HttpUrl.Game_Details_Send_Score, callback, getParams());
    }

    /**
     * Sends type android and pid, by GET, to Game_Type_All.
     */
    public void getGameTypeAll(OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        getParams().clear();
        put("type", "android").put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.Game_Type_All, callback, getParams());
    }

    /**
     * A true s selects url_gameh5_Type and a false one selects url_game_Type; the parameters are
     * the same either way.
     */
    public void getGameTypeAll(boolean s, OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        getParams().clear();
        put("type", "android").put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(s?HttpUrl.url_gameh5_Type:HttpUrl.url_game_Type, callback, getParams());
    }

    /**
     * Sends the same parameters to the same pair of URLs as getGameTypeAll(boolean); only the
     * result type the callback expects differs.
     */
    public void getNewGame(boolean s, OkHttpClientManager.ResultCallback<NewGameResult> callback) {
        getParams().clear();
        put("type", "android").put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(s?HttpUrl.url_gameh5_Type:HttpUrl.url_game_Type, callback, getParams());
    }

    /**
     * Posts only appId to getInvateMessage.
     */
    public void getInvateMessage(OkHttpClientManager.ResultCallback<InvateMessageResult> callback) {
        getParams().clear();
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.getInvateMessage, callback, getParams());
    }

    /**
     * The game argument is sent as gid, name as type and gid as pid, by GET.
     */
    public void getGameDetailsChangeGame(String game, String name, String gid, OkHttpClientManager.ResultCallback<List<ChangeGameResult>> callback) {
        getParams().clear();
        put("gid", game).put("type", name).put("pid", gid);
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetails_changegame, callback, getParams());
    }

    /**
     * Posts all five caller values, with the page as text, to get_newgame_url.
     */
    public void requestSyNewGameUrl(String edition, String type, String pid, String imei, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", type).put("pid", pid).put("imei", imei).put("pagecode", String.valueOf(page)).put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, callback, getParams());
    }

    /**
     * Sends the same parameters as requestSyNewGameUrl, but posts them to get_synewgame_url and
     * expects SyGameResult.
     */
    public void requestSyHotGameUrl(String edition, String type, String pid, String imei, int page, OkHttpClientManager.ResultCallback<SyGameResult> callback) {
        getParams().clear();
        put("type", type).put("pid", pid).put("imei", imei).put("pagecode", String.valueOf(page)).put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_url, callback, getParams());
    }

    /**
     * The chain continues onto the next line. It adds a fixed type1 of "5" and edition "0" after
     * the user and game values.
     */
    public void requestAskList(boolean isH5, String gid, int page, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(page)).put("appid", MyApplication.appId).put("uid", MyApplication.id)
                .put("username", MyApplication.username).put("gid", gid).put("type", "android").put("type1", "5").put("edition", "0");
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetailcomments_url, callback, getParams());
    }

    /**
     * A taskType of 1, 2 or 3 selects the daily, novice or medal task URL. Any other value leaves
     * url null, and that null is what postAsyn receives.
     */
    public void requestTaskList(int taskType, OkHttpClientManager.ResultCallback<TaskResult> callback) {
        getParams().clear();
        put("username", MyApplication.username).put("phoneType", MyApplication.phoneType).put("appid", MyApplication.appId);
        String url = null;
        switch (taskType) {
            case 1:
                url = HttpUrl.GET_DAILY_TASK;
                break;
            case 2:
                url = HttpUrl.GET_NOVICE_TASK;
                break;
            case 3:
                url = HttpUrl.GET_MEDAL_TASK;
                break;
        }
        OkHttpClientManager.postAsyn(url, callback, getParams());
    }

    /**
     * Posts only uid from MyApplication.id.
     */
    public void getRecycleGameList(OkHttpClientManager.ResultCallback<RecycleGameResult> callback) {
        getParams().clear();
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_game, callback, getParams());
    }

    /**
     * Posts the gid and username arguments to get_detail_account.
     */
    public void getAccountDetail(String gid, String username, OkHttpClientManager.ResultCallback<AccountDetailResult> callback) {
        getParams().clear();
        put("gid", gid);
        put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_detail_account, callback, getParams());
    }

    /**
     * Builds a local map with a fixed type of "an" and uid from MyApplication.id, plus the
     * caller's model and pageCode.
     */
    public void getRecycleRecord(String model, String pageCode, OkHttpClientManager.ResultCallback<RecycleRecordResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("type", "an");
        params.put("uid", MyApplication.id);
        params.put("model", model);
        params.put("pagecode", pageCode);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_record, callback, params);
    }

    /**
     * Builds a local map with uid from MyApplication and the record id, posted to redeem_accoutn.
     */
    public void redeemAccount(String id, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("uid", MyApplication.id);
        params.put("id", id);
        OkHttpClientManager.postAsyn(HttpUrl.redeem_accoutn, callback, params);
    }

    /**
     * Sends the page under the key page rather than pagecode, with a fixed type of "an".
     */
    public void getTryTasks(String page, OkHttpClientManager.ResultCallback<TaskTryResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("page", page);
        params.put("type", "an");
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task, callback, params);
    }

    /**
     * The task id argument is sent under the key tid.
     */
    public void getTryTaskDetail(String id, OkHttpClientManager.ResultCallback<TaskDetailResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("tid", id);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_detail, callback, params);
    }

    /**
     * Posts appid, username and page from a local map.
     */
    public void getTryTaskRecord(String page, OkHttpClientManager.ResultCallback<TaskRecordResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("page", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_record, callback, params);
    }

    /**
     * The page argument is sent as pagecode and pid as id, with uid from MyApplication.
     */
    public void getTopicDetail(String page,String pid,OkHttpClientManager.ResultCallback<TopicResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("pagecode",page);
        params.put("id",pid);
        params.put("uid",MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_detail, callback, params);
    }

    /**
     * The commit text is sent as text and the img value under pid. The user id comes from
     * MyApplication.id.
     */
    public void sendTopicComment(String topicId, String commit, String img,OkHttpClientManager.ResultCallback<ABCResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("post_id",topicId);
        params.put("text",commit);
        params.put("pid",img);
        params.put("appid",MyApplication.appId);
        params.put("user_id",MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.send_topic_comment, callback, params);
    }
    /**
     * Builds the page text by string concatenation; for example, 2 becomes "2".
     */
    public void getTopicCommentDetail(int page, String topicId, String id, OkHttpClientManager.ResultCallback<TopicCommentDetail> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("post_id",topicId);
        params.put("comments_id",id);
        params.put("pagecode", page+"");
        params.put("appid",MyApplication.appId);
        params.put("uid",MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_comment_detail, callback, params);
    }
    /**
     * The pid argument is sent as comments_id, with uid and appid from MyApplication.
     */
    public void setTopicCommentGood(String pid,OkHttpClientManager.ResultCallback<ABResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        params.put("uid",MyApplication.id);
        params.put("comments_id",pid);
        params.put("appid",MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.set_topic_comment_good, callback, params);
    }
    /**
     * Posts an empty local map to get_past_topic.
     */
    public void getPastTopic(OkHttpClientManager.ResultCallback<PastTopicResult> callback) {
        Map<String, String> params = new LinkedHashMap();
        OkHttpClientManager.postAsyn(HttpUrl.get_past_topic, callback, params);
    }
    /**
     * Passes the page through the int put overload and sends the agent id under ag, using the
     * MyApplication.context field.
     */
    public void getVideoList(int page,OkHttpClientManager.ResultCallback<VideoResult> callback){
        getParams().clear();
        put("uid",MyApplication.id).put("page",page).put("ag",APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_video_list, callback, getParams());
    }
    /**
     * Builds the same parameters as getVideoList but posts them to get_video_like_list.
     */
    public void getVideoLikeList(int page,OkHttpClientManager.ResultCallback<VideoResult> callback){
        getParams().clear();
        put("uid",MyApplication.id).put("page",page).put("ag",APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_video_like_list, callback, getParams());
    }
    /**
     * Logs the content through LogUtils.e before the request is built. The img value is sent as
     * pid, totalurl as urls and id as topicid.
     */
    public void commitPost(String content,String img,String totalurl,String id,OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        LogUtils.e("content:" + content);
        put("uname",MyApplication.username).put("content",content).put("pid",img).put("urls",totalurl).put("topicid",id);
        OkHttpClientManager.postAsyn(HttpUrl.comment_commit, callback, getParams());
    }
    /**
     * A type of 1 posts to get_post_list and any other value posts to get_care_post_list; the page
     * goes under p.
     */
    public void getPostList(int page,String topicId, int type,OkHttpClientManager.ResultCallback<PostListResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("p",String.valueOf(page)).put("topicid",topicId);
        if(type == 1)
            OkHttpClientManager.postAsyn(HttpUrl.get_post_list, callback, getParams());
        else
            OkHttpClientManager.postAsyn(HttpUrl.get_care_post_list, callback, getParams());
    }
    /**
     * The int action is converted to text; the id is sent as comment_id.
     */
    public void collectPost(int action,String id,OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("action",String.valueOf(action)).put("comment_id",id);
        OkHttpClientManager.postAsyn(HttpUrl.collect_post, callback, getParams());
    }
    /**
     * Posts uname and comments_id to get_post_detail.
     */
    public void getPostDetail(String id,OkHttpClientManager.ResultCallback<PostDetailResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("comments_id",id);
        OkHttpClientManager.postAsyn(HttpUrl.get_post_detail, callback, getParams());
    }
    /**
     * Posts the same two parameters as getPostDetail, but to delete_post.
     */
    public void deletePostDetail(String id,OkHttpClientManager.ResultCallback<PostDetailResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("comments_id",id);
        OkHttpClientManager.postAsyn(HttpUrl.delete_post, callback, getParams());
    }
    /**
     * Sends the page text under p, together with uname and comments_id.
     */
    public void getPostComments(int page,String commentsId, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("comments_id",commentsId).put("p",String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_post_comments, callback, getParams());
    }
    /**
     * Posts the current user's uname with the page under p.
     */
    public void getCollectPost(int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("p",String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_collect_post, callback, getParams());
    }
    /**
     * Uses the caller-supplied username as uname.
     */
    public void getMyPost(String username,int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        getParams().clear();
        put("uname",username).put("p",String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_my_post, callback, getParams());
    }
    /**
     * Same as the overload above, but uname is the current MyApplication.username.
     */
    public void getMyPost(int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("p",String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_my_post, callback, getParams());
    }
    /**
     * Posts the current user as uname and the argument as tagusername.
     */
    public void getMyInfo(String username,OkHttpClientManager.ResultCallback<MyResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("tagusername",username);
        OkHttpClientManager.postAsyn(HttpUrl.get_information_my, callback, getParams());
    }
    /**
     * The no-argument overload sends only pid, by GET, to the same URL the other overload posts
     * to.
     */
    public void getMyInfo(OkHttpClientManager.ResultCallback<MyResult> callback) {
        getParams().clear();
        put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.get_information_my, callback, getParams());
    }
    /**
     * The action is converted to text and the uid argument is sent as user_id.
     */
    public void setCare(int action,String uid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("action",String.valueOf(action)).put("user_id",uid);
        OkHttpClientManager.postAsyn(HttpUrl.set_care, callback, getParams());
    }

    /**
     * Posts an empty map. The result type is the TopicResult from ui.post, not the domain
     * TopicResult used by getTopicDetail.
     */
    public void getPostTopicList(OkHttpClientManager.ResultCallback<com.taltaria.gamebox.ui.post.TopicResult> callback) {
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_list, callback, getParams());
    }
    /**
     * Posts the post id and the current uname to report_post.
     */
    public void report(String id,OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        put("id",id).put("uname",MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.report_post, callback, getParams());
    }
    /**
     * Posts the same two parameters to share_post and expects a ShareResult.
     */
    public void share(String id,OkHttpClientManager.ResultCallback<ShareResult> callback) {
        getParams().clear();
        put("id",id).put("uname",MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.share_post, callback, getParams());
    }

    /**
     * Sends pid, username and the page text by GET to Counpon_Hall_Djq.
     */
    public void getCounponHallData(String page,OkHttpClientManager.ResultCallback<CounponHallResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("username",MyApplication.username);
        put("pagecode",page);
        OkHttpClientManager.getAsyn(HttpUrl.Counpon_Hall_Djq, callback, getParams());
    }

    /**
     * A type of 777 posts to get_fans_list and 666 posts to get_care_list. Any other value builds
     * the map but sends nothing.
     */
    public void getFansList(int type,int page, OkHttpClientManager.ResultCallback<FansResult> callback) {
        getParams().clear();
        put("uname",MyApplication.username).put("p",String.valueOf(page));
        if(type == 777)
            OkHttpClientManager.postAsyn(HttpUrl.get_fans_list, callback, getParams());
        else if(type == 666)
            OkHttpClientManager.postAsyn(HttpUrl.get_care_list, callback, getParams());
    }
    /**
     * The chain continues onto the next line. The page goes through the int put overload and
     * edition is fixed at "0".
     */
    public void getH5CommentUrl(boolean isH5, String gid, int page, OkHttpClientManager.ResultCallback<GameDtailsCommentResult> callback) {
        getParams().clear();
        put("gid",gid).put("uid",MyApplication.id).put("appid",MyApplication.appId).put("username",MyApplication.username)
                .put("pagecode",page).put("type","android").put("pid",APPUtil.getAgentId(MyApplication.getContext())).put("edition","0");
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetails_comment, callback, getParams());
    }
    /**
     * Builds and sends exactly the same request as getH5CommentUrl.
     */
    public void getH5CommentUrl2(boolean isH5, String gid, int page, OkHttpClientManager.ResultCallback<GameDtailsCommentResult> callback) {
        getParams().clear();
        put("gid",gid).put("uid",MyApplication.id).put("appid",MyApplication.appId).put("username",MyApplication.username)
                .put("pagecode",page).put("type","android").put("pid",APPUtil.getAgentId(MyApplication.getContext())).put("edition","0");
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetails_comment, callback, getParams());
    }
    /**
     * The int id is sent as pagecode. isH5 picks edition "3" or "0", which is appended as the last
     * entry.
     */
    public void getCommentUrl(boolean isH5, String gid, int id, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("gid",gid).put("uid",MyApplication.id).put("appid",MyApplication.appId).put("username",MyApplication.username)
                .put("pagecode",id);
        if(isH5)
            put("edition","3");
        else
            put("edition","0");
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetailcomments_url, callback, getParams());
    }

    /**
     * The username argument is sent as gid, types as pagecode and userId as comments_id. The user
     * values come from MyApplication.
     */
    public void getSecondCommentUrl(int types, String username, String userId, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("gid",username).put("pagecode",types).put("comments_id",userId).put("uid",MyApplication.id).put("appid",MyApplication.appId).put("username",MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_Segamedetailcomments_url, callback, getParams());
    }
    /**
     * Uses the same key mapping as getSecondCommentUrl, plus type1 "1", sent to the H5 URL.
     */
    public void getH5SecondCommentUrl(int types, String username, String userId, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("gid",username).put("pagecode",types).put("comments_id",userId).put("uid",MyApplication.id)
                .put("appid",MyApplication.appId).put("username",MyApplication.username).put("type1","1");
        OkHttpClientManager.getAsyn(HttpUrl.get_H5Segamedetailcomments_url, callback, getParams());
    }

    /**
     * Adds type1 through the int put overload, so it is sent as "5".
     */
    public void getAnswerList(int types, String gameId, String userId, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("gid",gameId).put("pagecode",types).put("comments_id",userId).put("uid",MyApplication.id).put("appid",MyApplication.appId).put("username",MyApplication.username).put("type1",5);
        OkHttpClientManager.getAsyn(HttpUrl.get_Segamedetailcomments_url, callback, getParams());
    }
    /**
     * Sends the same parameters as getAnswerList, but to get_H5Segamedetailcomments_url.
     */
    public void getH5AnswerList(int types, String gameId, String userId, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        getParams().clear();
        put("gid",gameId).put("pagecode",types).put("comments_id",userId).put("uid",MyApplication.id)
                .put("appid",MyApplication.appId).put("username",MyApplication.username).put("type1",5);
        OkHttpClientManager.getAsyn(HttpUrl.get_H5Segamedetailcomments_url, callback, getParams());
    }

    /**
     * Switches on the type string. "0" sends to the hot URL with no type, "1" to the recommend URL
     * with type "1", "2" to the speed URL, and "3" to the hot URL with type "2". Other strings
     * send nothing, and a null type throws NullPointerException. For example, "3" with pageCode 2
     * sends username, pagecode "2" and type "2".
     */
    public void getCoinList(int pageCode, String type, OkHttpClientManager.ResultCallback<CoinMainResult> callback) {
        getParams().clear();
        put("username",MyApplication.username).put("pagecode",pageCode);
        switch (type) {
            case "0":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, callback, getParams());
                break;
            case "1":
                put("type","1");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_recommend, callback, getParams());
                break;
            case "2":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_speed, callback, getParams());
                break;
            case "3":
                put("type","2");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, callback, getParams());
                break;
        }
    }

    /**
     * Sends an empty map, by GET, to get_coin_rotation_image.
     */
    public void getCoinMainImage(OkHttpClientManager.ResultCallback<CoinMainSlideResult> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_rotation_image, callback, getParams());
    }

    /**
     * Sends an empty map, by GET, to get_coin_top.
     */
    public void getCoinMainTop(OkHttpClientManager.ResultCallback<CoinMainTopResult> callback) {
        getParams().clear();
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_top, callback, getParams());
    }

    /**
     * The pageCode argument is sent as id, together with the username.
     */
    public void getCoinDetails(String pageCode, OkHttpClientManager.ResultCallback<CoinDetalisResult> callback) {
        getParams().clear();
        put("id",pageCode);
        put("username",MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details, callback, getParams());
    }
    /**
     * Sends only the id, by GET, to get_coin_details_now.
     */
    public void getCoinDetailsNow(String id, OkHttpClientManager.ResultCallback<CoinDetailsNowResult> callback) {
        getParams().clear();
        put("id",id);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_now, callback, getParams());
    }
    /**
     * Argument names are swapped against the keys: id is sent as pagecode, put first, and code as
     * id.
     */
    public void getCoinDetailsHistory(String code, String id,OkHttpClientManager.ResultCallback<CoinDetailsHistoryResult> callback) {
        getParams().clear();
        put("pagecode",id);
        put("id",code);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_history, callback, getParams());
    }

    /**
     * The pageCode argument is sent as status and code as pagecode.
     */
    public void getCoinMyRecord(String pageCode,String code, OkHttpClientManager.ResultCallback<CoinMyRecordResult> callback) {
        getParams().clear();
        put("username",MyApplication.username);
        put("status",pageCode);
        put("pagecode",code);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_my_record, callback, getParams());
    }
    /**
     * Sends only the id, by GET, to get_coin_start_prize.
     */
    public void getStartPrize(String id, OkHttpClientManager.ResultCallback<CoinStartPrizeResult> callback) {
        getParams().clear();
        put("id",id);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_start_prize, callback, getParams());
    }
    /**
     * Sends the id and the current username, by GET, to get_coin_buy_dialog.
     */
    public void getCoinBuyData(String id, OkHttpClientManager.ResultCallback<CoinBuyDialogResult> callback) {
        getParams().clear();
        put("id",id);
        put("username",MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_buy_dialog, callback, getParams());
    }
    /**
     * The page goes through the int put overload and sx is sent as gametype.
     */
    public void getClassification(int page, String sx, OkHttpClientManager.ResultCallback<ClassificationResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pagecode", page);
        put("gametype", sx);
        OkHttpClientManager.getAsyn(HttpUrl.get_classification_url, callback, getParams());
    }

    /**
     * Sends pid, pktype and the page as text, by GET, to get_ranking_url.
     */
    public void getRankingList(int pageCode, String pktype, OkHttpClientManager.ResultCallback<RankingListResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pktype", pktype);
        put("pagecode", pageCode);
        OkHttpClientManager.getAsyn(HttpUrl.get_ranking_url, callback, getParams());
    }

    /**
     * Uses the same get_server_url as requestOpenService, but by GET. The imei argument is sent as
     * time, and there are no type or imei keys.
     */
    public void getServiceList(int page, String imei,OkHttpClientManager.ResultCallback<ServiceListResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("page", page);
        put("time", imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_server_url, callback, getParams());
    }

    /**
     * Posts type android and pid to Get_Main_Record and expects a list of SlideResult.
     */
    public void MainJump(OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        getParams().clear();
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.Get_Main_Record, callback, getParams());
    }

    /**
     * Sends pid, phoneType, username and the page as text, posted to get_book_game_list.
     */
    public void getBookGameList(int page, OkHttpClientManager.ResultCallback<BookGameListResult> callback) {
        getParams().clear();
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("username", MyApplication.username);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_book_game_list, callback, getParams());
    }

    /**
     * The pid argument is sent under the gid key, with the current username.
     */
    public void bookingGame(String pid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("gid", pid);
        OkHttpClientManager.postAsyn(HttpUrl.booking_game, callback, getParams());
    }

    /**
     * The agent id is sent under the key channel, with username and the page text.
     */
    public void getNewsList(int page, OkHttpClientManager.ResultCallback<MessageResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("channel", APPUtil.getAgentId(MyApplication.context));
        put("pagecode",page);
        OkHttpClientManager.postAsyn(HttpUrl.get_list_news, callback, getParams());
    }

    /**
     * Posts the username and the message id to set_news_read.
     */
    public void setNewsRead(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("id",id);
        OkHttpClientManager.postAsyn(HttpUrl.set_news_read, callback, getParams());
    }

    /**
     * Posts username and channel to get_news_unread and expects an ABCResult.
     */
    public void getUnreadMessage(OkHttpClientManager.ResultCallback<ABCResult> callback) {
        getParams().clear();
        put("username",MyApplication.username);
        put("channel",APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_news_unread, callback, getParams());
    }

    /**
     * The int page argument is sent under the key edition, not pagecode.
     */
    public void getMainData(int page, OkHttpClientManager.ResultCallback<MainDataResult> callback) {
        getParams().clear();
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("edition", page);
        put("username", MyApplication.username);
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_Main_data, callback, getParams());
    }
    /**
     * Passes the params field instead of getParams(). The getParams() call at the start has
     * already created it, so the same filled shared map is sent.
     */
    public void getPlayedGame(int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pagecode", page);
        put("username",MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_game_played, callback, params);
    }
    /**
     * Follows the same pattern: the params field is passed after getParams() has created it, and
     * pid and type an are sent by GET.
     */
    public void getVipPriceList(OkHttpClientManager.ResultCallback<List<VIPActivity.VipPrice>> callback) {
        getParams().clear();
        put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        put("type","an");
        OkHttpClientManager.getAsyn(HttpUrl.GET_VIP_PRICE, callback, params);
    }
    /**
     * Posts pid, type an and gid to GET_CHANGE_GID.
     */
    public void changeGid(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        getParams().clear();
        put("pid",APPUtil.getAgentId(MyApplication.getContext()));
        put("type","an");
        put("gid",gid);
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHANGE_GID, callback, getParams());
    }
    /**
     * A type of 1 posts to get_h5_game_played and any other value to get_game_played. Like the
     * one-argument overload, it passes the params field directly.
     */
    public void getPlayedGame(int type, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("pagecode", page);
        put("username",MyApplication.username);
        if(type == 1)
            OkHttpClientManager.postAsyn(HttpUrl.get_h5_game_played, callback, params);
        else
            OkHttpClientManager.postAsyn(HttpUrl.get_game_played, callback, params);
    }

    /**
     * The page goes through the int put overload, with a fixed type of "an".
     */
    public void getNewGameList(int page, OkHttpClientManager.ResultCallback<NewGameListResult> callback) {
        getParams().clear();
        put("pagecode", page);
        put("type", "an");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.URL_NEW_GAME_LIST, callback, getParams());
    }

    /**
     * Posts username, type android and pid to URL_COUPON_PRE.
     */
    public void getCouponPre(OkHttpClientManager.ResultCallback<CouponPreResult> callback) {
        getParams().clear();
        put("username", MyApplication.username);
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.URL_COUPON_PRE, callback, getParams());
    }

    /**
     * The page argument is sent under the key uid.
     */
    public void getServiceCharge(String page, OkHttpClientManager.ResultCallback<ServiceChargeResult> callback) {
        getParams().clear();
        put("uid",page);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_service_charge, callback, getParams());
    }

    /**
     * Builds the same parameters as getServiceCharge but sends them by GET to the instructions
     * URL.
     */
    public void getInstructionsServiceCharge(String page, OkHttpClientManager.ResultCallback<InstructionsServiceChargeResult> callback) {
        getParams().clear();
        put("uid",page);
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "android");
        OkHttpClientManager.getAsyn(HttpUrl.get_instructions_service_charge, callback, getParams());
    }

    /**
     * Posts type android and pid to uploadiamge.
     */
    public void getUploadImage(OkHttpClientManager.ResultCallback<UploadImageResult> callback) {
        getParams().clear();
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.uploadiamge, callback, getParams());
    }

    /**
     * The type argument is used as the request URL itself; the body carries type android and pid.
     */
    public void getUpload(String type,OkHttpClientManager.ResultCallback<UploadResult> callback) {
        getParams().clear();
        put("type", "android");
        put("pid", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(type, callback, getParams());
    }
}
