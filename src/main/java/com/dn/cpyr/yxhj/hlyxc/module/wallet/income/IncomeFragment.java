/*
 * Shows one paged income history list, picked by a type string read from the arguments. initView
 * builds the adapter over infoList and wires load-more to request the next page, and
 * onFragmentFirst requests the first page. The presenter answers through callbackData, which hands
 * each page to the adapter. The page field is shared by the load-more lambda and callbackData, so
 * each response is reported under the last requested page number.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryItemInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.presenter.IncomeContract;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.presenter.IncomePresenter;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseLazyLoadFragment implements IncomeContract.view {

    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;

    public IncomePresenter presenter;
    public IncomeAdpter adpter;

    public String type = "0";//0为 红包 1为金币
    /**
     * Last page requested. Load-more pre-increments it before the request, so starting from 1 the
     * first load-more asks for page 2.
     */
    public int page = 1;

    public List<IncomeHistoryItemInfo> infoList = new ArrayList<>();

    public static IncomeFragment newInstance(Bundle args) {
        IncomeFragment fragment = new IncomeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void callbackData(IncomeHistoryInfo dummyInfo) {
        if (dummyInfo == null) {
            // On failure the current page is reported with no data, and page steps back so the
            // next load-more retries it. For example, a failed page 3 leaves page at 2, and the
            // next load-more asks for 3 again; page 1 stays 1.
            adpter.setMMData(page, false, null);
            if (page > 1) {
                page--;
            }
        } else {
            String hasNext = dummyInfo.getHasNext();
            List<IncomeHistoryItemInfo> dummyInfos = dummyInfo.getIncomeHistory();

            // Only a hasNext of exactly "0" passes true; any other value, including null, passes
            // false.
            if ("0".equals(hasNext)) {
                adpter.setMMData(page, true, dummyInfos);
            } else {
                adpter.setMMData(page, false, dummyInfos);
            }
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void initView(View view) {
        // Read from the arguments, which a page restored after a restart keeps.
        if (getArguments() != null) {
            type = getArguments().getString("type", type);
        }
        adpter = new IncomeAdpter(getActivity(), R.layout.item_income_history, infoList);
        adpter.openLoadAnimation();

        mmRecyclerView.initBaseLayout(adpter, new LinearLayoutManager(getActivity()),
                null, () -> presenter.getIncomeHistory(type, ++page));
        presenter = new IncomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_his;
    }

    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onFragmentFirst() {
        // Starts the first request with the initial page and the type read in initView.
        adpter.showLoadView("数据加载中...");
        presenter.getIncomeHistory(type, page);
    }

    @Override
    public void onFragmentVisble() {
    }

    @Override
    public void onFragmentInVisible() {

    }
}
