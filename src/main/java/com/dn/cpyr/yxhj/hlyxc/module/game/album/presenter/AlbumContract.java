/*
 * Pairs the album screen's view callbacks with the presenter requests that feed them: each
 * presenter call for the album list or for one album's detail ends in the matching view callback.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData.AlbumDetailDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.AlbumPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class AlbumContract {

    public interface view extends BaseView {
        void callbackAlbumListData(AlbumPageDataInfo info);
        void callbackAlbumDetailData(AlbumDetailDataInfo info);
    }

    public interface Presenter{
        void getAlbumListData(boolean isReset);
        void getAlbumDetailData(String albumId,boolean isReset);
    }
}
