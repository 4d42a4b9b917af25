/*
 * Binds GameFragment's three @BindView fields to views in the inflated layout, then clears them on
 * unbind. The constructor throws through Utils.findRequiredViewAsType when an id is missing or its
 * view has a different type. unbind sets the fields to null and throws IllegalStateException if it
 * is called a second time.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class GameFragment_ViewBinding implements Unbinder {
  public GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    target.search_top_layout = Utils.findRequiredViewAsType(source, R.id.search_top_layout, "field 'search_top_layout'", ConstraintLayout.class);
    target.top_image_logo = Utils.findRequiredViewAsType(source, R.id.top_image_logo, "field 'top_image_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.mmRecyclerView = null;
    target.search_top_layout = null;
    target.top_image_logo = null;
  }
}
