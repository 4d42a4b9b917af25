/*
 * Butter Knife binder for WithdrawHisActivity: it looks up the recycler view by id and stores it
 * in the activity's field, and unbind clears that field again.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class WithdrawHisActivity_ViewBinding implements Unbinder {
  public WithdrawHisActivity target;

  @UiThread
  public WithdrawHisActivity_ViewBinding(WithdrawHisActivity target) {
    // Uses the window's decor view as the root, so the id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawHisActivity_ViewBinding(WithdrawHisActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an MMRecyclerView, and names the field in the
    // message.
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHisActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
  }
}
