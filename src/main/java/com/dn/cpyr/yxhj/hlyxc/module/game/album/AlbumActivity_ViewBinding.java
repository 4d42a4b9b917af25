/*
 * Connects AlbumActivity's mmRecyclerView field to the view with id mm_recyclerView on
 * construction, and clears that field again in unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class AlbumActivity_ViewBinding implements Unbinder {
	public AlbumActivity target;

	@UiThread
	public AlbumActivity_ViewBinding(AlbumActivity target) {
		// Without an explicit source view, it searches the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
		this.target = target;

		target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AlbumActivity target = this.target;
		// target is nulled before the field is cleared, so a second unbind throws instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mmRecyclerView = null;
	}
}
