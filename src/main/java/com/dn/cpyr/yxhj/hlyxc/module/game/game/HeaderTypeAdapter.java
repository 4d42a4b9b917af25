package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

/**
 * Adapter for the header type items.
 */
public class HeaderTypeAdapter extends MMBaseQuickAdapter<ItemTypeInfo, BaseViewHolder> {

    /**
     * Instantiates a new header type adapter.
     *
     * @param layoutResId the layout res id
     * @param data        the data
     */
    public HeaderTypeAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context ,layoutResId,data);
    }


    /**
     * Binds one type entry: its name to the text view and its icon URL to the image view. Both
     * view IDs must exist in the layout passed to the constructor.
     */
    @Override
    public void convert(BaseViewHolder helper, ItemTypeInfo item) {
        helper.setText(R.id.item_header_type_name,item.getTypeName());
        ImageView icon = helper.getView(R.id.item_header_type_icon);
        ViewTool.setImageViewForUrl(icon ,item.getTypeIcon(),5,0);

    }
}
