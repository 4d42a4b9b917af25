/*
 * Looks up the four views that GameShareActivity declares with @BindView under a root view and
 * stores them in its public fields. unbind clears them again and may run only once.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class GameShareActivity_ViewBinding implements Unbinder {
  public GameShareActivity target;

  @UiThread
  public GameShareActivity_ViewBinding(GameShareActivity target) {
    // When no root is given, the activity's decor view is searched, so the content layout must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameShareActivity_ViewBinding(GameShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", ImageView.class);
    target.imageFriend = Utils.findRequiredViewAsType(source, R.id.image_friend, "field 'imageFriend'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameShareActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.imageWx = null;
    target.imageFriend = null;
    target.textView4 = null;
  }
}
