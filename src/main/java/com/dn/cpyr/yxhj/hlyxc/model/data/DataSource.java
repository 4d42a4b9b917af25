/*
 * Declares a set of data operations, each paired with the response class its result is delivered
 * as. No method returns a value. A call starts the operation, and its outcome comes back through
 * the InfoDataCallback passed in, typed to that operation's response class. Apart from the
 * EventDataInfo taken by reportEventAction, every input other than presenter and callback is a
 * String, so numbers such as page sizes travel as text. Only reportEventAction and getPromoteInfo
 * take no BasePresenter. Only reportEventAction takes no callback, so nothing tells its caller how
 * the report ended.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward.RandomRedAwardData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.EventDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting.AppStartSettingDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData.UserDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

/**
 * Results arrive only through callbacks, so the implementation decides when, and on which thread,
 * onResponse or onFailure runs. A caller that reads state right after calling one of these methods
 * sees the result only if the implementation answered synchronously. Otherwise the work belongs
 * inside the callback. Any implementation, including one written for tests, has to invoke one of
 * the two callback methods itself, or the presenter waiting on it never hears back.
 */
public interface DataSource {
    /**
     * 游客登录
     *
     * @param callback
     */
    void guestLogin(BasePresenter mPresenter, InfoDataCallback<GuestLoginDataInfo> callback);

    /**
     * 检查更新
     *
     * @param callback
     */
    void appCheckUpdate(BasePresenter mPresenter, InfoDataCallback<CheckUpdateDataInfo> callback);

    /**
     * 首页请求轮播，背景图数据
     *
     * @param mPresenter
     * @param callback
     */
    void getHomeTopData(BasePresenter mPresenter, InfoDataCallback<HomeTopDataInfo> callback);

    /**
     * 提交用户数据
     *
     * @param deviceNo 设备号
     * @param qqHao    QQ号
     * @param callback
     */
    void submitUserData(BasePresenter mPresenter, String deviceNo, String qqHao, InfoDataCallback<UserDataInfo> callback);

    /**
     * 获取首页游戏列表数据
     *
     * @param mPresenter
     * @param callback
     */
    void getHomeGameData(BasePresenter mPresenter, String params, String paramNotName, InfoDataCallback<HomeGameData> callback);

    /**
     * 有效行为上报
     *
     * @param infoData
     */
    void reportEventAction(EventDataInfo infoData);

    /**
     * 鹅蛋活动模块
     * 炸蛋，领取攒蛋奖励，领取鹅蛋
     *
     * @param pageId 页面ID
     * @param adId   广告id
     */
    void tampEggAction(BasePresenter mPresenter, String pageId, String adId, InfoDataCallback<TampEggActionDataInfo> callback);

    /**
     * 获取鹅蛋信息
     *
     * @param callback
     */
    void getTampEggData(BasePresenter mPresenter, InfoDataCallback<TampEggDataInfo> callback);

    /**
     * 获取鹅蛋奖励信息
     *
     * @param callback
     */
    void getTampEggAwardData(BasePresenter mPresenter, InfoDataCallback<TampEggAwardDataInfo> callback);

    /**
     * 游戏详情页获取相关游戏
     *
     * @param mPresenter
     * @param callback
     */
    void getGameDetailData(BasePresenter mPresenter, String params, InfoDataCallback<GameDetailData> callback);

    /**
     * 获取游戏排序
     *
     * @param mPresenter
     * @param callback
     */
    void getGameSortData(BasePresenter mPresenter, InfoDataCallback<GameSortDataInfo> callback);

    /**
     * 获取分类游戏列表数据
     *
     * @param mPresenter
     * @param callback
     */
    void getTypeGameListData(BasePresenter mPresenter, String orderby, String params, String paramNotName, InfoDataCallback<TypeGameListData> callback);

    /**
     * 获取活动页具体游戏列表
     *
     * @param mPresenter
     * @param callback
     */
    void getAlbumDetailData(BasePresenter mPresenter, String orderby, String activityKey, String notName, InfoDataCallback<AlbumDetailDataInfo> callback);


    /**
     * 搜索页游戏搜索接口
     *
     * @param mPresenter
     * @param callback
     */
    void searchKeyData(BasePresenter mPresenter, String searchKey, String orderby, String params, InfoDataCallback<SearchKeyDataInfo> callback);

    /**
     * 首页排行数据获取
     *
     * @param mPresenter
     * @param callback
     */
    void getRankData(BasePresenter mPresenter, String orderby, String activityKey, String paramType, InfoDataCallback<RankDataInfo> callback);

    /**
     * 搜索页数据获取
     *
     * @param mPresenter
     * @param callback
     */
    void getSearchPageData(BasePresenter mPresenter, InfoDataCallback<SearchPageDataInfo> callback);

    /**
     * 福利中心游戏列表
     *
     * @param mPresenter
     * @param callback
     */
    void getAlbumPageData(BasePresenter mPresenter, String typeId, String paramType, InfoDataCallback<AlbumPageDataInfo> callback);

    /**
     * 获取分享信息
     *
     * @param callback
     */
    void getPromoteInfo(InfoDataCallback<PromoteInfo> callback);

    /**
     * 获取游戏通道配置信息
     *
     * @param mPresenter
     * @param callback
     */
    void getGameConfig(BasePresenter mPresenter, InfoDataCallback<GameConfigDataInfo> callback);

