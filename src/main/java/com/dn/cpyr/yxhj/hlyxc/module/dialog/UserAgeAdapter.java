/*
 * Drives a single-choice list of four fixed age ranges. The constructor loads them all unchecked,
 * and updateData moves the single check mark to a tapped row and resubmits the list. getCheckAge
 * reads the checked label back, and convert draws each row in its checked or unchecked style.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class UserAgeAdapter extends BaseQuickAdapter<UserAgeAdapter.AgeItem, BaseViewHolder> {
    public UserAgeAdapter(int layoutResId) {
        super(layoutResId);
        List<AgeItem> data = new ArrayList<>();
        data.add(new AgeItem("12岁及以下", false));
        data.add(new AgeItem("13~19岁", false));
        data.add(new AgeItem("20~29岁", false));
        data.add(new AgeItem("30岁及以上", false));
        this.setNewData(data);
    }

    public class AgeItem {
        public String age;
        public boolean check;

        public AgeItem(String age, boolean check) {
            this.age = age;
            this.check = check;
        }

        public String getAge() {
            return age;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Returns the first checked label, or "undef" while no row has been chosen.
     */
    public String getCheckAge(){
        for (AgeItem item : getData()){
            if (item.isCheck()){
                return item.getAge();
            }
        }
        return "undef";
    }

    /**
     * If the row is already checked, nothing changes. Otherwise the row whose label matches is
     * checked and all others are cleared: with row 1 checked, updateData(2) leaves only "20~29岁"
     * checked. The copied list holds the same AgeItem objects, changed in place, and an index
     * outside 0..3 throws from get.
     */
    public void updateData(int index) {
        AgeItem ageItem = getData().get(index);
        if (!ageItem.isCheck()) {
            List<AgeItem> data = new ArrayList<>(getData());
            for (AgeItem item : data) {
                if (item.getAge().equals(ageItem.getAge())) item.setCheck(true);
                else item.setCheck(false);
            }
            this.setNewData(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, AgeItem item) {
        helper.setText(R.id.item_dialog_age, item.getAge());
        helper.setBackgroundRes(R.id.item_dialog_age, item.isCheck() ? R.drawable.arc_ff714a_20:R.drawable.arc_e9e9e9_15);
        helper.setTextColor(R.id.item_dialog_age, item.isCheck() ? DataCenter.getInstance().getContext().getResources().getColor(R.color.white) : DataCenter.getInstance().getContext().getResources().getColor(R.color.color_9a9a9a));
        // Registers the label as a child-click target, so taps are delivered to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.item_dialog_age);
    }
}
