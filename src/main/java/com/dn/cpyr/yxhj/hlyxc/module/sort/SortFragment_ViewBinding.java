/*
 * Connects SortFragment's view fields to views in the inflated layout and releases them again. The
 * constructor looks up each id in source and casts the view to its field's type. Butterknife's
 * Utils.findRequiredViewAsType fails with the quoted field name if the view is missing or of the
 * wrong type. unbind nulls every field, and a second call throws.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class SortFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  public SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.recvSort = Utils.findRequiredViewAsType(source, R.id.recv_sort, "field 'recvSort'", RecyclerView.class);
    target.recvGame = Utils.findRequiredViewAsType(source, R.id.recv_game, "field 'recvGame'", RecyclerView.class);
    target.search_top_layout = Utils.findRequiredViewAsType(source, R.id.search_top_layout, "field 'search_top_layout'", ConstraintLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", LinearLayout.class);
    target.btn_error_view = Utils.findRequiredViewAsType(source, R.id.btn_error_view, "field 'btn_error_view'", TextView.class);
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above instead of nulling
    // again.
    this.target = null;

    target.recvSort = null;
    target.recvGame = null;
    target.search_top_layout = null;
    target.error_view = null;
    target.btn_error_view = null;
    target.text_search = null;
  }
}
