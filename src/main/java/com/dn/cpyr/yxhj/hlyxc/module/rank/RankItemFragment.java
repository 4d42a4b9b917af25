/*
 * Shows one ranking list of games for the rank type given in its arguments, acting as the view
 * side of RankPresenter. initView builds the presenter, the adapter and the list, and
 * onFragmentFirst asks for page one. The presenter later calls callbackData with each result, and
 * the fragment hands it to the adapter along with the presenter's current page. Tapping a row
 * opens the game's detail screen, and tapping a row's start button either launches the game or
 * opens its detail; each tap also logs an analytics event.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.ItemRankInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.rank.presenter.RankContract;
import com.dn.cpyr.yxhj.hlyxc.module.rank.presenter.RankPresenter;

import java.util.ArrayList;
import java.util.List;

public class RankItemFragment extends BaseLazyLoadFragment implements RankContract.view {
	public String type;
	public RankItemAdapter adapter;
	@BindView(R.id.mm_recyclerView)
	public MMRecyclerView mmRecyclerView;
	public RankPresenter presenter;

	/**
	 * Passing true resets the presenter to page 1, and false asks it for the next page.
	 */
	private void getData(boolean reFlash) {
		presenter.getRankData(type, reFlash);
	}

	/**
	 * Arguments are set only when the bundle is non-null; initView later reads the "type" key from
	 * them.
	 */
	public static RankItemFragment newInstance(Bundle bundle) {
		RankItemFragment fragment = new RankItemFragment();
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	@Override
	public void callbackData(RankDataInfo info) {
		// The flag is true only when hasNext is exactly the string "0"; a null info, as sent when
		// a request fails, gives false and a null list.
		if (info != null) {
			String hasNext = info.getHasNext();
			List<ItemRankInfo> rankList = info.getRankList();
			adapter.setMMData(presenter.getPage(), "0".equals(hasNext), rankList);
		} else {
			adapter.setMMData(presenter.getPage(), false, null);
		}
	}

	@Override
	public Activity getTargetActivity() {
		return getActivity();
	}

	@Override
	public void initView(View rootView) {
		type = getArguments().getString("type");
		presenter = new RankPresenter(this);
		// The adapter starts empty; the first lambda below asks again for page 1 and the second
		// asks for the next page.
		adapter = new RankItemAdapter(getContext(), R.layout.item_rank_game, new ArrayList<>());
		//      初始化
		mmRecyclerView.initBaseLayout(adapter, new LinearLayoutManager(getContext()),
				() -> getData(true), () -> getData(false));
		adapter.showLoadView("");
		//		adapter 的item点击监听
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			// The cast holds because each row is an ItemRankInfo, which can be used as an
			// ItemGameInfo.
			ItemGameInfo info = (ItemRankInfo) adapter1.getData().get(position);
			GameDetailActivity.toDetailActivity(getTargetActivity(), info.getGameId());
			TJManager.onEvent(DataCenter.getInstance().getContext(),"onAppTypeActivityItemClick",info.getAppName());
		});
		adapter.setOnItemChildClickListener((adapter1, view, position) -> {
			if (view.getId() == R.id.btn_start) {
				final ItemGameInfo info = (ItemRankInfo) adapter1.getData().get(position);
				if (view instanceof TextView) {
					// Only the literal text "去玩" on the button launches the game; any other text,
					// or a button that is not a TextView, opens the detail screen instead.
					if (((TextView) view).getText().equals("去玩")) {
						TJManager.onEvent(DataCenter.getInstance().getContext(),"onRankPageGameStart",info.getAppName());
						AppExtUtils.startApp(getTargetActivity(), info);
					} else {
						TJManager.onEvent(DataCenter.getInstance().getContext(),"onRankPageGameIn",info.getAppName());
						AppExtUtils.openDetailActivity(getTargetActivity(), info);
					}
				} else {
					TJManager.onEvent(DataCenter.getInstance().getContext(),"onRankPageGameIn",info.getAppName());
					AppExtUtils.openDetailActivity(getTargetActivity(), info);
				}
			}
		});
	}

	@Override
	public void onFragmentFirst() {
		getData(true);
	}

	@Override
	public void onFragmentInVisible() {
		LogUtils.d("onFragmentInVisible");
	}

	@Override
	public void onFragmentVisble() {
		LogUtils.d("onFragmentVisble");
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_rank_item;
	}
}
