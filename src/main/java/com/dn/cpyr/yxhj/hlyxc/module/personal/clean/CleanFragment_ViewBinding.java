/*
 * Assigns CleanFragment's recv_view from the given root view by id and sets it back to null on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class CleanFragment_ViewBinding implements Unbinder {
  public CleanFragment target;

  @UiThread
  public CleanFragment_ViewBinding(CleanFragment target, View source) {
    this.target = target;

    // Throws when recv_view is missing or is not a RecyclerView.
    target.recv_view = Utils.findRequiredViewAsType(source, R.id.recv_view, "field 'recv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recv_view = null;
  }
}
