/*
 * Binds the view pager and tab layout fields of IncomeRecordActivity from a root view, and clears
 * them again on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class IncomeRecordActivity_ViewBinding implements Unbinder {
  public IncomeRecordActivity target;

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target, View source) {
    this.target = target;

    target.viewpageIncome = Utils.findRequiredViewAsType(source, R.id.viewpage_income, "field 'viewpageIncome'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordActivity target = this.target;
    // Each unbind works once: the target reference is nulled before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpageIncome = null;
    target.tabLayout = null;
  }
}
