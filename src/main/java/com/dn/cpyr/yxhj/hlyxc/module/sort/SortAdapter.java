/*
 * Renders the category-name sidebar. Each SortItemBean carries a label, a check flag and the index
 * of its category in the game list. The adapter only reads the flag in convert. SortFragment sets
 * the flags and calls notifyDataSetChanged to repaint.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;

import java.util.List;

public class SortAdapter extends MMBaseQuickAdapter<SortAdapter.SortItemBean, BaseViewHolder> {

    public static class SortItemBean{
        public String typeName;
        public boolean check;
        /**
         * Index of the matching category row in the game list; the fragment scrolls the game list
         * there when this name is tapped.
         */
        public int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public SortAdapter(Context context,int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SortItemBean item) {
        helper.setText(R.id.item_sort_name,item.getTypeName());
        // Both branches set background, image visibility and text colour. A recycled row therefore
        // never keeps the highlight of the item it showed before.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.sort_item,R.color.white);
            helper.setVisible(R.id.image_index,true);
            helper.setTextColor(R.id.item_sort_name,getContext().getResources().getColor(R.color.black));
        }else {
            helper.setVisible(R.id.image_index,false);
            // An unchecked row gets a grey background, a hidden index image and grey text, the
            // opposite of the checked style above.
            helper.setBackgroundRes(R.id.sort_item,R.color.color_f1f1f1);
            helper.setTextColor(R.id.item_sort_name,getContext().getResources().getColor(R.color.color_8a8a8a));
        }
    }
}
