/*
 * Defines the two sides of the rank screen: a view that receives rank data, which may be null, and
 * a requester that fetches it.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.RankDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class RankContract {
	public interface view extends BaseView {
		void callbackData(RankDataInfo info);
	}

	public interface RankDataRequester {
		void getRankData(String type, boolean reFlash);
	}
}
