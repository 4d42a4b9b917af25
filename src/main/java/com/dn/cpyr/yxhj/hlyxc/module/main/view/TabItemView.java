/*
 * Bottom-tab cell that inflates main_tab_item into itself and exposes its icon and label.
 * setIconAndTitle fills them, and tabSelect switches the icon's selected state and the label
 * colour.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

public class TabItemView extends LinearLayout {
    public ImageView icon;
    public TextView titleView;

    public TabItemView(Context context) {
        super(context);
        initView(context);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with a null parent drops the layout root's own params, so the addView call
        // below decides the size: full width and content height.
        View TbaView = LayoutInflater.from(context).inflate(R.layout.main_tab_item,null);
        icon = TbaView.findViewById(R.id.tab_item_icon);
        titleView = TbaView.findViewById(R.id.tab_item_text);
        addView(TbaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View setIconAndTitle(String title, int drawable){
        icon.setImageResource(drawable);
        titleView.setText(title);
        // Returns this cell so the filled view can be passed on in one expression.
        return this;
    }

    public void tabSelect(boolean select){
        if(select){
            icon.setSelected(true);
            // Colours come from the DataCenter context: black when selected, color_afafaf
            // otherwise.
            titleView.setTextColor(DataCenter.getInstance().getContext().getResources().getColor(R.color.black));
        }else{
            icon.setSelected(false);
            titleView.setTextColor(DataCenter.getInstance().getContext().getResources().getColor(R.color.color_afafaf));
        }
    }

}
