/*
 * Shows each GameEntity in the home header's history row as its app name and an icon loaded from
 * the stored icon URL; GameFragment supplies the list and handles clicks.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class HeaderHisAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public HeaderHisAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.item_header_his_name, item.getAppName());
        ImageView view = helper.getView(R.id.item_header_his_icon);
        // Passes 5 without conversion, and 0 where the other adapters pass a placeholder resource
        // id.
        ViewTool.setImageViewForUrl(view, item.getIconUrl(), 5, 0);

    }
}
