/*
 * Forwards egg requests to DataManager, passing itself as the first argument, and returns each
 * asynchronous result through the PlayEggContract.view callbacks.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class PlayEggPresenter extends BasePresenter<PlayEggContract.view> implements
    PlayEggContract.PlayEggActions {

  public PlayEggPresenter(PlayEggContract.view baseView) {
    super(baseView);
  }

  @Override
  public void drawEggAward(String id) {
    // On failure the view still gets drawEggAwardData(null), after a toast, so the view must
    // handle a null result.
    DataManager.getInstance().drawEggAward(this,id,new InfoDataCallback<DrawEggAwardDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        showToast(msg);
        baseView.drawEggAwardData(null);
      }

      @Override
      public void onResponse(String code, DrawEggAwardDataInfo drawEggAwardDataInfo) {
        baseView.drawEggAwardData(drawEggAwardDataInfo);

      }
    });

  }

  /**
   * 扭蛋动作
   */
  public void eggAction(String id, int num) {
    // num is sent as a string, so 3 becomes "3". On failure only a toast is shown and
    // callbackEggData is not called, unlike drawEggAward.
    DataManager.getInstance().tampEggAction(this, id, num+"", new InfoDataCallback<TampEggActionDataInfo>() {
      @Override
      public void onFailure(String code, String msg) {
        showToast(msg);
      }

      @Override
      public void onResponse(String code, TampEggActionDataInfo eggActionDataInfo) {
        baseView.callbackEggData(eggActionDataInfo);

      }
    });

  }
}
