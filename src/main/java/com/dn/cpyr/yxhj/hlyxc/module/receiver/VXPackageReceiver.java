/*
 * Logs the action of every broadcast it receives under the VXPackageReceiver tag and does nothing
 * else.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VXPackageReceiver extends BroadcastReceiver {
    public final String TAG = "VXPackageReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, TAG+" 接收到相应广播->"+intent.getAction());
    }
}
