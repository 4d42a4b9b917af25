/*
 * Shows one album: a header with its name, description and icon above a paged list of its games.
 * It reads the album id from the launching Intent and asks AlbumPresenter for the detail with
 * true, both on start and from the list's first callback. The second list callback asks with
 * false. Each non-null result refills the header and appends the presenter's page of games to
 * TypeListAdapter. Taps on a row or its start button log an event, then either open the game's
 * detail page or start the game.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter.AlbumContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter.AlbumPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListAdapter;

import java.util.ArrayList;

public class AlbumDetailActivity
        extends BaseActivity<AlbumPresenter>
        implements AlbumContract.view {
    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;
    public TypeListAdapter adapter;
    public String albumId;
    public TextView text_desc;
    public TextView text_name;
    public ImageView image_icon;

    /**
     * The header is inflated without a parent and attached to the adapter. adapter must therefore
     * already exist, which is why initView calls this only after creating it.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_album_header, null);
        text_desc = headerView.findViewById(R.id.text_album_desc);
        text_name = headerView.findViewById(R.id.text_album_name);
        image_icon = headerView.findViewById(R.id.image_album);
        adapter.setHeaderView(headerView);
    }

    /**
     * A null result leaves the header as it was. Otherwise every callback rewrites all three
     * header views, so later pages refresh it too.
     */
    private void initTopView(AlbumDetailDataInfo albumDetailDataInfo) {
        if (albumDetailDataInfo != null) {
            ViewTool.setText(text_desc, albumDetailDataInfo.getAlbumDesc(), "");
            ViewTool.setText(text_name, albumDetailDataInfo.getAlbumName(), "");
            ViewTool.setImageViewForUrl(image_icon, albumDetailDataInfo.getAlbumIconUrl(), 20, R.drawable.arc_f1f1f1_30);
        }
    }

    public static void toAlbumDetailActivity(Context context, String albumId) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        // The "albumId" key must match the one initViewData reads back; if the extra is missing,
        // albumId is null.
        intent.putExtra("albumId", albumId);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_album_detail;
    }

    @Override
    public void initViewData() {
        setToolTitle("专辑详情");
        albumId = getIntent().getStringExtra("albumId");
        presenter = new AlbumPresenter(this);
        presenter.getAlbumDetailData(albumId, true);
    }

    @Override
    public void initView() {
        adapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList<>());
        adapter.openLoadAnimation();
        // The two lambdas read presenter only when they run, so it may be assigned later in
        // initViewData.
        mmRecyclerView.initBaseLayout(adapter, new LinearLayoutManager(this), () -> {
            presenter.getAlbumDetailData(albumId, true);
        }, () -> {
            presenter.getAlbumDetailData(albumId, false);
        });
        initHeaderView();
        adapter.setOnItemClickListener((adp, view, position) -> {
            // Items are cast to ItemTypeGameInfo, so the list must hold only that type or a click
            // throws ClassCastException.
            ItemGameInfo itemGameInfo = (ItemTypeGameInfo) adp.getData().get(position);
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityItemClick", itemGameInfo.getAppName());
            AppExtUtils.openDetailActivity(AlbumDetailActivity.this.getTargetActivity(), itemGameInfo);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the btn_start child is handled; clicks on other child views do nothing.
            if (view.getId() == R.id.btn_start) {
                ItemGameInfo itemGameInfo = (ItemTypeGameInfo) adapter.getData().get(position);
                if (view instanceof TextView) {
                    TextView button = (TextView) view;
                    // Only a TextView whose text equals this fixed label starts the game. Any
                    // other text, or a view that is not a TextView, falls through to the detail
                    // page with the "CenterBtn" event.
                    if (button.getText().equals("去玩")) {
                        TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityPlayBtnClick", itemGameInfo.getAppName());
                        AppExtUtils.startApp(AlbumDetailActivity.this.getTargetActivity(), itemGameInfo);
                        return;
                    }
                    TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", itemGameInfo.getAppName());
                    AppExtUtils.openDetailActivity(AlbumDetailActivity.this.getTargetActivity(), itemGameInfo);
                    return;
                }
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", itemGameInfo.getAppName());
                AppExtUtils.openDetailActivity(AlbumDetailActivity.this.getTargetActivity(), itemGameInfo);
            }
        });
    }

    @Override
    public void callbackAlbumListData(AlbumPageDataInfo dataInfo) {

    }

    @Override
    public void callbackAlbumDetailData(AlbumDetailDataInfo albumDetailDataInfo) {
        if (albumDetailDataInfo == null) {
            adapter.setMMData(presenter.getPage(), false, null);
        } else {
            initTopView(albumDetailDataInfo);
            // The flag is true only when hasNext is exactly "0"; a null result passes false and a
            // null list without touching the header.
            adapter.setMMData(presenter.getPage(), "0".equals(albumDetailDataInfo.getHasNext()), albumDetailDataInfo.getGameList());
        }
    }
}
