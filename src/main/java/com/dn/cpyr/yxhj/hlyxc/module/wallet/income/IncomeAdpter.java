/*
 * Renders one income history row, parsing the amount as a double to pick the text colour. The row
 * shows the description, the date, and the amount with a unit chosen by the item type.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryItemInfo;

import java.util.List;

public class IncomeAdpter extends MMBaseQuickAdapter<IncomeHistoryItemInfo, BaseViewHolder> {

    public IncomeAdpter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IncomeHistoryItemInfo item) {
        String amount = item.getAmount();

        // A non-numeric amount makes Double.valueOf throw NumberFormatException. Zero or negative
        // amounts such as "-5" take the black branch.
        double anDouble = Double.valueOf(amount);
        if (anDouble > 0) {
            helper.setTextColor(R.id.item_text_num, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_eb2929));
        } else {
            helper.setTextColor(R.id.item_text_num, DataCenter.getInstance().getContext().getResources().getColor(R.color.black));
        }

        // Only type "0" gets the 元 suffix; every other type, including null, gets 金币.
        helper.setText(R.id.item_text_title, item.getDesc())
                .setText(R.id.item_text_time,item.getDate())
                .setText(R.id.item_text_num, "0".equals(item.getType()) ? amount + " 元" : amount + " 金币");
    }
}
