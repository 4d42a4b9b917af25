/*
 * Binds each category row: it sets the type name, then builds a new three-column grid of that
 * category's games inside the row's own RecyclerView. The listener stored in gameClickListener is
 * passed to each nested grid adapter at bind time, so it has to be set before rows are bound. The
 * row's more layout is registered as a child click, which BaseQuickAdapter routes to the listener
 * given to setOnItemChildClickListener.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.SortListItemData;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameListAdapter;

import java.util.List;

public class GameSortAdpter extends MMBaseQuickAdapter<SortListItemData, BaseViewHolder> {

    /**
     * Shared by every nested grid; a row bound before this is set keeps whatever listener it
     * received.
     */
    public BaseQuickAdapter.OnItemClickListener gameClickListener;

    public GameSortAdpter(Context context,int layoutResId, @Nullable List data) {
        super(context,layoutResId, data);
    }

    public void setGameClickListener(BaseQuickAdapter.OnItemClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, SortListItemData item) {
        helper.setText(R.id.text_sort_name,item.getTypeName());
        RecyclerView recv = helper.getView(R.id.item_recv);
        recv.setLayoutManager(new GridLayoutManager(getContext(),3));
        // A new adapter is built on each bind, so a recycled row's grid is rebuilt from the
        // current item's game list rather than reused.
        GameListAdapter gameListAdapter = new GameListAdapter(getContext(),R.layout.item_home_grid,item.getGameList());

        gameListAdapter.bindToRecyclerView(recv);
        gameListAdapter.setOnItemClickListener(gameClickListener);
        // The host handles this click; the position it receives is the category row's index.
        helper.addOnClickListener(R.id.text_more_layout);
    }
}
