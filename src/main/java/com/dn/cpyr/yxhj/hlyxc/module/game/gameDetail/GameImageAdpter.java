/*
 * Binds a list of image URL strings to picture cells and loads each image into its cell.
 * isHeightMaxWidth decides from the URL text whether the cell is portrait or landscape. convert
 * then sizes the item layout to match, loads the image, and registers a child click on the picture
 * so the owning screen can react to taps.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class GameImageAdpter extends MMBaseQuickAdapter<String, BaseViewHolder> {

    public GameImageAdpter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(mContext, layoutResId, data);
    }

    /**
     * 根据是否有_h判断是否为高大于宽
     */
    private boolean isHeightMaxWidth(String url) {
        // A URL that StringUtil reports as empty counts as landscape, so it gets the 200x120 dp
        // cell.
        if (StringUtil.isStringEmpty(url)) return false;

        // The check matches "_h" anywhere in the string, so a URL such as ".../game_hd/x.png" is
        // also treated as portrait.
        if (url.contains("_h")) return true;
        return false;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String bean) {
        LinearLayout layout = baseViewHolder.getView(R.id.item_image_layout);
        boolean isH = isHeightMaxWidth(bean);
        // Width and height swap: 120x200 dp when isH, 200x120 dp otherwise, both converted to
        // pixels for the current density.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(DPUtils.dip2px(getContext(), isH ? 120 : 200), DPUtils.dip2px(getContext(), isH ? 200 : 120));
        layout.setLayoutParams(params);

        ImageView imgv_pic = baseViewHolder.getView(R.id.item_game_detail_picter);
        ViewTool.setImageViewForUrl(imgv_pic, bean, DPUtils.dip2px(getContext(), 5), 0);
        // Taps on the picture go to the adapter's child-click listener, not its item-click
        // listener.
        baseViewHolder.addOnClickListener(R.id.item_game_detail_picter);
    }
}
