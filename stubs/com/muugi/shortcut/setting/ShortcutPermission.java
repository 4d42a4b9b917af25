// Stand-in for the muugi shortcut library (com.github.muugi:shortcut), which no registry serves:
// ShortcutPermission.check, the member the app calls.
package com.muugi.shortcut.setting;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

public class ShortcutPermission {

    /**
     * 0 (granted) when the launcher accepts pinned shortcuts, -1 (denied) otherwise. The app also
     * accepts 2 ("cannot tell"), which vendor permission checks of the real library may answer.
     */
    public static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? 0 : -1;
    }
}
