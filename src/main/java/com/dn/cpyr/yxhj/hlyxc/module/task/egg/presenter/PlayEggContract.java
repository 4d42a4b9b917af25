/*
 * Defines the egg-screen contract: PlayEggActions is the request the presenter accepts, and view
 * receives the award result and the egg action result.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class PlayEggContract {

  public interface PlayEggActions{
    /**
     * 领取扭蛋礼包
     */
    void drawEggAward(String id);
  }

  public interface view extends BaseView{
    /**
     * 领取扭蛋礼包回调
     */
    void drawEggAwardData(DrawEggAwardDataInfo drawEggAwardDataInfo);
    /**
     * 扭蛋动作回调
     */
    void callbackEggData(TampEggActionDataInfo eggActionDataInfo);
  }
}
