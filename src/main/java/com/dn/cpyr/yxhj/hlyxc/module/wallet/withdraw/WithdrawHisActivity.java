/*
 * Shows a paged withdrawal history list. initViewData builds the presenter and asks for page 1,
 * each load-more from the recycler view asks for the next page, and callbackData hands each page
 * to the adapter. The page field is the only paging state, and it steps back when a page fails to
 * arrive.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.presenter.WithdrawContract;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.presenter.WithdrawPresenter;

import java.util.ArrayList;
import java.util.List;


public class WithdrawHisActivity extends BaseActivity implements WithdrawContract.view {
    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;


    @Override
    public int layoutId() {
        return R.layout.activity_withdraw_his;
    }

    public WithdrawPresenter presenter;


    public WithdrawHistoryAdapter adpter;

    @Override
    public void callbackData(WithdrawHistoryInfo info) {
        // A null result means the page did not load, so the adapter gets no items and page steps
        // back. The next load-more then asks for the same page again: a failed page 3 resets page
        // to 2, and the next scroll requests 3. Page 1 stays at 1.
        if (info == null) {
            adpter.setMMData(page, false, null);
            if (page > 1) {
                page--;
            }
        } else {
            String hasNext = info.getHasNext();
            List<WithdrawHistoryItemInfo> withdrawHistory = info.getWithdrawHistory();
            // The adapter's flag is true only when hasNext is exactly "0"; a null hasNext gives
            // false.
            adpter.setMMData(page, "0".equals(hasNext), withdrawHistory);
        }
    }

    @Override
    public void initView() {
        adpter = new WithdrawHistoryAdapter(this, R.layout.item_withdraw_history, new ArrayList<WithdrawHistoryItemInfo>());
        adpter.openLoadAnimation();
        adpter.setPreLoadNumber(5);
        mmRecyclerView.initBaseLayout(adpter, new LinearLayoutManager(this), null, () -> {
            // Increments page before the request, so the number sent is the page being loaded.
            // presenter is assigned only in initViewData, so this listener needs that method to
            // have run first.
            presenter.getWithdrawHistory(++page);
        });
    }

    @Override
    public void initViewData() {
        TJManager.onEvent(this, "onAppTxPageShow");
        setToolTitle("提现记录");
        presenter = new WithdrawPresenter(this);
        presenter.getWithdrawHistory(page);
    }

    /**
     * Starts at 1 and holds the last requested page; initViewData, the load-more listener and
     * callbackData all share it.
     */
    public int page = 1;
}
