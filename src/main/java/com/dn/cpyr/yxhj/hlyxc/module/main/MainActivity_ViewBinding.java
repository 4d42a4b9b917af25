/*
 * Binds MainActivity's fragment container and tab strip from a view tree, and clears both fields
 * on unbind. Lookups use Butterknife's required-view helper, which fails when a view is missing or
 * has another type; the quoted string names the field in that error.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without a source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.page_fragment = Utils.findRequiredViewAsType(source, R.id.page_fragment, "field 'page_fragment'", FrameLayout.class);
        target.main_tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabLayout, "field 'main_tabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_fragment = null;
        target.main_tabLayout = null;
    }
}
