/*
 * Receives broadcasts from game processes and turns each known action into a side effect in this
 * process. One action posts a GameLoadEvent on the default EventBus, one stops a virtual app
 * through VirtualCore, and the rest record analytics events through TJManager. Several actions
 * carry a string extra named "content", which is either passed on as the event's parameter or used
 * as the app to stop. A broadcast with no action does nothing, and an unknown action is only
 * logged.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.lody.virtual.client.core.VirtualCore;

import org.greenrobot.eventbus.EventBus;

public class MainReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A switch on a String throws on null, so a missing action is skipped before it.
		if (action != null) {
			LogUtils.d("收到子游戏进程的action广播:" + action);
			switch (action) {
				case "receiver.game.to.app.close.splash":
					EventBus.getDefault().post(new GameLoadEvent());
					break;
				case "receiver.game.exit":
					String uri = intent.getStringExtra("content");
					// Stops the app named by the "content" extra, passing 0 as the second
					// argument.
					VirtualCore.get().killApp(uri, 0);
					break;
				case "action.vaprocess.to.mainprocess":
					TJManager.onEvent(context, "onVAStartup");
					break;
				case "receiver.ongamealertviewshow":
					TJManager.onEvent(context, "onGameAlertViewShow");
					break;
				case "receiver.ongametipsviewshow":
					TJManager.onEvent(context, "onGameTipsViewShow");
					break;
				case "receiver.ongamealertviewyesclick":
					TJManager.onEvent(context, "onGameAlertViewYesClick");
					break;
				case "receiver.ongamealertviewnoclick":
					TJManager.onEvent(context, "onGameAlertViewNoClick");
					break;
				// From here on the action strings are the event names themselves, without the
				// "receiver." prefix used above.
				case "onGameAlertViewCloseClick":
					String appName = intent.getStringExtra("content");
					TJManager.onEvent(context, "onGameAlertViewCloseClick", appName);
					break;
				case "onGameFloatViewClick":
					TJManager.onEvent(context, "onGameFloatViewClick");
					break;
				case "onAppGameFloatTimeEnd":
					TJManager.onEvent(context, "onAppGameFloatTimeEnd");
					break;
				case "onAppGameFloatTipsText":
					String tips = intent.getStringExtra("content");
					TJManager.onEvent(context, "onAppGameFloatTipsText",tips);
					break;
				case "onAppGameFloatHasAwardDialogShow":
					TJManager.onEvent(context, "onAppGameFloatHasAwardDialogShow");
					break;
				case "onAppGameFloatGoldAwardDialogShow":
					TJManager.onEvent(context, "onAppGameFloatGoldAwardDialogShow");
					break;
				case "onAppGameFloatDialogDoubleBtnShow":
					String doubleBtn = intent.getStringExtra("content");
					TJManager.onEvent(context, "onAppGameFloatDialogDoubleBtnShow",doubleBtn);
					break;
				case "onAppGameFloatDialogGenerBtnShow":
					String btntext = intent.getStringExtra("content");
					TJManager.onEvent(context, "onAppGameFloatDialogGenerBtnShow",btntext);
					break;
				case "onAppGameFloatDialogCloseBtnShow":
					String close = intent.getStringExtra("content");
					TJManager.onEvent(context, "onAppGameFloatDialogCloseBtnShow",close);
					break;
				default:
					break;
			}
		}
	}
}
