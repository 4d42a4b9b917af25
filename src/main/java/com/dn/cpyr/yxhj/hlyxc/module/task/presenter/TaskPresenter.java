/*
 * Drives the task screen. Each action issues a DataManager request, passing this presenter, and
 * the callback updates the view, shows a toast or dialog, or posts a MainDataEvent on EventBus.
 * Several successes trigger a follow-up request: an award fetch or quick award reloads home top
 * data, a task submit reloads the task list, and a sign action reloads sign data. Methods that
 * open the load dialog dismiss it in both the success and failure callbacks. userSignAction
 * requires baseView to be a TaskFragment.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.presenter;

import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.greenrobot.eventbus.EventBus;

public class TaskPresenter extends BasePresenter<TaskContract.view> implements
    TaskContract.TaskActions {

  public TaskPresenter(TaskContract.view baseView) {
    super(baseView);
  }

  /**
   * Picks a dialog by awardType: "redBalance" gives the red-packet dialog, "gold" gives the gold
   * dialog, and any other value, including null, gives the error dialog. The award id is passed to
   * the dialogs as the task id, and each branch passes a different final code.
   */
  private void showAwardDialog(AwardInfo awardInfo){

    String awardType = awardInfo.getAwardType();
    String taskId = awardInfo.getAwardId();

    if ("redBalance".equals(awardType)){
      //红包
      String award = awardInfo.getAward();
      TJManager.onEvent(baseView.getTargetActivity(),"onAppAwardDialogRedOut",awardInfo.getAward());
      DialogManager.showADBtnDialogActivity(baseView.getTargetActivity(), "恭喜获得", award,"立即领取",
          taskId,100, 201);

    }else if ("gold".equals(awardType)){
      //金币
      String award = awardInfo.getAward();
      String multiple = awardInfo.getMultiple();
      TJManager.onEvent(baseView.getTargetActivity(),"onAppAwardDialogGoldOut",awardInfo.getAward());
      // The button label is built from the multiple string; for example "2" gives "2倍领取". The same
      // string is parsed to an int for the last argument.
      DialogManager.showADGoldFbDialogActivity(baseView.getTargetActivity(), "恭喜获得", award,multiple +"倍领取",
          taskId,100, 200, CommonUtil.stringParseInt(multiple));

    }else{
      //空奖
      TJManager.onEvent(baseView.getTargetActivity(),"onAppAwardDrawFail");
      DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(), "领取失败", "抱歉,服务器开小差了,请稍后再试","确定",
          100, 202);

    }
  }
  /**
   * 领取奖励
   */
  @Override
  public void getAwardInfo() {
    showLoadDialog("");
    // The two string arguments are fixed, so every call makes the same request.
    DataManager.getInstance().getAwardInfo(this, "101","1", new InfoDataCallback<AwardInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        dissmsLoadDialog();
        TJManager.onEvent(baseView.getTargetActivity(),"onAppAwardDrawFail");
        DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(), "领取失败", msg,"确定",
            100, 202);
      }

      @Override
      public void onResponse(String code, AwardInfo awardInfo) {
        //弹出领取奖励的diglog
        dissmsLoadDialog();
        showAwardDialog(awardInfo);
        // Home top data is reloaded only after a successful award response; a failure only shows
        // the error dialog.
        getHomeTopData();

      }
    });
  }

  /**
   * 首页顶部数据
   */
  @Override
  public void getHomeTopData() {
    DataManager.getInstance().getHomeTopData(this, new InfoDataCallback<HomeTopDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        LogUtils.d(msg);
        showToast(msg);
      }

      @Override
      public void onResponse(String code, HomeTopDataInfo homeTopDataInfo) {
        baseView.callbackHomeTopData(homeTopDataInfo);
      }
    });
  }

  /**
   * 玩法数据
   */
  @Override
  public void getPlayData() {
    DataManager.getInstance().getTampEggData(this, new InfoDataCallback<TampEggDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        // A failure sends null to the view without a toast or log.
        baseView.callbackPlayData(null);
      }

      @Override
      public void onResponse(String code, TampEggDataInfo tampEggDataInfo) {
        baseView.callbackPlayData(tampEggDataInfo);
      }
    });

  }
  @Override
  public void getTampEggDataInfo() {
    showLoadDialog("");
    DataManager.getInstance().getTampEggAwardData(this, new InfoDataCallback<TampEggAwardDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        dissmsLoadDialog();
        // The failure message is shown with Toast.makeText on the target activity, not through
        // showToast.
        Toast.makeText(baseView.getTargetActivity(),msg,Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onResponse(String code, TampEggAwardDataInfo tampEggAwardDataInfo) {
        dissmsLoadDialog();
        baseView.callbackTampEggData(tampEggAwardDataInfo);
      }
    });

  }


  @Override
  public void getTaskListData() {
    DataManager.getInstance()
        .getTaskListData(this, new InfoDataCallback<TaskListDataInfo>() {
          @Override
          public void onFailure(String code, String msg) {
            // The view is sent null before the toast, so it can clear its list even when the
            // request fails.
            baseView.callbackTaskData(null);
            showToast(msg);
          }

          @Override
          public void onResponse(String code, TaskListDataInfo taskListDataInfo) {
            baseView.callbackTaskData(taskListDataInfo);
          }
        });
  }

  @Override
  public void getUserSignData() {
    DataManager.getInstance()
        .getUserSignData(this, new InfoDataCallback<UserSignDataInfo>() {
          @Override
          public void onFailure(String code, String msg) {
            LogUtils.d("getUserSignData-->"+msg);
            baseView.callbackSignData(null);
          }

          @Override
          public void onResponse(String code, UserSignDataInfo userSignDataInfo) {
            baseView.callbackSignData(userSignDataInfo);
          }
        });
  }

  /**
   * 快速领取奖励
   */
  @Override
  public void quickAward(String taskId, String awardType) {
    DataManager.getInstance().quickAward(this, taskId, awardType,new InfoDataCallback<QuickAwardInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        showToast(msg);
      }

      @Override
      public void onResponse(String code, QuickAwardInfo quickAwardInfo) {
        // The response is used without a null check.
        String awardType = quickAwardInfo.getAwardType();
        String msg;
        // "unluck" returns early, so there is no toast and no refresh. Any other type that is not
        // "redBalance" or "gold" skips the toast but still reloads home top data.
        if ("unluck".equals(awardType)){
          //空奖
          msg = "空奖";
          LogUtils.d(msg);
          return;
        }else if ("redBalance".equals(awardType)){
          //红包
          msg = "成功领取"+quickAwardInfo.getAward()+"元红包";
          showToast(msg);

        }else if ("gold".equals(awardType)){
          msg = "成功领取"+quickAwardInfo.getAward()+"个金币";
          showToast(msg);

        }
        getHomeTopData();
      }
    });
  }
  /**
   * 上报广告数据
   */
  @Override
  public void reportAdInfo(String taskId, String uuid) {
    DataManager.getInstance().reportAdInfo(this, taskId, uuid,new InfoDataCallback<ReportAdInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        showToast(msg);
      }

      @Override
      public void onResponse(String code, ReportAdInfo reportAdInfo) {
        // Success triggers no view callback; other screens learn of it only through the task
        // event.
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.task));


      }
    });

  }


  /**
   * 签到动作
   */
  public void signAction(String signDay) {
    // Called with "0" from the plain claim button in userSignAction's dialog.
    DataManager.getInstance().userSignAction(this, signDay, new InfoDataCallback<UserSignActionDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        showToast(msg);
      }

      @Override
      public void onResponse(String code, UserSignActionDataInfo userSignActionDataInfo) {
        // Success posts a gold event, shows the gold count from the response, and then reloads
        // sign data so the sign state updates.
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
        showToast("签到成功,成功领取"+userSignActionDataInfo.getGoldNum()+"金币");
        getUserSignData();
      }
    });

  }


  /**
   * 提交任务
   */
  @Override
  public void submitTask(String taskId){
    showLoadDialog("");
    DataManager.getInstance().submitTask(this, taskId, new InfoDataCallback<SubmitTaskDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        dissmsLoadDialog();
        showToast(msg);
      }

      @Override
      public void onResponse(String code, SubmitTaskDataInfo submitTaskDataInfo) {
        dissmsLoadDialog();
        String awardType = submitTaskDataInfo.getAwardType();
        String awardNum = submitTaskDataInfo.getAwardNum();
        // "100" is shown as gold and "101" as a red packet. Any other type shows no toast, but the
        // event and the list reload still happen.
        if ("100".equals(awardType)){
          showToast("已领取"+awardNum+"个金币");
        }else if ("101".equals(awardType)){
          showToast("已领取"+awardNum+"元红包");
        }
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
        getTaskListData();
      }
    });

  }

  /**
   * 签到动作
   */
  @Override
  public void userSignAction(String signDay) {
    // This cast throws ClassCastException if the view is not a TaskFragment. fragment.signDay is
    // read when a button is clicked, not when the dialog is built.
    TaskFragment fragment = (TaskFragment) baseView;
    // signDay is inserted between the two text parts and also passed on as a separate argument.
    // The double-claim button starts the video "sign_mfzs" instead of signing, while the plain
    // button signs at once with "0".
    DialogManager.showAppSignAwardDialog(baseView.getTargetActivity(),
        AppUtils.createText("本次签到将获得", signDay,"金币"),signDay, v -> {
      //加倍领取
      baseView.playVideo("sign_mfzs");
      TJManager.onEvent(baseView.getTargetActivity(),"onSignAwardDoubleBtnClick",
          ""+fragment.signDay);
    }, v -> {
      //领取按钮
      signAction("0");
      TJManager.onEvent(baseView.getTargetActivity(),"onSignAwardLJLQBtnClick",
          ""+fragment.signDay);
    });

  }

}
