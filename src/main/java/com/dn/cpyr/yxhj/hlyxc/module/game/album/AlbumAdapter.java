/*
 * Binds each ItemAlbumData row of the album grid by setting its icon and its name text.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class AlbumAdapter extends MMBaseQuickAdapter<ItemAlbumData, BaseViewHolder> {
    public AlbumAdapter(Context context, int resId, @Nullable List<ItemAlbumData> data) {
        super(context, resId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemAlbumData item) {
        // The icon URL, the value 20 and the drawable arc_f1f1f1_30 are all passed to ViewTool.
        // The name then goes into item_album_text.
        ViewTool.setImageViewForUrl((ImageView) helper.getView(R.id.item_album_icon), item.getAlbumIconUrl(), 20, R.drawable.arc_f1f1f1_30);
        helper.setText(R.id.item_album_text, item.getAlbumName());
    }
}
