/*
 * Fetches ranking pages of 20 items for a type and hands each result to the view, or null on
 * failure, keeping the current page number in page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class RankPresenter extends BasePresenter<RankContract.view> implements RankContract.RankDataRequester{
	public int page = 1;
	public RankPresenter(RankContract.view baseView) {
		super(baseView);
	}

	public int getPage() {
		return page;
	}

	@Override
	public void getRankData(String type, boolean reFlash) {
		if (reFlash) {
			// The page changes before sending; a failed load-more steps it back.
			page = 1;
		} else {
			page++;
		}
		DataManager.getInstance().getRankData(this, page + "", "20", type, new InfoDataCallback<RankDataInfo>() {
			@Override
			public void onFailure(String errorCode, String errorMessage) {
				// The view is called before the step-back below, so during that call getPage still
				// returns the failed page, e.g. 4 after a failed load from page 3.
				baseView.callbackData(null);
				if (!reFlash) {
					page--;
				}
			}

			@Override
			public void onResponse(String requestCode, RankDataInfo info) {
				baseView.callbackData(info);
			}
		});
	}
}
