/*
 * Connects AlbumDetailActivity's mmRecyclerView field to the view with id mm_recyclerView on
 * construction, and clears it in unbind. Only that one field is bound; the header views are looked
 * up by the activity itself.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;

import butterknife.internal.Utils;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
	public AlbumDetailActivity target;

	@UiThread
	public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
		// This form binds against the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target, View source) {
		this.target = target;

		target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recyclerView, "field 'mmRecyclerView'", MMRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AlbumDetailActivity target = this.target;
		// Nulling target first means a repeated unbind throws IllegalStateException rather than
		// clearing the field twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mmRecyclerView = null;
	}
}
