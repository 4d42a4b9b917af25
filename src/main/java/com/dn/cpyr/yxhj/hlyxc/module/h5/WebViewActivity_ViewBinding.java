/*
 * Butter Knife binding for WebViewActivity. The constructors look up mm_webview in the given view,
 * or in the window's decor view, and assign it to target.webview. unbind clears both that field
 * and the stored target.
 */
package com.dn.cpyr.yxhj.hlyxc.module.h5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.x5.MMWebView;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming field 'webview' if the view is missing
    // or has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.mm_webview, "field 'webview'", MMWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Because target is cleared below, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
