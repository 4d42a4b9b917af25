/*
 * Fetches one type's games page by page from DataManager and passes each result, or null on
 * failure, to the view.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList.presenter;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

/**
 * 类型游戏列表数据
 */
public class TypeListPresenter extends BasePresenter<TypeListContract.view> implements TypeListContract.TypeListDataSource {


    public TypeListPresenter(TypeListContract.view mBaseView) {
        super(mBaseView);
    }

    /**
     * Starts at 0; a request that is not for the next page sets it to 1, and each next-page
     * request adds 1.
     */
    public int page;


    @Override
    public void getTypeGameListData(String typeId, boolean isNextPageFg) {
        // An empty typeId returns early, so page stays as it was and the view gets no callback.
        if (StringUtil.isStringEmpty(typeId)) {
            LogUtils.e("typeId is null");
            return;
        }
        if (isNextPageFg) {
            page++;
        } else {
            page = 1;
        }

        // The page number and the page size of 20 are sent as strings.
        DataManager.getInstance().getTypeGameListData(this, typeId, page + "", "20", new InfoDataCallback<TypeGameListData>() {
            @Override
            public void onFailure(String tag, String msg) {
                removeHttpTag(tag);
                baseView.callbackData(null);
                // Undoes the increment so a retry asks for the same page: at page 3, a next-page
                // request makes it 4, and a failure sets it back to 3.
                if (isNextPageFg) {
                    page--;
                }
            }

            @Override
            public void onResponse(String tag, TypeGameListData data) {
                removeHttpTag(tag);
                baseView.callbackData(data);

            }
        });
    }


}
