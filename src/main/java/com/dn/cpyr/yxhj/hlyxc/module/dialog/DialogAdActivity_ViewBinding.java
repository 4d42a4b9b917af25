/*
 * Binds the dialog activity's six view fields to their layout ids and clears them again on unbind,
 * in the form ButterKnife.bind uses. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each id under the given root, with the string naming the
 * field for error messages.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class DialogAdActivity_ViewBinding implements Unbinder {
    public DialogAdActivity target;

    @UiThread
    public DialogAdActivity_ViewBinding(DialogAdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogAdActivity_ViewBinding(DialogAdActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here instead
        // of leaving a null field.
        target.dialogConent = Utils.findRequiredViewAsType(source, R.id.dialog_conent, "field 'dialogConent'", TextView.class);
        target.dialogAdImg = Utils.findRequiredViewAsType(source, R.id.dialog_ad_img, "field 'dialogAdImg'", ImageView.class);
        target.textDialogBtnFb = Utils.findRequiredViewAsType(source, R.id.text_dialog_btn_fb, "field 'textDialogBtnFb'", TextView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.textDialogBtn2 = Utils.findRequiredViewAsType(source, R.id.text_ljlq, "field 'textDialogBtn2'", TextView.class);
        target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAdActivity target = this.target;
        // A second unbind throws because the first one nulled target. The fields are set to null
        // so the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogConent = null;
        target.dialogAdImg = null;
        target.textDialogBtnFb = null;
        target.dialogTitle = null;
        target.textDialogBtn2 = null;
        target.dialogClose = null;
    }
}
