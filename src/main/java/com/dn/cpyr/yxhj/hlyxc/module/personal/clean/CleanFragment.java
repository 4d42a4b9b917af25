/*
 * One page of the cleaning screen, listing locally stored games that PersonalPresenter loads using
 * the order value from the fragment's arguments. On first display it shows a loading view and
 * requests data; the presenter answers through callbackData, which puts the list into the adapter.
 * Tapping a row's start button opens a confirmation dialog whose confirm action asks the presenter
 * to uninstall that game. uninstallSucNot then reloads the list with the same order.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.personal.presenter.PersonalContract;
import com.dn.cpyr.yxhj.hlyxc.module.personal.presenter.PersonalPresenter;

import java.util.ArrayList;
import java.util.List;

public class CleanFragment extends BaseLazyLoadFragment implements PersonalContract.view {

    @BindView(R.id.recv_view)
    public RecyclerView recv_view;
    /**
     * The adapter and presenter are created in initView and stay null until it runs, yet
     * onFragmentFirst, callbackData and uninstallSucNot all use them.
     */
    public CleanAdapter adpter;
    public PersonalPresenter presenter;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int order = 0;

    public static CleanFragment newInstance(Bundle bundle) {
        CleanFragment fragment = new CleanFragment();
        // A null bundle leaves the fragment without arguments, so order keeps its default of 0.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void showDialog(GameEntity entity) {
        // Concatenation turns a null app name into the text "null" rather than passing null to the
        // event calls.
        String name = "" + entity.getAppName();
        TJManager.onEvent(getTargetActivity(), "onAppCleanDialogShow", name);
        // The first listener only logs the cancel; the lambda logs the confirm and starts the
        // uninstall.
        DialogManager.showUniversalDialog(getTargetActivity(), "还是算了", "狠心删除", "如果该游戏是单机游戏,删除后将无法找回数据,充值记录也无法找回,请谨慎选择!", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJManager.onEvent(getTargetActivity(), "onAppCleanDialogCancleBtnClick", name);
            }
        }, v -> {
            TJManager.onEvent(getTargetActivity(), "onAppCleanDialogSCBtnClick", name);
            // The outcome comes back through uninstallSucNot, which reloads this page.
            presenter.unInstallApk(entity);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            order = getArguments().getInt("order");
        }
        adpter = new CleanAdapter(getActivity(), R.layout.item_clean_view, new ArrayList<>());
        recv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adpter.bindToRecyclerView(recv_view);
        adpter.openLoadAnimation();
        // The presenter is given this fragment as its view, so its results arrive through the
        // callback methods below.
        presenter = new PersonalPresenter(this);
        adpter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The cast is needed because the listener hands over the adapter untyped; position
            // indexes the adapter's current data.
            GameEntity entity = (GameEntity) adapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.btn_start:
                    TJManager.onEvent(getTargetActivity(), "onAppCleanPageItemBtnClick", "" + entity.getAppName());
                    showDialog(entity);
                    break;
            }
        });
    }

    @Override
    public void callbackUserInfo(UserInfo userInfo) {

    }

    @Override
    public void callbackWalletInfo(WalletInfo info) {

    }

    @Override
    public void callbackData(List<GameEntity> localGames) {
        // A null result is replaced by an empty list, so the adapter always receives a list.
        if (localGames == null) {
            adpter.setMMData(1, false, new ArrayList<>());
        } else {
            adpter.setMMData(1, false, localGames);
        }
    }

    @Override
    public void onFragmentFirst() {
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
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void uninstallSucNot() {
        presenter.getLocalDbData(order);
    }
}