    /**
     * 获取奖励信息
     *
     * @param mPresenter
     * @param layoutValue
     * @param buttonId
     * @param callback
     */
    void getAwardInfo(BasePresenter mPresenter, String layoutValue, String buttonId, InfoDataCallback<AwardInfo> callback);

    /**
     * 获取任务列表信息
     *
     * @param mPresenter
     * @param callback
     */
    void getTaskListData(BasePresenter mPresenter, InfoDataCallback<TaskListDataInfo> callback);

    /**
     * 任务提交
     *
     * @param mPresenter
     * @param taskType   类型
     * @param callback
     */
    void submitTask(BasePresenter mPresenter, String taskType, InfoDataCallback<SubmitTaskDataInfo> callback);

    /**
     * 获取广播数据
     *
     * @param mPresenter
     * @param callback
     */
    void getBroadcastInfo(BasePresenter mPresenter, InfoDataCallback<BroadcastInfo> callback);

    /**
     * 获取用户信息
     *
     * @param mPresenter
     * @param callback
     */
    void getUserInfo(BasePresenter mPresenter, InfoDataCallback<UserInfo> callback);

    /**
     * 获取用户钱包信息
     *
     * @param mPresenter
     * @param callback
     */
    void getWalletInfo(BasePresenter mPresenter, InfoDataCallback<WalletInfo> callback);

    /**
     * 金币兑换
     *
     * @param mPresenter
     * @param callback
     */
    void goldConvert(BasePresenter mPresenter, InfoDataCallback<GoldConvertInfo> callback);

    /**
     * The three values to bind are oppenId, nickName and headImgUrl, all plain strings in that
     * order. The compiler cannot catch a swapped pair, so callers passing them by position must
     * keep this order. The name oppenId is kept exactly as spelled here, and implementations refer
     * to it the same way. The outcome comes back as BindWxDataInfo through the callback.
     */
    void bindWxInfo(BasePresenter mPresenter, String oppenId, String nickName, String headImgUrl, InfoDataCallback<BindWxDataInfo> callback);

    /**
     * page and pageSize are Strings rather than ints, so callers turn numbers into text, for
     * example page "1" with pageSize "20". type follows the paging pair as a third string. With
     * three adjacent String arguments, a mix-up compiles silently. getWithdrawHistory takes the
     * same page and pageSize pair but has no type argument.
     */
    void getIncomeHistory(BasePresenter mPresenter, String page, String pageSize, String type, InfoDataCallback<IncomeHistoryInfo> callback);

    /**
     * Takes no inputs beyond the presenter and callback, like getTampEggData and getUserInfo. The
     * sign state arrives as UserSignDataInfo, separate from the UserSignActionDataInfo that
     * userSignAction returns after a sign is performed.
     */
    void getUserSignData(BasePresenter mPresenter, InfoDataCallback<UserSignDataInfo> callback);

    /**
     * dayOrSeven is the only input and is passed as a String, so whatever value chooses the kind
     * of sign action travels as text. Its reply type, UserSignActionDataInfo, differs from the one
     * getUserSignData uses. Code that reads sign state after acting must either use this reply or
     * request getUserSignData again.
     */
    void userSignAction(BasePresenter mPresenter, String dayOrSeven, InfoDataCallback<UserSignActionDataInfo> callback);

    /**
     * coinsChannelId and resetUserData are both Strings, so even resetUserData, which reads like a
     * flag, is sent as text rather than a boolean. The two are adjacent and of the same type, so
     * their order must be kept by callers. The result comes back as QuickAwardInfo.
     */
    void quickAward(BasePresenter mPresenter, String coinsChannelId, String resetUserData, InfoDataCallback<QuickAwardInfo> callback);

    /**
     * 获取学习中心main数据
     *
     * @param mPresenter
     * @param callback
     */
    void getLearnMainData(BasePresenter mPresenter, String complete, String source, InfoDataCallback<LearnMainDataInfo> callback);

    /**
     * 广告数据上传
     *
     * @param mPresenter
     * @param callback
     */
    void reportAdInfo(BasePresenter mPresenter, String type, String params, InfoDataCallback<ReportAdInfo> callback);

    /**
     * 提现
     *
     * @param mPresenter
     * @param callback
     */
    void withdraw(BasePresenter mPresenter, String id, InfoDataCallback<WithdrawInfo> callback);

    /**
     * 获取引导页设置信息
     *
     * @param mPresenter
     * @param callback
     */
    void submitAppStartSetting(BasePresenter mPresenter, String sdkVersion, InfoDataCallback<AppStartSettingDataInfo> callback);

    /**
     * 抽奖窗口数据获取
     *
     * @param mPresenter
     * @param callback
     */
    void drawEggAward(BasePresenter mPresenter, String eggSource, InfoDataCallback<DrawEggAwardDataInfo> callback);

    /**
     * 获取随机红包
     *
     * @param mPresenter
     * @param callback
     */
    void getRandomRedAward(BasePresenter mPresenter, InfoDataCallback<RandomRedAwardData> callback);

    /**
     * 提现记录
     *
     * @param mPresenter
     * @param callback
     */
    void getWithdrawHistory(BasePresenter mPresenter, String page, String pageSize, InfoDataCallback<WithdrawHistoryInfo> callback);
}
