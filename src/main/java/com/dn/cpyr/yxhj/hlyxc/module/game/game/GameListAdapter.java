/*
 * Fills each cell of the home game grid with the game's name and its icon, loaded from a URL with
 * rounded corners and a placeholder image while it loads or when it fails.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

/**
 * 首页游戏列表适配器
 */
public class GameListAdapter extends MMBaseQuickAdapter<ItemGameInfo, BaseViewHolder> {

    public GameListAdapter(Context context, int layoutResId, @Nullable List<ItemGameInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemGameInfo item) {
        helper.setText(R.id.item_app_name, item.getAppName());

        // Converts the 10 dp radius to pixels, unlike the header album and history adapters, which
        // pass raw numbers to ViewTool.
        int radiusPx = DPUtils.dip2px(10);
        ImageView view = helper.getView(R.id.item_app_icon);
        ViewTool.setImageViewForUrl(view, item.getIconUrl(), radiusPx, R.mipmap.icon_empy);
    }


}
