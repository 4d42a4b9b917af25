/*
 * Binds the personal page's menu entries to rows through BaseQuickAdapter. Each MenuItem supplies
 * an icon resource, a title and a right-hand text, and convert writes them into the row's views.
 * The immutable MenuItem also carries an id, which convert does not show.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;

import java.util.ArrayList;

/**
 * Rows of the personal page menu (item_personal_menu): icon, title and an optional right-hand text.
 */
public class PersonalMenuAdapter extends BaseQuickAdapter<PersonalMenuAdapter.MenuItem, BaseViewHolder> {

    /**
     * layoutResId is the row layout inflated for every entry; data is the list the adapter
     * displays.
     */
    public PersonalMenuAdapter(int layoutResId, ArrayList<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuItem item) {
        helper.setImageResource(R.id.item_menu_icon, item.getIconRes());
        helper.setText(R.id.item_menu_title, item.getTitle());
        // The text is set on every bind, so a recycled row never keeps the previous entry's
        // right-hand text.
        helper.setText(R.id.item_menu_right_text, item.getRightText());
    }

    /**
     * One menu entry; id is what PersonalFragment.onItemClick switches on.
     */
    public static class MenuItem {
        private final int id;
        private final String title;
        /**
         * A drawable resource id, passed directly to setImageResource.
         */
        private final int iconRes;
        private final String rightText;

        public MenuItem(int id, String title, int iconRes, String rightText) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
            this.rightText = rightText;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getRightText() {
            return rightText;
        }
    }
}
