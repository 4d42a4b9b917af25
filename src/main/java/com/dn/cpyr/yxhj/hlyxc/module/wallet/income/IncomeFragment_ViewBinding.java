/*
 * Binds the recycler view field of IncomeFragment from a given root view and clears it on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class IncomeFragment_ViewBinding implements Unbinder {
  public IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // Fails with an exception if the source lacks this id or the view is not an MMRecyclerView.
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // The target is nulled before the field, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}
