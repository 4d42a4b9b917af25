/*
 * Turns each data request from the presenters into a request object and hands it to a BaseTask,
 * together with an endpoint name, the response class to parse into and a callback, so every remote
 * call in the app passes through this one singleton. Most methods only copy their arguments into
 * the request and pass the caller's callback straight through. Guest login and event reporting
 * instead wrap the callback so they can act on the outcome first. Guest login writes the returned
 * session data to SpManager and DataCenter before the caller is told. Event reporting merges one
 * new event with the events kept by SpManager, then clears or saves events depending on whether
 * the report succeeded.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import android.content.Context;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardReqDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward.RandomRedAwardData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward.RandomRedAwardReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.EventDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.ReportEventActionData;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.ReportEventActionReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting.AppStartSettingDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting.AppStartSettingReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData.UserDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData.UserDataReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionReqData;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataSource by delegating every call to a fresh BaseTask, and keeps no per-request
 * state of its own, so concurrent calls do not share anything here beyond DataCenter and
 * SpManager.
 */
public class DataManager implements DataSource {

    /**
     * Holds the single shared instance; it stays null until getInstance is first called.
     */
    public static DataManager mIntence;
    /**
     * Reads whatever context DataCenter holds at the moment the singleton is first built; the
     * methods below ask DataCenter for its context again instead of using this field.
     */
    public Context context = DataCenter.getInstance().getContext();

    /**
     * Builds the instance lazily with a check, a lock on the class, and a second check, so two
     * threads racing on the first call do not both construct one.
     */
    public static DataManager getInstance() {
        if (mIntence == null) {
            synchronized (DataManager.class) {
                // The second check matters because a thread that waited for the lock would
                // otherwise create a second instance after the first thread already made one.
                if (mIntence == null) {
                    mIntence = new DataManager();
                }
            }
        }
        return mIntence;
    }

    @Override
    public void appCheckUpdate(BasePresenter presenter, final InfoDataCallback<CheckUpdateDataInfo> callback) {
        // The check-update request is sent with no fields set by this method.
        CheckUpdateReqInfo reqData = new CheckUpdateReqInfo();
        // The task is constructed and then dropped, and nothing else is called on it here, so
        // building it is what sends the request; the same holds for every method below.
        new BaseTask(presenter, "appCheckUpdate", reqData,CheckUpdateDataInfo.class,callback);
    }

    @Override
    public void bindWxInfo(BasePresenter presenter, String openId, String unionId, String code, final InfoDataCallback<BindWxDataInfo> callback) {
        BindWxReqInfo reqData = new BindWxReqInfo(openId,unionId,code);
        new BaseTask(presenter, "bindWxInfo", reqData,BindWxDataInfo.class,callback);
    }

    @Override
    public void getAlbumDetailData(BasePresenter presenter, String page, String offset, String albumId, InfoDataCallback<AlbumDetailDataInfo> callback) {
        AlbumDetailReqData reqData = new AlbumDetailReqData();
        reqData.setOffset(offset);
        reqData.setPage(page);
        reqData.setAlbumId(albumId);
        new BaseTask(presenter, "getAlbumDetailData", reqData,AlbumDetailDataInfo.class,callback);
    }

    @Override
    public void getAlbumPageData(BasePresenter presenter, String page, String offset, InfoDataCallback<AlbumPageDataInfo> callback) {
        AlbumPageReqData reqData = new AlbumPageReqData();
        reqData.setOffset(offset);
        reqData.setPage(page);
        new BaseTask(presenter, "getAlbumPageData", reqData,AlbumPageDataInfo.class,callback);
    }

    @Override
    public void getGameDetailData(BasePresenter presenter, String appId, InfoDataCallback<GameDetailData> callback) {
        // The app id is the only field; it is set through the constructor rather than a setter.
        GameDetailReqData reqData = new GameDetailReqData(appId);
        new BaseTask(presenter, "getGameDetailData", reqData,GameDetailData.class,callback);
    }

    @Override
    public void getGameSortData(BasePresenter presenter, InfoDataCallback<GameSortDataInfo> callback) {
        GameSortReqData reqData = new GameSortReqData();
        new BaseTask(presenter, "getGameSortData", reqData,GameSortDataInfo.class,callback);
    }

