/*
 * Binds each AmountInfo row to the list: the amount with a 元 suffix, an optional description and
 * an optional tip. Each text view is shown or hidden according to whether its text is empty. A
 * checked item also disables the row and switches its text colours.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AmountInfo;

import java.util.List;

public class AmountAdpter extends BaseQuickAdapter<AmountInfo, BaseViewHolder> {


    public AmountAdpter(int layoutResId, @Nullable List<AmountInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AmountInfo item) {
        // The amount is joined to the suffix by string concatenation, so a getAmount() result of
        // 10 shows as "10元".
        helper.setText(R.id.item_amount, item.getAmount() + "元")
                .setText(R.id.item_amount_desc, item.getDesc());

        helper.setGone(R.id.item_amount_desc, !StringUtil.isStringEmpty(item.getDesc()));

        if (StringUtil.isStringEmpty(item.getTipDesc())) {
            helper.setGone(R.id.tips_text, false);
        } else {
            helper.setText(R.id.tips_text, item.getTipDesc());
            helper.setGone(R.id.tips_text, true);
        }

        // Both branches set the enabled state and both colours. View holders are recycled, so a
        // row would otherwise keep the disabled look set for a previous, checked item.
        if (item.isCheck()) {
            helper.itemView.setEnabled(false);
            helper.setTextColor(R.id.item_amount, DataCenter.getInstance().getContext().getResources().getColor(R.color.write));
            helper.setTextColor(R.id.item_amount_desc, DataCenter.getInstance().getContext().getResources().getColor(R.color.write));
        } else {
            helper.itemView.setEnabled(true);
            helper.setTextColor(R.id.item_amount, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_ab67ff));
            helper.setTextColor(R.id.item_amount_desc, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_656565));


        }
    }
}
