/*
 * Wires a game-detail activity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches from the activity window's decor view and passes that to the
 * two-argument constructor. The two-argument constructor fills twenty fields on the target by
 * resource id and checked type. unbind undoes this: it drops the target reference first and then
 * nulls the same fields, so a second call finds no target and throws.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;

import butterknife.internal.Utils;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null marks bindings as already cleared.
   */
  public GameDetailActivity target;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // The whole window view tree is searched, so this constructor only works after the activity
    // has set its content view; before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class; the
    // quoted field name only labels the error raised when either check fails.
    target.imgvGameIcon = Utils.findRequiredViewAsType(source, R.id.imgv_game_icon, "field 'imgvGameIcon'", ImageView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'textGameName'", TextView.class);
    target.textGameDesc = Utils.findRequiredViewAsType(source, R.id.text_game_desc, "field 'textGameDesc'", TextView.class);
    target.textTaskTime = Utils.findRequiredViewAsType(source, R.id.text_task_time, "field 'textTaskTime'", TextView.class);
    target.revBigGame = Utils.findRequiredViewAsType(source, R.id.rev_big_game, "field 'revBigGame'", RecyclerView.class);
    target.textGameSize = Utils.findRequiredViewAsType(source, R.id.text_game_size, "field 'textGameSize'", TextView.class);
    // Field name and id differ here (layout_task is bound to task_layout_all), as they do for
    // smallDownBtn and bigDownBtn; renaming a layout id means changing the constant here, not the
    // field.
    target.layout_task = Utils.findRequiredViewAsType(source, R.id.task_layout_all, "field 'layout_task'", ConstraintLayout.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.taskDesc = Utils.findRequiredViewAsType(source, R.id.task_desc, "field 'taskDesc'", TextView.class);
    target.taskAward = Utils.findRequiredViewAsType(source, R.id.task_award, "field 'taskAward'", TextView.class);
    // ExpandableTextView and DownProgressButton are not imported, so they must come from this same
    // package.
    target.text_app_detail_desc = Utils.findRequiredViewAsType(source, R.id.text_app_detail_desc, "field 'text_app_detail_desc'", ExpandableTextView.class);
    target.textPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'textPlayNum'", TextView.class);
    target.textAppVerName = Utils.findRequiredViewAsType(source, R.id.text_app_ver_name, "field 'textAppVerName'", TextView.class);
    target.game_detail_recy = Utils.findRequiredViewAsType(source, R.id.game_detail_recy, "field 'game_detail_recy'", RecyclerView.class);
    target.game_layout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'game_layout'", LinearLayout.class);
    target.text_game_pf = Utils.findRequiredViewAsType(source, R.id.text_game_pf, "field 'text_game_pf'", TextView.class);
    target.smallDownBtn = Utils.findRequiredViewAsType(source, R.id.layout_down_progress, "field 'smallDownBtn'", DownProgressButton.class);
    target.bigDownBtn = Utils.findRequiredViewAsType(source, R.id.layout_big_down_progress, "field 'bigDownBtn'", DownProgressButton.class);
    target.layout_pf = Utils.findRequiredViewAsType(source, R.id.layout_pf, "field 'layout_pf'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A repeated unbind fails loudly here instead of quietly nulling fields on the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call trips the guard above; the
    // clearing below works on the local copy.
    this.target = null;

    // After this point every bound view field on the activity is null, so code that reads them
    // after unbind must expect that.
    target.imgvGameIcon = null;
    target.textGameName = null;
    target.textGameDesc = null;
    target.textTaskTime = null;
    target.revBigGame = null;
    target.textGameSize = null;
    target.layout_task = null;
    target.taskTitle = null;
    target.taskDesc = null;
    target.taskAward = null;
    target.text_app_detail_desc = null;
    target.textPlayNum = null;
    target.textAppVerName = null;
    target.game_detail_recy = null;
    target.game_layout = null;
    target.text_game_pf = null;
    target.smallDownBtn = null;
    target.bigDownBtn = null;
    target.layout_pf = null;
    target.scrollView = null;
  }
}
