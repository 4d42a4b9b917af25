/*
 * Binds RankFragment's two views to its fields: the constructor looks up each id in source and
 * casts the view to TabLayout or ViewPager, and unbind nulls both fields and the target.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class RankFragment_ViewBinding implements Unbinder {
  public RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.rankTabLayout = Utils.findRequiredViewAsType(source, R.id.rank_tabLayout, "field 'rankTabLayout'", TabLayout.class);
    target.rankViewPage = Utils.findRequiredViewAsType(source, R.id.rank_viewPage, "field 'rankViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankTabLayout = null;
    target.rankViewPage = null;
  }
}
