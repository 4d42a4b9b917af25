/*
 * Connects TypeListActivity to its layout: it looks up the mm_recyclerView view and assigns it to
 * mmRecyclerView, and unbind later clears it.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class TypeListActivity_ViewBinding implements Unbinder {
	public TypeListActivity target;

	@UiThread
	public TypeListActivity_ViewBinding(TypeListActivity target) {
		// Without a given root, views are looked up in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
		this.target = target;

		target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TypeListActivity target = this.target;
		// A second unbind finds target null and throws, so bindings are cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mmRecyclerView = null;
	}
}
