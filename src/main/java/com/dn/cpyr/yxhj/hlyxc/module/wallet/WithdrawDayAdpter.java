/*
 * Binds rows backed by a HashMap, showing either a day-number text or an image depending on a
 * check flag in the map.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;

import java.util.HashMap;
import java.util.List;

public class WithdrawDayAdpter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {

    /**
     * Each map must hold a String under this key and a Boolean under KEY_MAP_CHECK.
     */
    public static final String KEY_MAP_DAY = "day";
    public static final String KEY_MAP_CHECK = "isCheck";

    public WithdrawDayAdpter(int layoutResId, @Nullable List<HashMap<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HashMap<String, Object> item) {

        // Unboxing throws NullPointerException if the map has no "isCheck" entry, and each cast
        // throws ClassCastException for a value of another type.
        boolean isCheck = (boolean) item.get(KEY_MAP_CHECK);
        helper.setText(R.id.item_day_num, (String) item.get(KEY_MAP_DAY));

        // Checked rows show the image and stay enabled; unchecked rows show the number and are
        // disabled. Both branches set all three states because holders are reused.
        if (isCheck) {
            helper.setVisible(R.id.item_day_num, false);
            helper.setVisible(R.id.item_image, true);
            helper.itemView.setEnabled(true);
        } else {
            helper.setVisible(R.id.item_day_num, true);
            helper.setVisible(R.id.item_image, false);
            helper.itemView.setEnabled(false);
        }

    }
}
