/*
 * Attaches MyLikeActivity's pager and tab views to its fields and detaches them again. The
 * constructor looks each view up by id and stores it. unbind clears the fields and nulls target,
 * so a second unbind throws.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MyLikeActivity_ViewBinding implements Unbinder {
  public MyLikeActivity target;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    // With no source given, views are searched from the activity's window decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    target.viewpageIncome = Utils.findRequiredViewAsType(source, R.id.viewpage_income, "field 'viewpageIncome'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpageIncome = null;
    target.tabLayout = null;
  }
}
