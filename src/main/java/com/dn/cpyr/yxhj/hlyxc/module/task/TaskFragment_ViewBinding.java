/*
 * Looks up each required view under a root view, casts it to the expected type and assigns it to
 * the matching field of a TaskFragment; unbind() later sets those fields back to null. The
 * constructor has to run first, and unbind() works once only, because it clears target before
 * nulling the views.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

/**
 * Binds and unbinds the views of {@link TaskFragment}
 */
public class TaskFragment_ViewBinding implements Unbinder {
	public TaskFragment target;

	/**
	 * @param target Target class for view binding.
	 * @param source Root view in which the bound views are looked up.
	 */
	@UiThread
	public TaskFragment_ViewBinding(TaskFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an exception when the id is absent or the view has
		// another type, so a layout change surfaces here instead of as a null field.
		target.imgvTx = Utils.findRequiredViewAsType(source, R.id.imgv_tx, "field 'imgvTx'", ImageView.class);
		target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
		target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
		target.btnTx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btnTx'", TextView.class);
		target.btn_kf = Utils.findRequiredViewAsType(source, R.id.btn_kf, "field 'btn_kf'", ImageView.class);
		target.btn_award = Utils.findRequiredViewAsType(source,  R.id.btn_award, "field 'btn_award'", ImageView.class);
		target.text_red_endtime = Utils.findRequiredViewAsType(source, R.id.text_red_endtime, "field 'text_red_endtime'", TextView.class);
		target.main_top_layout = Utils.findRequiredViewAsType(source, R.id.main_top_layout, "field 'main_top_layout'", LinearLayout.class);
		target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'",
				MMRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaskFragment target = this.target;
		// A second unbind() finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first keeps this binding from holding the fragment after unbinding.
		this.target = null;

		target.imgvTx = null;
		target.textGold = null;
		target.textMoney = null;
		target.btnTx = null;
		target.btn_award = null;
		target.btn_kf = null;
		target.text_red_endtime = null;
		target.main_top_layout = null;

		target.mmRecyclerView = null;
	}
}
