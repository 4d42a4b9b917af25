/*
 * Contract for the task screen. TaskActions lists the requests the presenter accepts, and view
 * lists the callbacks that results are delivered to.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class TaskContract {

  /**
   * In TaskPresenter, each of these except userSignAction issues one DataManager request.
   * userSignAction only opens a dialog whose buttons start the actual sign-in.
   */
  public interface TaskActions {

    /**
     * 首页顶部数据
     */
    void getHomeTopData();

    /**
     * 获取玩法流程数据
     */
    void getPlayData();

    /**
     * 获取扭蛋流程
     */
    void getTampEggDataInfo();

    /**
     * 获取任务列表
     */
    void getTaskListData();

    /**
     * 获取用户签到
     */
    void getUserSignData();

    /**
     * 签到动作
     */
    void userSignAction(String awardMultiple);

    /**
     * 上报广告数据
     */
    void reportAdInfo(String taskId,String uuid);

    /**
     * 快速领取奖励
     */
    void quickAward(String awardId, String awardType);

    /**
     * 获取奖励信息
     */
    void getAwardInfo();

    /**
     * 提交任务
     */
    void submitTask(String taskId);

  }

  /**
   * TaskPresenter calls callbackPlayData, callbackTaskData and callbackSignData with null when a
   * request fails, so implementations must accept null. playVideo receives a source key, such as
   * "sign_mfzs" from the sign dialog.
   */
  public interface view extends BaseView {

    /**
     * 首页顶部数据回调
     */
    void callbackHomeTopData(HomeTopDataInfo homeTopDataInfo);

    /**
     * 获取玩法流程数据回调
     */
    void callbackPlayData(TampEggDataInfo tampEggDataInfo);

    /**
     * 获取扭蛋礼包回调
     */

    void callbackTampEggData(TampEggAwardDataInfo tampEggAwardDataInfo);

    /**
     * 获取任务列表回调
     */
    void callbackTaskData(TaskListDataInfo taskListDataInfo);

    /**
     * 获取签到数据回调
     */
    void callbackSignData(UserSignDataInfo userSignDataInfo);

    /**
     * 播放视频
     */
    void playVideo(String source);
  }
}
