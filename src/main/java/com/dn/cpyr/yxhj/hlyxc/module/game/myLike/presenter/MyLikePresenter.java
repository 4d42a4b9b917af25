/*
 * Reads a page of games from the local database and hands the list to the view.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class MyLikePresenter extends BasePresenter<MyLikeContract.view> implements MyLikeContract.LocalDataLoader {
    public MyLikePresenter(MyLikeContract.view mBaseView) {
        super(mBaseView);
    }

    public int page = 1;

    @Override
    public void getLocalDbData(int page) {
        // Uses the page argument, not the page field, and passes the list DBManager returns to the
        // view unchanged.
        DBManager.getMyDownSucGame(page, list -> baseView.callbackData(list));
    }


    public int getPage() {
        return page;
    }
}
