/*
 * Lets a presenter reach the activity it serves, for example to host its loading dialog.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.app.Activity;

public interface BaseView {
    Activity getTargetActivity();
}
