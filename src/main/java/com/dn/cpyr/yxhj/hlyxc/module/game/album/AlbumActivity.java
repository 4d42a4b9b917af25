/*
 * Shows a two-column grid of albums that AlbumPresenter fetches batch by batch and returns through
 * callbackAlbumListData. initViewData builds the presenter, adapter and list, then asks for the
 * first batch with true. Later batches are asked for with false, from the list's load-more
 * callback or from onLoadMoreRequested. Each callback hands the presenter's current page and the
 * album list to the adapter. Tapping an album logs an event and opens AlbumDetailActivity with
 * that album's id.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter.AlbumContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter.AlbumPresenter;

import java.util.ArrayList;

public class AlbumActivity
        extends BaseActivity<AlbumPresenter>
        implements AlbumContract.view, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;

    public AlbumAdapter adapter;

    public static void toAlbumActivity(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initViewData() {
        // The presenter is assigned before the list is set up, because the load-more lambda reads
        // it when it fires.
        presenter = new AlbumPresenter(this);
        setToolTitle("热门专辑");
        adapter = new AlbumAdapter(this, R.layout.item_album, new ArrayList<>());
        adapter.openLoadAnimation();
        // The third argument is null, so only the fourth callback is wired; it requests the next
        // batch with false.
        mmRecyclerView.initBaseLayout(adapter, new GridLayoutManager(this, 2), null, () -> {
            presenter.getAlbumListData(false);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are cast to ItemAlbumData, so the adapter must hold only that type.
            ItemAlbumData itemAlbumData = (ItemAlbumData) adapter.getData().get(position);
            TJManager.onEvent(getTargetActivity(), "onSearchPageResultClick", itemAlbumData.getAlbumName());
            AlbumDetailActivity.toAlbumDetailActivity(AlbumActivity.this,itemAlbumData.getAlbumId());
        });
        presenter.getAlbumListData(true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void callbackAlbumListData(AlbumPageDataInfo dataInfo) {
        if (dataInfo == null) {
            adapter.setMMData(presenter.getPage(), false, null);
        } else {
            // The flag is true only when hasNext is exactly the string "0"; null or any other
            // value gives false. A null response instead passes false and a null list.
            adapter.setMMData(presenter.getPage(), "0".equals(dataInfo.getHasNext()), dataInfo.getAlbumList());
        }
    }

    @Override
    public void callbackAlbumDetailData(AlbumDetailDataInfo dataInfo) {

    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getAlbumListData(false);
    }
}
