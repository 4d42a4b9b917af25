/*
 * Declares the view and loader contracts for a screen that lists locally stored games one page at
 * a time.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

import java.util.List;

public class MyLikeContract {


    public interface view extends BaseView {

        void callbackData(List<GameEntity> mData);
    }

    public interface LocalDataLoader  {

        void getLocalDbData(int page);

    }
}
