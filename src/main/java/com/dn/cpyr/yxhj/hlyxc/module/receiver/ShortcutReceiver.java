/*
 * Handles a shortcut broadcast by logging its action and showing a short toast when the int extra
 * "type" is 1; a missing extra reads as 0 and shows nothing.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

public class ShortcutReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.d("收到ShortcutReceiver广播:" + intent.getAction());
		int type = intent.getIntExtra("type", 0);
		if (type != 0 && type == 1) {
			Toast.makeText(context, "程序已禁用快捷方式", Toast.LENGTH_SHORT).show();
		}
	}
}
