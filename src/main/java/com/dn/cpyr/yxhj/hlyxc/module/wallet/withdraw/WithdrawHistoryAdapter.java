/*
 * Fills each withdrawal history row from a WithdrawHistoryItemInfo: the description, time, amount
 * followed by 元, and state, each written as text.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryItemInfo;

import java.util.ArrayList;

/**
 * Rows of the withdrawal history (item_withdraw_history): description, time, amount in 元 and
 * state.
 */
public class WithdrawHistoryAdapter extends MMBaseQuickAdapter<WithdrawHistoryItemInfo, BaseViewHolder> {

    public WithdrawHistoryAdapter(Context context, int layoutResId, ArrayList<WithdrawHistoryItemInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawHistoryItemInfo item) {
        // The setters can be chained because each one returns the holder. The amount is joined
        // with " 元" as given, so an amount of 5 shows as "5 元", with no rounding or formatting.
        helper.setText(R.id.item_text_title, item.getDesc())
                .setText(R.id.item_text_time, item.getTime())
                .setText(R.id.item_text_num, item.getAmount() + " 元")
                .setText(R.id.item_text_state, item.getState());
    }
}
