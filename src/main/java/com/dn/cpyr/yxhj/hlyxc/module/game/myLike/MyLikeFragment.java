/*
 * Shows one tab's list of game records. newInstance carries the tab's order in a Bundle, and
 * initView reads it and builds the adapter, the RecyclerView and the presenter. onFragmentFirst
 * shows a loading view and asks the presenter for local data with that order. The presenter
 * answers through callbackData, which pushes the list into the adapter. Child clicks on a row
 * either launch the game or open its detail page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.presenter.MyLikeContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.presenter.MyLikePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyLikeFragment extends BaseLazyLoadFragment implements MyLikeContract.view{

    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;

    public MyLikeListAdapter adpter;

    /**
     * Stays 0 when no arguments are set, so a fragment built with a null Bundle loads as the first
     * tab.
     */
    public int order = 0 ;

    public MyLikePresenter presenter;

    public static MyLikeFragment newInstance(Bundle bundle){

        MyLikeFragment fragment = new MyLikeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void callbackData( List<GameEntity> gameEntityList) {
        // A null result is replaced by an empty list, so the adapter always receives a list.
        if(gameEntityList==null){
            adpter.setMMData(1,false,new ArrayList<>());
            return;
        }
        adpter.setMMData(1,false,gameEntityList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_like;
    }

    @Override
    public void initView(View v) {
        if(getArguments()!=null){
            order = getArguments().getInt("order");
        }

        adpter = new MyLikeListAdapter( getActivity(),R.layout.item_my_like_game, new ArrayList<>());
        adpter.openLoadAnimation();
        mmRecyclerView.initBaseLayout(adpter, new LinearLayoutManager(getActivity()), null,null);
        presenter = new MyLikePresenter(this);

        // Receives clicks only from the child ids the adapter registers in convert: btn_start and
        // the row layout my_like_layout.
        adpter.setOnItemChildClickListener((adapter, view, position) -> {
            GameEntity gameEntity = (GameEntity)(adapter.getData().get(position));
            switch (view.getId()) {
                case R.id.btn_start:
                    // 已安装的状态直接启动，否则进入详情页
                    if(gameEntity.getDownLoadState()>=103
                            &&gameEntity.getDownLoadState()<=203){
                        AppExtUtils.startApp(getTargetActivity(),gameEntity);
                    }else{
                        AppExtUtils.openDetailActivity(getTargetActivity(),gameEntity);
                    }
                    break;
                // Handles the row layout and any other registered child by always opening the
                // detail page, whatever the download state.
                default:
                    AppExtUtils.openDetailActivity(getTargetActivity(),gameEntity);
            }
        });
    }

    @Override
    public void onFragmentFirst() {
        // Uses adpter and presenter created in initView, so it must run after initView.
        adpter.showLoadView("数据加载中...");
        presenter.getLocalDbData(order);
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity)getActivity();
    }
}
