// Stand-in for the muugi shortcut library (com.github.muugi:shortcut), which no registry serves:
// ShortcutV2, the members the app calls. Pinning is handed to the served androidx
// ShortcutManagerCompat: an already pinned shortcut with the same id is updated when the info asks
// for it (Callback.onSyncUpdate), otherwise a pin is requested (Callback.onSyncCreate) and the
// launcher's confirmation arrives through a broadcast (Callback.onAsyncCreate).
package com.muugi.shortcut.core;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutInfoCompatV2;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortcutV2 {
    private static final ShortcutV2 INSTANCE = new ShortcutV2();
    private static final String EXTRA_ID = "shortcut_id";
    private static final String EXTRA_LABEL = "shortcut_label";

    private final List<Callback> callbacks = new ArrayList<>();
    private String pinnedAction;

    public static ShortcutV2 get() {
        return INSTANCE;
    }

    public interface Callback {
        void onSyncCreate(boolean isCreated);

        void onSyncUpdate(boolean isUpdated);

        void onAsyncCreate(String pkgName, String id, String label);

        void onAsyncAutoCreate(boolean isCreated, String pkgName, String id, String label);

        void onSyncAutoCreate(boolean isCreated);
    }

    public synchronized void addPinShortcutListener(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void removePinShortcutListener(Callback callback) {
        callbacks.remove(callback);
    }

    private synchronized List<Callback> callbacks() {
        return new ArrayList<>(callbacks);
    }

    public void requestPinShortcut(Context context, ShortcutInfoCompatV2 infoV2) {
        ShortcutInfoCompat info = infoV2.getInfo();
        if (infoV2.isUpdateIfExist() && isPinned(context, info.getId())) {
            boolean updated = ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info));
            for (Callback callback : callbacks()) {
                callback.onSyncUpdate(updated);
            }
            return;
        }
        boolean requested = ShortcutManagerCompat.requestPinShortcut(context, info, pinnedSender(context, info));
        for (Callback callback : callbacks()) {
            callback.onSyncCreate(requested);
        }
    }

    private static boolean isPinned(Context context, String id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            if (pinned.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The IntentSender the launcher fires once the shortcut is pinned.
     */
    private IntentSender pinnedSender(Context context, ShortcutInfoCompat info) {
        Context app = context.getApplicationContext();
        registerPinnedReceiver(app);
        Intent intent = new Intent(pinnedAction);
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_ID, info.getId());
        intent.putExtra(EXTRA_LABEL, String.valueOf(info.getShortLabel()));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(app, info.getId().hashCode(), intent, flags).getIntentSender();
    }

    private synchronized void registerPinnedReceiver(final Context app) {
        if (pinnedAction != null) {
            return;
        }
        pinnedAction = app.getPackageName() + ".shortcut.PINNED";
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String id = intent.getStringExtra(EXTRA_ID);
                String label = intent.getStringExtra(EXTRA_LABEL);
                for (Callback callback : callbacks()) {
                    callback.onAsyncCreate(app.getPackageName(), id, label);
                }
            }
        };
        IntentFilter filter = new IntentFilter(pinnedAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
