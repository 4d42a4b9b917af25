/*
 * Fetches paged album lists and album details through DataManager and hands each result, or null
 * on failure, back to the view. Each request first moves one shared page counter, resetting it to
 * 1 or stepping it up, and always asks for pages of 20. A failed load-more steps the counter back,
 * so the next attempt asks for the same page again.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class AlbumPresenter extends BasePresenter<AlbumContract.view> implements AlbumContract.Presenter{
    /**
     * Both requests share this counter, so a list load and a detail load move the same value;
     * getPage exposes its current value.
     */
    public int page = 1;

    public AlbumPresenter(AlbumContract.view baseView) {
        super(baseView);
    }

    @Override
    public void getAlbumDetailData(String albumId,boolean isReset) {
        if (isReset){
            page = 1;
        }else {
            page ++;
        }
        DataManager.getInstance().getAlbumDetailData(this, page + "", "20", albumId,new InfoDataCallback<AlbumDetailDataInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                baseView.callbackAlbumDetailData(null);
                // Only a load-more is undone: page 3 becomes 4 before the call, and a failure
                // returns it to 3, while a failed reset stays at 1.
                if (!isReset) {
                    page--;
                }
            }

            @Override
            public void onResponse(String code, AlbumDetailDataInfo data) {
                baseView.callbackAlbumDetailData(data);
            }
        });
    }

    @Override
    public void getAlbumListData(boolean isReset) {
        if (isReset){
            page = 1;
        }else {
            page ++;
        }
        DataManager.getInstance().getAlbumPageData(this, page + "", "20", new InfoDataCallback<AlbumPageDataInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                baseView.callbackAlbumListData(null);
                if (!isReset) {
                    page--;
                }
            }

            @Override
            public void onResponse(String code, AlbumPageDataInfo data) {
                baseView.callbackAlbumListData(data);
            }
        });
    }

    public int getPage() {
        return page;
    }
}