    @Override
    public void getHomeGameData(BasePresenter presenter, String page, String offset, InfoDataCallback<HomeGameData> callback) {
        // Page and offset go into the constructor in that order.
        HomeGameReqData reqData = new HomeGameReqData(page,offset);
        new BaseTask(presenter, "getHomeGameData", reqData,HomeGameData.class,callback);
    }

    @Override
    public void getIncomeHistory(BasePresenter presenter, String page, String offset, String reward_type, InfoDataCallback<IncomeHistoryInfo> callback) {
        IncomeHistoryReqInfo reqData = new IncomeHistoryReqInfo(page,offset,reward_type);
        new BaseTask(presenter, "getIncomeHistory", reqData,IncomeHistoryInfo.class,callback);
    }

    @Override
    public void getPromoteInfo(InfoDataCallback<PromoteInfo> callback) {
        PromoteReqInfo reqData = new PromoteReqInfo();
        // The endpoint comes from the system property app.promote.url when it is set, and
        // otherwise falls back to a fixed address, whereas the other calls pass a short endpoint
        // name.
        new BaseTask(null,System.getProperty("app.promote.url", "https://service.example/api/v1/getPromoteInfo"), reqData,PromoteInfo.class,callback);
    }

    @Override
    public void getRandomRedAward(BasePresenter presenter, InfoDataCallback<RandomRedAwardData> callback) {
        RandomRedAwardReqData reqData = new RandomRedAwardReqData();
        new BaseTask(presenter, "getRandomRedAward", reqData,RandomRedAwardData.class,callback);
    }

    @Override
    public void getRankData(BasePresenter presenter, String page, String offset, String day_type, InfoDataCallback<RankDataInfo> callback) {
        RankDataReqInfo reqData = new RankDataReqInfo();
        reqData.setPage(page);
        reqData.setOffset(offset);
        // A null day_type is passed through as is; no default rank type is chosen here.
        reqData.setRankType(day_type);
        new BaseTask(presenter, "getRankData", reqData,RankDataInfo.class,callback);
    }

    @Override
    public void getSearchPageData(BasePresenter presenter, InfoDataCallback<SearchPageDataInfo> callback) {
        SearchPageReqData reqData = new SearchPageReqData();
        new BaseTask(presenter, "getSearchPageData", reqData,SearchPageDataInfo.class,callback);
    }

    @Override
    public void getTaskListData(BasePresenter presenter, InfoDataCallback<TaskListDataInfo> callback) {
        TaskListReqData reqData = new TaskListReqData();
        new BaseTask(presenter, "getTaskListData", reqData,TaskListDataInfo.class,callback);
    }

    @Override
    public void getTypeGameListData(BasePresenter presenter, String page, String offset, String type_id, InfoDataCallback<TypeGameListData> callback) {
        // The constructor takes page, type_id, offset, which is a different order from this
        // method's page, offset, type_id parameters; swapping them would send the type id as the
        // offset.
        TypeGameListReqData reqData = new TypeGameListReqData(page,type_id,offset);
        new BaseTask(presenter, "getTypeGameListData", reqData,TypeGameListData.class,callback);
    }

    @Override
    public void reportAdInfo(BasePresenter presenter, String ad_id, String ad_type, final InfoDataCallback<ReportAdInfo> callback) {
        // Ad id and ad type are sent as given, with no check that either is present.
        ReportAdReqInfo reportAdReqInfo = new ReportAdReqInfo(ad_id,ad_type);
        new BaseTask(presenter, "reportAdInfo", reportAdReqInfo,ReportAdInfo.class,callback);
    }

    @Override
    public void searchKeyData(BasePresenter presenter, String page, String offset, String keyword, InfoDataCallback<SearchKeyDataInfo> callback) {
        SearchKeyReqData reqData = new SearchKeyReqData();
        reqData.setKeyword(keyword);
        reqData.setOffset(offset);
        reqData.setPage(page);
        new BaseTask(presenter, "searchKeyData", reqData,SearchKeyDataInfo.class,callback);
    }

