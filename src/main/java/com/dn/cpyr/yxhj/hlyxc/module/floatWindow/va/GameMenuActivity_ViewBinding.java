/*
 * Binds the menu activity's views: the constructor finds each id in a root view, casts it to the
 * field's type and stores it in the activity's public field. unbind sets every one of those fields
 * back to null and may be called only once. The bound field names are those that
 * GameMenuActivity's onClick and panel methods read.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class GameMenuActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; it becomes null after the first call, which lets a second call be
     * detected.
     */
    public GameMenuActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity
     * or the required lookups fail.
     */
    @UiThread
    public GameMenuActivity_ViewBinding(GameMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameMenuActivity_ViewBinding(GameMenuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has another type; the quoted field
        // text names the field in that error. All twenty views are required, so each must exist in
        // the layout in use.
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
        target.btn_short = Utils.findRequiredViewAsType(source, R.id.btn_short, "field 'btn_short'", ImageView.class);
        target.no_award_layout = Utils.findRequiredViewAsType(source, R.id.no_award_layout, "field 'no_award_layout'", ConstraintLayout.class);
        target.gold_layout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'gold_layout'", ConstraintLayout.class);
        target.red_layout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'red_layout'", ConstraintLayout.class);
        target.no_award_btn = Utils.findRequiredViewAsType(source, R.id.no_award_btn, "field 'no_award_btn'", TextView.class);
        target.no_award_close = Utils.findRequiredViewAsType(source, R.id.no_award_close, "field 'no_award_close'", ImageView.class);
        target.no_award_content = Utils.findRequiredViewAsType(source, R.id.no_award_content, "field 'no_award_content'", TextView.class);
        target.gold_layout_title = Utils.findRequiredViewAsType(source, R.id.gold_layout_title, "field 'gold_layout_title'", ImageView.class);
        target.goldLayoutClose = Utils.findRequiredViewAsType(source, R.id.gold_layout_close, "field 'goldLayoutClose'", ImageView.class);
        target.goldLayoutBtnFb = Utils.findRequiredViewAsType(source, R.id.gold_layout_btn_fb, "field 'goldLayoutBtnFb'", TextView.class);
        target.goldLayoutContent = Utils.findRequiredViewAsType(source, R.id.gold_layout_content, "field 'goldLayoutContent'", TextView.class);
        target.goldLayoutBtn = Utils.findRequiredViewAsType(source, R.id.gold_layout_btn, "field 'goldLayoutBtn'", TextView.class);
        target.goldLayoutHisGold = Utils.findRequiredViewAsType(source, R.id.gold_layout_his_gold, "field 'goldLayoutHisGold'", TextView.class);
        target.redLayoutTitle = Utils.findRequiredViewAsType(source, R.id.red_layout_title, "field 'redLayoutTitle'", ImageView.class);
        target.redLayoutTitleClose = Utils.findRequiredViewAsType(source, R.id.red_layout_title_close, "field 'redLayoutTitleClose'", ImageView.class);
        target.redLayoutBtn = Utils.findRequiredViewAsType(source, R.id.red_layout_btn, "field 'redLayoutBtn'", TextView.class);
        target.redLayoutContent = Utils.findRequiredViewAsType(source, R.id.red_layout_content, "field 'redLayoutContent'", TextView.class);
        target.text_his_money = Utils.findRequiredViewAsType(source, R.id.text_his_money, "field 'text_his_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared first, so the views can still be
        // nulled after the guard.
        GameMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds the views after unbinding;
        // any click handler that runs later would see null fields.
        target.btnHome = null;
        target.btnShare = null;
        target.btn_short = null;
        target.no_award_layout = null;
        target.gold_layout = null;
        target.red_layout = null;
        target.no_award_btn = null;
        target.no_award_close = null;
        target.no_award_content = null;
        target.gold_layout_title = null;
        target.goldLayoutClose = null;
        target.goldLayoutBtnFb = null;
        target.goldLayoutContent = null;
        target.goldLayoutBtn = null;
        target.goldLayoutHisGold = null;
        target.redLayoutTitle = null;
        target.redLayoutTitleClose = null;
        target.redLayoutBtn = null;
        target.redLayoutContent = null;
        target.text_his_money = null;
    }
}
