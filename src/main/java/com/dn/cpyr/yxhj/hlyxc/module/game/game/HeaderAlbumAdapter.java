/*
 * Shows each album in the home header's album row as an icon loaded from its URL, with no title
 * text; clicks are handled by GameFragment.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class HeaderAlbumAdapter extends MMBaseQuickAdapter<ItemAlbumData, BaseViewHolder> {

    public HeaderAlbumAdapter(Context context, int layoutResId, @Nullable List<ItemAlbumData> data) {
        super(context, layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ItemAlbumData item) {
        ImageView view = helper.getView(R.id.item_album_icon);
        // Passes 20 to ViewTool without DPUtils.dip2px, and a drawable resource as the
        // placeholder.
        ViewTool.setImageViewForUrl(view, item.getAlbumIconUrl(), 20, R.drawable.arc_f1f1f1_30);
    }
}
