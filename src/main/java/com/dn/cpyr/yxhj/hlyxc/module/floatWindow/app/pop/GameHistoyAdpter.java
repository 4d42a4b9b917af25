/*
 * Binds each GameEntity in the history grid to its item view. The icon is loaded from its URL and
 * the name is set. A progress bar's fill and visibility are chosen from the download state and the
 * recorded break position. The float_dd_view marker is shown for every state except 203.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class GameHistoyAdpter extends MMBaseQuickAdapter<GameEntity,BaseViewHolder>{
    public GameHistoyAdpter(Context context, int layoutResId, @Nullable List data) {
        super(context,layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity item) {
        helper.setVisible(R.id.float_dd_view, false);

        helper.setProgress(R.id.item_pop_mb, 100);

        // For states 101 and 102 the bar shows the part still missing. For example, breakPosition
        // 30 of apkSize 120 gives 3000 / 120 = 25, so the progress is 75. An apkSize of 0 skips
        // the division and leaves the bar full.
        if (item.getDownLoadState() == 101 || item.getDownLoadState() == 102) {
            helper.setVisible(R.id.item_pop_mb, true);
            long apkSize = item.getApkSize();
            int break_statas = 0;
            if (apkSize != 0) {
                break_statas = (int) ((item.getBreakPosition() * 100) / apkSize);
            }
            helper.setProgress(R.id.item_pop_mb, 100 - break_statas);
        }
        else if(item.getDownLoadState() == 300){
            helper.setProgress(R.id.item_pop_mb, 100);
            helper.setVisible(R.id.item_pop_mb, true);
        }
        else if(item.getDownLoadState() >= 103 && item.getDownLoadState() <= 203){
            helper.setProgress(R.id.item_pop_mb, 0);
            helper.setVisible(R.id.item_pop_mb, false);
        }
        helper.setVisible(R.id.float_dd_view, item.getDownLoadState() != 203);
        ViewTool.setImageViewForUrl((ImageView) helper.getView(R.id.item_his_icon), item.getIconUrl(), 6, R.mipmap.icon_empy);
        helper.setText(R.id.item_his_name,item.getAppName());
    }
}
