/*
 * Fills the activity's two view fields by id from a source view, the window's decor view by
 * default, and unbind sets them to null again. A second unbind throws IllegalStateException
 * because target is cleared on the first call.
 */
package com.dn.cpyr.yxhj.hlyxc.module.learn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class LearnMainActivity_ViewBinding implements Unbinder {
  public LearnMainActivity target;

  @UiThread
  public LearnMainActivity_ViewBinding(LearnMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnMainActivity_ViewBinding(LearnMainActivity target, View source) {
    this.target = target;

    // Each lookup uses the field name in its error message if the id is missing or has the wrong
    // type.
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    target.learn_top_logo = Utils.findRequiredViewAsType(source, R.id.learn_top_logo, "field 'learn_top_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerView = null;
    target.learn_top_logo = null;
  }
}
