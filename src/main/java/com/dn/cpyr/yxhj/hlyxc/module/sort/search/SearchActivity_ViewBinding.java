/*
 * Looks up thirteen views by id in a given view tree, checks each against its expected class and
 * stores it in the matching field of a SearchActivity, so the activity can use them without its
 * own lookups. unbind later nulls the same fields and drops the activity reference, and can
 * succeed only once per binding.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.view.View;
import android.widget.EditText;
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
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.donkingliang.labels.LabelsView;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the constructor
    // throw instead of leaving the field null; the quoted text names the field in that error
    // message.
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
    target.searchHisLayout = Utils.findRequiredViewAsType(source, R.id.search_his_layout, "field 'searchHisLayout'", ConstraintLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.searchSortLayout = Utils.findRequiredViewAsType(source, R.id.search_sort_layout, "field 'searchSortLayout'", LinearLayout.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.hot_search_recv = Utils.findRequiredViewAsType(source, R.id.hot_search_recv, "field 'hot_search_recv'", RecyclerView.class);
    target.btnClearHis = Utils.findRequiredViewAsType(source, R.id.btn_clear_his, "field 'btnClearHis'", TextView.class);
    target.hisFlowlayout = Utils.findRequiredViewAsType(source, R.id.his_flowlayout, "field 'hisFlowlayout'", LabelsView.class);
    target.hotFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowlayout'", LabelsView.class);
    target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
    target.search_bg_view = Utils.findRequiredViewAsType(source, R.id.search_bg_view, "field 'search_bg_view'", NestedScrollView.class);
    target.edit_clear_btn = Utils.findRequiredViewAsType(source, R.id.edit_clear_btn, "field 'edit_clear_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // reset.
    SearchActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to these views once the
    // screen goes away.
    target.textSearch = null;
    target.btn_search = null;
    target.searchHisLayout = null;
    target.hotLayout = null;
    target.searchSortLayout = null;
    target.layout_left = null;
    target.hot_search_recv = null;
    target.btnClearHis = null;
    target.hisFlowlayout = null;
    target.hotFlowlayout = null;
    target.mmRecyclerView = null;
    target.search_bg_view = null;
    target.edit_clear_btn = null;
  }
}
