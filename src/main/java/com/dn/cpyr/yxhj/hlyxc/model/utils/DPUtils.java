package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.content.res.Resources;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

/**
 * dp 与 px 转换
 */
public class DPUtils {

    /**
     * Uses the app context held by DataCenter, or the system display when there is none yet.
     */
    public static int dip2px(float dpValue) {
        return dip2px(DataCenter.getInstance().getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * density(context) + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / density(context) + 0.5f);
    }

    private static float density(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }
}