    @Override
    public void submitTask(BasePresenter presenter, String taskId, final InfoDataCallback<SubmitTaskDataInfo> callback) {
        // Only the task id is sent; the reply type decides what the callback receives.
        SubmitTaskReqData reqData = new SubmitTaskReqData(taskId);
        new BaseTask(presenter, "submitTask", reqData,SubmitTaskDataInfo.class,callback);
    }

    @Override
    public void getAwardInfo(BasePresenter presenter, String or_order, String project_id, InfoDataCallback<AwardInfo> callback) {
        AwardReqInfo awardReqInfo = new AwardReqInfo(or_order,project_id,DataCenter.getInstance().getContext().getPackageName());
        new BaseTask(presenter,"getAwardInfo",awardReqInfo,AwardInfo.class,callback);
    }

    /**
     * Overload that takes a request the caller built, sending it unchanged; no package name is
     * added, so the caller must fill it in.
     */
    public void getAwardInfo(BasePresenter presenter, AwardReqInfo awardReqInfo, InfoDataCallback<AwardInfo> callback) {
        new BaseTask(presenter,"getAwardInfo",awardReqInfo,AwardInfo.class,callback);
    }

    @Override
    public void getBroadcastInfo(BasePresenter presenter, final InfoDataCallback<BroadcastInfo> callback) {
        // Sends an empty broadcast request.
        BroadcastReqInfo broadcastReqInfo = new BroadcastReqInfo();
        new BaseTask(presenter, "getBroadcastInfo", broadcastReqInfo,BroadcastInfo.class,callback);
    }

    /**
     * Same endpoint as the method above, but with a caller-built request sent unchanged.
     */
    public void getBroadcastInfo(BasePresenter presenter, BroadcastReqInfo broadcastReqInfo, final InfoDataCallback<BroadcastInfo> callback) {
        new BaseTask(presenter, "getBroadcastInfo", broadcastReqInfo,BroadcastInfo.class,callback);
    }

    @Override
    public void getGameConfig(BasePresenter presenter, InfoDataCallback<GameConfigDataInfo> callback) {
        // Game config, home top, tamp-egg, user, sign and wallet requests below all send a request
        // whose fields this method does not set.
        GameConfigReqInfo reqData = new GameConfigReqInfo();
        new BaseTask(presenter, "getGameConfig", reqData,GameConfigDataInfo.class,callback);
    }

    @Override
    public void getHomeTopData(BasePresenter presenter, InfoDataCallback<HomeTopDataInfo> callback) {
        HomeTopReqInfo reqData = new HomeTopReqInfo();
        new BaseTask(presenter, "getHomeTopData", reqData,HomeTopDataInfo.class,callback);
    }

    @Override
    public void getLearnMainData(BasePresenter presenter, String page, String offset, InfoDataCallback<LearnMainDataInfo> callback) {
        LearnMainReqInfo reqData = new LearnMainReqInfo();
        reqData.setPage(page);
        reqData.setOffset(offset);
        new BaseTask(presenter, "getLearnMainData", reqData,LearnMainDataInfo.class,callback);
    }

    @Override
    public void getTampEggAwardData(BasePresenter presenter, InfoDataCallback<TampEggAwardDataInfo> callback) {
        TampEggAwardReqData reqData = new TampEggAwardReqData();
        new BaseTask(presenter, "getTampEggAwardData", reqData,TampEggAwardDataInfo.class,callback);
    }

    @Override
    public void getTampEggData(BasePresenter presenter, InfoDataCallback<TampEggDataInfo> callback) {
        TampEggReqData reqData = new TampEggReqData();
        new BaseTask(presenter, "getTampEggData", reqData,TampEggDataInfo.class,callback);
    }

    @Override
    public void getUserInfo(BasePresenter presenter, InfoDataCallback<UserInfo> callback) {
        UserReqInfo reqData = new UserReqInfo();
        new BaseTask(presenter, "getUserInfo", reqData,UserInfo.class,callback);
    }

    @Override
    public void getUserSignData(BasePresenter presenter, InfoDataCallback<UserSignDataInfo> callback) {
        UserSignReqData reqData = new UserSignReqData();
        new BaseTask(presenter, "getUserSignData", reqData,UserSignDataInfo.class,callback);
    }

