/*
 * Declares the contract between the type list screen and its presenter: the presenter requests a
 * type's games, and the view receives each result page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class TypeListContract {

    public interface view extends BaseView {

        void callbackData(TypeGameListData typeGameListData);
    }

    public interface TypeListDataSource  {

        /**
         * @param typeId       游戏类型ID
         * @param isNextPageFg 是否查询下一页
         */
        void getTypeGameListData(String typeId, boolean isNextPageFg);

    }
}
