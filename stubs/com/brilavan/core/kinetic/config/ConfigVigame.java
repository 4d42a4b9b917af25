// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): ConfigVigame,
// the members the app calls.
package com.brilavan.core.kinetic.config;

import android.content.pm.ActivityInfo;

public class ConfigVigame {
    private static final ConfigVigame INSTANCE = new ConfigVigame();

    public static ConfigVigame getInstance() {
        return INSTANCE;
    }

    /**
     * No orientation is configured: the activity keeps whatever its manifest says.
     */
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public boolean isHideUpdateWin() {
        return false;
    }
}
