// Stand-in for VirtualApp (com.lody.virtual), which no registry serves: the screen that stands for
// a game "running" inside the virtual host. It shows "Game <pkg> running", built in code. Live
// instances are kept so that killApp/killAppByPkg can close them.
package com.lody.virtual.client.stub;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StandInGameActivity extends Activity {
    public static final String EXTRA_PKG = "pkg";

    private static final List<StandInGameActivity> LIVE = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Game " + getPkg() + " running");
        setContentView(text);
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (LIVE) {
            LIVE.remove(this);
        }
        super.onDestroy();
    }

    public String getPkg() {
        String pkg = getIntent().getStringExtra(EXTRA_PKG);
        return pkg == null ? "" : pkg;
    }

    /**
     * Finishes every live game screen of pkg, or of every game when pkg is null.
     */
    public static void finishGame(String pkg) {
        List<StandInGameActivity> copy;
        synchronized (LIVE) {
            copy = new ArrayList<>(LIVE);
        }
        for (StandInGameActivity activity : copy) {
            if (pkg == null || pkg.equals(activity.getPkg())) {
                activity.runOnUiThread(activity::finish);
            }
        }
    }
}
