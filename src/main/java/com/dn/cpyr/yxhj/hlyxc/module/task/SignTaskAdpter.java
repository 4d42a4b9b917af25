/*
 * Binds each sign-in day entry to a list row, showing its gold amount and title and switching the
 * row's image and enabled state by sign state.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.SignItemData;

import java.util.List;

public class SignTaskAdpter extends BaseQuickAdapter<SignItemData, BaseViewHolder> {

    public SignTaskAdpter(int layoutResId, @Nullable List<SignItemData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SignItemData item) {
        helper.setText(R.id.sign_gold, item.getSignGold()).
                setText(R.id.sign_day, item.getSignTitle());
        // Only the exact string "0" can be signed; null or any other value takes the disabled
        // branch, which also hides the day title.
        if ("0".equals(item.getSignState())) { // 0 可以签到
            helper.getView(R.id.sign_image).setEnabled(true);
            helper.setVisible(R.id.sign_day, true);
            helper.setImageResource(R.id.sign_image, R.mipmap.tb_qd2);
        } else {
            helper.getView(R.id.sign_image).setEnabled(false);
            helper.setVisible(R.id.sign_day, false);
            helper.setImageResource(R.id.sign_image, R.mipmap.tb_qd1);
        }
    }
}