    @Override
    public void getWalletInfo(BasePresenter presenter, InfoDataCallback<WalletInfo> callback) {
        WalletReqInfo reqData = new WalletReqInfo();
        new BaseTask(presenter, "getWalletInfo", reqData,WalletInfo.class,callback);
    }

    @Override
    public void getWithdrawHistory(BasePresenter presenter, String page, String offset, InfoDataCallback<WithdrawHistoryInfo> callback) {
        WithdrawHistoryReqInfo reqData = new WithdrawHistoryReqInfo(page,offset);
        new BaseTask(presenter, "getWithdrawHistory", reqData,WithdrawHistoryInfo.class,callback);
    }

    @Override
    public void goldConvert(BasePresenter presenter, InfoDataCallback<GoldConvertInfo> callback) {
        GoldConvertReqInfo reqData = new GoldConvertReqInfo();
        new BaseTask(presenter, "goldConvert", reqData,GoldConvertInfo.class,callback);
    }

    @Override
    public void guestLogin(BasePresenter presenter, final InfoDataCallback<GuestLoginDataInfo> callback) {
        GuestLoginReqInfo reqData = new GuestLoginReqInfo();
        // The caller's callback is wrapped, so the session data is stored before the caller sees
        // the result.
        new BaseTask(presenter, "guestLogin", reqData,GuestLoginDataInfo.class,new InfoDataCallback<GuestLoginDataInfo>(){
            @Override
            public void onFailure(String error, String message) {
                // Failures are forwarded unchanged and nothing is stored, so any earlier session
                // values in SpManager and DataCenter are kept.
                callback.onFailure(error,message);
            }

            @Override
            public void onResponse(String error, GuestLoginDataInfo o) {
                // Reads the token, user id, balances, avatar and start mode out of the response so
                // they can be copied into DataCenter one by one below.
                String apiToken = o.getApiToken();
                String userId = o.getUserId();
                String gold = o.getGold();
                String redBalance = o.getRedBalance();
                String headUrl = o.getHeadUrl();
                String userStartMode = o.getUserStartMode();

                // Saves the whole response through SpManager first, then mirrors the same values
                // into DataCenter.
                SpManager.putLoginInfo(o);
                DataCenter.getInstance().setApiToken(apiToken);
                DataCenter.getInstance().setUserId(userId);
                DataCenter.getInstance().setGold(gold);
                DataCenter.getInstance().setRedBalance(redBalance);
                DataCenter.getInstance().setHeadUrl(headUrl);
                DataCenter.getInstance().setUserStartMode(userStartMode);

                // The first-login flag and first award are copied only when the server sends "1";
                // for any other value, including null, DataCenter keeps whatever it held before.
                if("1".equals(o.getIsFirstLogin())){
                    DataCenter.getInstance().setIsFirstLogin(o.getIsFirstLogin());
                    DataCenter.getInstance().setFirstAward(o.getFirstAward());
                }
                // The caller is notified last, so by the time its onResponse runs, both SpManager
                // and DataCenter already hold the new token and user id.
                callback.onResponse(error,o);
            }
        });
    }

    @Override
    public void quickAward(BasePresenter presenter, String or_order, String project_id, InfoDataCallback<QuickAwardInfo> callback) {
        QuickAwardReqInfo quickAwardReqInfo = new QuickAwardReqInfo(or_order,project_id,DataCenter.getInstance().getContext().getPackageName());
        new BaseTask(presenter, "quickAward", quickAwardReqInfo,QuickAwardInfo.class,callback);
    }

    /**
     * Overload that sends a request the caller built, unchanged and without adding the package
     * name.
     */
    public void quickAward(BasePresenter presenter, QuickAwardReqInfo quickAwardReqInfo, final InfoDataCallback<QuickAwardInfo> callback) {
        new BaseTask(presenter, "quickAward", quickAwardReqInfo,QuickAwardInfo.class,callback);
    }

