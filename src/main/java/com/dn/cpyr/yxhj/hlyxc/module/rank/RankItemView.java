/*
 * Tab view for a rank category: a text label inflated from view_rank_tab whose color and selected
 * state follow selector, while setTitle returns the view itself so it can be passed on directly.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;

public class RankItemView extends LinearLayout {
	public TextView tabView;

	public RankItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is inflated with no parent, so its size is set explicitly in addView below.
		View view = LayoutInflater.from(context).inflate(R.layout.view_rank_tab, null);
		tabView = view.findViewById(R.id.tab_textView);
		addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}


	public void selector(boolean isSelection) {
		tabView.setTextColor(getResources().getColor(isSelection ? R.color.color_eb2929 : R.color.write));
		tabView.setSelected(isSelection);
	}

	public View setTitle(String rankName) {
		tabView.setText(rankName);
		return this;
	}
}
