/*
 * Connects RankItemFragment's list field to its view: the constructor finds R.id.mm_recyclerView
 * in the source view and stores it, and unbind clears both the field and the target.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class RankItemFragment_ViewBinding implements Unbinder {
  public RankItemFragment target;

  @UiThread
  public RankItemFragment_ViewBinding(RankItemFragment target, View source) {
    this.target = target;

    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}
