// Stand-in for VirtualApp (com.lody.virtual), which no registry serves: VActivityManager, the
// members the app calls.
package com.lody.virtual.client.ipc;

import android.content.Context;
import android.content.Intent;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StandInGameActivity;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public void startActivity(Intent intent, int userId) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VirtualCore.get().getContext().startActivity(intent);
    }

    /**
     * Closes the game's stand-in screens. The app's in-game float views pass their own context's
     * package name, which inside a real virtual process is the game's: here, where they run in the
     * host, the host's own package name therefore means every running game.
     */
    public void killAppByPkg(String pkg, int userId) {
        Context context = VirtualCore.get().getContext();
        StandInGameActivity.finishGame(context.getPackageName().equals(pkg) ? null : pkg);
    }
}
