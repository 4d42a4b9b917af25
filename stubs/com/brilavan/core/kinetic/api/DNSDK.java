// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): DNSDK, the
// initialisation entry points the app calls. They only log; the stand-in needs no set-up.
package com.brilavan.core.kinetic.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class DNSDK {
    private static final String TAG = "DNSDK(stand-in)";

    public static void applicationAttachBaseContext(Application application, Context base) {
        Log.i(TAG, "applicationAttachBaseContext");
    }

    public static void applicationOnCreate(Application application) {
        Log.i(TAG, "applicationOnCreate");
    }

    public static void init(Context context, DNConfig config) {
        Log.i(TAG, "init");
    }

    public static void activityOnCreate(Activity activity) {
        Log.i(TAG, "activityOnCreate " + activity.getClass().getSimpleName());
    }

    public static void activityOnResume(Activity activity) {
        Log.i(TAG, "activityOnResume " + activity.getClass().getSimpleName());
    }
}
