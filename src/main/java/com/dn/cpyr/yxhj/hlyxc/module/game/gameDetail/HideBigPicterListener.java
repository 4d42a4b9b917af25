package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;

/**
 * End of the big-picture fade-out on the game detail page: the viewer leaves the content view and
 * the app float is shown again.
 */
public class HideBigPicterListener implements Animation.AnimationListener {

    private final GameDetailActivity activity;

    public HideBigPicterListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = activity.bigPicterView;
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // Removed on the next frame: taking a view out while its own animation is ending
            // can break the parent's drawing pass.
            parent.post(() -> {
                view.clearAnimation();
                parent.removeView(view);
            });
        }
        AppWindowController.getInstance().showLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
