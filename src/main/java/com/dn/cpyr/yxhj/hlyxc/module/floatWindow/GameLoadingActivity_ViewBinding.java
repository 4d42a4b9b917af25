/*
 * ButterKnife binding that finds text_search in the activity's view tree, assigns it to the
 * activity's field, and clears it again on unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class GameLoadingActivity_ViewBinding implements Unbinder {
  public GameLoadingActivity target;

  @UiThread
  public GameLoadingActivity_ViewBinding(GameLoadingActivity target) {
    // Searches the whole window, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLoadingActivity_ViewBinding(GameLoadingActivity target, View source) {
    this.target = target;

    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLoadingActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_search = null;
  }
}
