/*
 * Binds PersonalFragment's recyView from the source view and clears it on unbind. The lookup fails
 * if recy_view is missing or is not a RecyclerView.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class PersonalFragment_ViewBinding implements Unbinder {
    public PersonalFragment target;
    @UiThread
    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        target.recyView = Utils.findRequiredViewAsType(source,R.id.recy_view,"field 'recyView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyView = null;
    }

}
