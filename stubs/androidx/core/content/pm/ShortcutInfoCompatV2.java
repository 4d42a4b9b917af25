// Stand-in for ShortcutInfoCompatV2 of the muugi shortcut library (com.github.muugi:shortcut), which
// no registry serves: the members the app calls. It wraps the served androidx ShortcutInfoCompat
// and adds the library's options; ShortcutV2 uses updateIfExist, the launcher-shape and
// same-name options only matter on some vendors' launchers and are kept without effect.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompatV2 {
    private final ShortcutInfoCompat info;
    private final boolean updateIfExist;

    private ShortcutInfoCompatV2(ShortcutInfoCompat info, boolean updateIfExist) {
        this.info = info;
        this.updateIfExist = updateIfExist;
    }

    public ShortcutInfoCompat getInfo() {
        return info;
    }

    public boolean isUpdateIfExist() {
        return updateIfExist;
    }

    public static class Builder {
        private final ShortcutInfoCompat.Builder builder;
        private boolean updateIfExist;

        public Builder(Context context, String id) {
            builder = new ShortcutInfoCompat.Builder(context, id);
        }

        public Builder setShortLabel(CharSequence label) {
            builder.setShortLabel(label);
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            builder.setIcon(icon);
            return this;
        }

        public Builder setIntent(Intent intent) {
            builder.setIntent(intent);
            return this;
        }

        public Builder iconShapeWithLauncher(boolean withLauncher) {
            return this;
        }

        public Builder autoCreateWithSameName(boolean autoCreate) {
            return this;
        }

        public Builder updateIfExist(boolean update) {
            this.updateIfExist = update;
            return this;
        }

        public ShortcutInfoCompatV2 build() {
            return new ShortcutInfoCompatV2(builder.build(), updateIfExist);
        }
    }
}