    @Override
    public void reportEventAction(final EventDataInfo eventDataInfo) {
        // Stored events are sent along with the new one and cleared once the report succeeds
        List<EventDataInfo> eventData = SpManager.getEventData(DataCenter.getInstance().getContext());
        // If SpManager returns null and there is no new event, the method returns without sending
        // anything. If it returns null but there is a new event, a fresh list is started for it.
        if(eventData == null) {
            if (eventDataInfo == null) {
                return;
            }
            eventData = new ArrayList<>();
        }
        // With two stored events and one new one, all three go out in one request; with a null new
        // event, only the stored ones are resent.
        if(eventDataInfo != null){
            eventData.add(eventDataInfo);
        }

        ReportEventActionReqData reportEventActionRegData = new ReportEventActionReqData(eventData);
        // Uses a null presenter, so the task is not tied to any screen.
        new BaseTask(null, "reportEventAction", reportEventActionRegData,ReportEventActionData.class,new InfoDataCallback<ReportEventActionData>(){
            @Override
            public void onFailure(String error, String message) {
                // On failure, only the new event is handed back to SpManager; the stored events
                // are removed only by the clear call in onResponse.
                SpManager.putEventData(DataCenter.getInstance().getContext(),eventDataInfo);
            }

            @Override
            public void onResponse(String error, ReportEventActionData o) {
                // Any successful reply clears every stored event, including those that were merged
                // into this request.
                SpManager.clearEventData(DataCenter.getInstance().getContext());
            }
        });
    }

    @Override
    public void submitAppStartSetting(BasePresenter presenter, String userStartMode, InfoDataCallback<AppStartSettingDataInfo> callback) {
        AppStartSettingReqInfo reqData = new AppStartSettingReqInfo();
        // The chosen start mode is the only field sent; unlike guest login, nothing is written to
        // DataCenter afterwards.
        reqData.setUserStartMode(userStartMode);
        new BaseTask(presenter, "submitAppStartSetting", reqData,AppStartSettingDataInfo.class,callback);
    }

    @Override
    public void submitUserData(BasePresenter presenter, String userAge, String userSex, InfoDataCallback<UserDataInfo> callback) {
        UserDataReqInfo reqData = new UserDataReqInfo();
        // Age and sex are sent as strings without validation.
        reqData.setUserAge(userAge);
        reqData.setUserSex(userSex);
        new BaseTask(presenter, "submitUserData", reqData,UserDataInfo.class,callback);
    }

    @Override
    public void tampEggAction(BasePresenter presenter, String tampId, String actionType, InfoDataCallback<TampEggActionDataInfo> callback) {
        // The tamp id and action type go to the constructor in that order.
        TampEggActionReqData eggActionReqData = new TampEggActionReqData(tampId,actionType);
        new BaseTask(presenter, "tampEggAction", eggActionReqData,TampEggActionDataInfo.class,callback);
    }

    @Override
    public void userSignAction(BasePresenter presenter, String isDoublt, InfoDataCallback<UserSignActionDataInfo> callback) {
        UserSignActionReqData reqData = new UserSignActionReqData();
        // The isDoublt argument is passed through as the request's double flag.
        reqData.setIsDouble(isDoublt);
        // The sign time is the device clock in milliseconds, written as a decimal string, so a
        // device with a wrong clock sends a wrong time.
        reqData.setSignTime(System.currentTimeMillis()+"");
        new BaseTask(presenter, "userSignAction", reqData,UserSignActionDataInfo.class,callback);
    }

    @Override
    public void drawEggAward(BasePresenter presenter, String awardId, InfoDataCallback<DrawEggAwardDataInfo> callback) {
        DrawEggAwardReqDataInfo drawEggAwardReqDataInfo = new DrawEggAwardReqDataInfo();
        // Only the award id is set before sending.
        drawEggAwardReqDataInfo.setAwardId(awardId);
        new BaseTask(presenter, "drawEggAward", drawEggAwardReqDataInfo,DrawEggAwardDataInfo.class,callback);
    }

    @Override
    public void withdraw(BasePresenter presenter, String ticket, InfoDataCallback<WithdrawInfo> callback) {
        // The ticket is the only request field, passed through the constructor unchanged.
        WithdrawReqInfo withdrawReqInfo = new WithdrawReqInfo(ticket);
        new BaseTask(presenter, "withdraw", withdrawReqInfo,WithdrawInfo.class,callback);
    }
}
