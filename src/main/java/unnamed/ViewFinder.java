package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the hand-written *_ViewBinding classes; hands on to ButterKnife's own helpers.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
