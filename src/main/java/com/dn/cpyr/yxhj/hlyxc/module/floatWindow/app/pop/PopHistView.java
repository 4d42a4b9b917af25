/*
 * Shows the recently played games in a four-column grid loaded from DBManager.getPopHisGame.
 * Tapping a game either launches it or opens its detail page, and a side button opens
 * MyLikeActivity. Every tap first posts PopDataEvent(0, "", 0) on the default EventBus and logs a
 * tally event. updateRcvData reloads the list and sets the red dot on AppWindowController.
 * updateDataForGameId patches the download position and size of one entry already in the list.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopHistView extends FrameLayout {

    public RecyclerView recyclerView;
    public GameHistoyAdpter adpter;
    public List<GameEntity> mList = new ArrayList<>();
    public View mPopView;
    public Context mContext;
    public LinearLayout pop_right_layout;


    public PopHistView(Context context) {
        this(context, null);
    }

    public PopHistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        // When inflate is given a root, it attaches the layout to this view and returns the root,
        // so mPopView is this view itself.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.game_pop_view, this);
        recyclerView = mPopView.findViewById(R.id.game_pop_recv);
        pop_right_layout = mPopView.findViewById(R.id.pop_right_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adpter = new GameHistoyAdpter(mContext, R.layout.item_game_history, mList);
        adpter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adpter);
        adpter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new PopDataEvent(0,"",0));
            TJManager.onEvent(mContext, "onAppPopWindowListClick","0");

            GameEntity item = (GameEntity) adapter.getData().get(position);

            // Only states 103 to 203 inclusive launch the game, tallied as action 0. Every other
            // state opens the detail page, tallied as action 1.
            if (item.getDownLoadState()>= 103 && item.getDownLoadState()<=203) {
                TJManager.onEvent(mContext, "onAppPopWindowListClick","game:"+item.getAppName()+" action:0");
                AppExtUtils.startApp(mContext, item);
            } else {
                TJManager.onEvent(mContext, "onAppPopWindowListClick","game:"+item.getAppName()+" action:1");
                AppExtUtils.openDetailActivity(mContext, item);
            }
        });

        pop_right_layout.setOnClickListener(view -> {
            EventBus.getDefault().post(new PopDataEvent(0,"",0));
            TJManager.onEvent(mContext, "onAppPopWindowAllBtnClick");
            MyLikeActivity.goMyLikeActivity(mContext);
        });
        // The database load starts as soon as the view is built, and again whenever updateRcvData
        // is called.
        updateRcvData();
    }


    /**
     * Finds the entry by gameId. The first match wins, and an id not in the list is ignored. The
     * entry's position and size are updated, then adpter.setData puts it back at the same index.
     * GameHistoyAdpter then recomputes the bar from those two values.
     */
    public void updateDataForGameId(String gameId, long position, long apkSize) {
        GameEntity entityForList = getEntityForList(gameId);
        int indexForList = getIndexForList(gameId);
        if( indexForList == -1  || entityForList == null) {
            return;
        }
        entityForList.setBreakPosition(position);
        entityForList.setApkSize(apkSize);
        adpter.setData(indexForList,entityForList);

    }

    /**
     * Linear scan over the adapter data, returning the first entity whose gameId equals the
     * argument, or null.
     */
    private GameEntity getEntityForList(String gameId) {
        for (int i = 0; i < adpter.getData().size(); i++) {
            GameEntity gameEntity1 = adpter.getData().get(i);
            if(gameEntity1.getGameId().equals(gameId)) {
                return gameEntity1;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first matching gameId, or -1 when there is none or the list is
     * empty.
     */
    private int getIndexForList(String gameId) {
        int i1 = -1;
        List<GameEntity> data = adpter.getData();
        for (GameEntity gameEntity : data) {

            if( gameEntity.getGameId().equals(gameId ) ) {
                i1 = data.indexOf(gameEntity );
                break;
            }

        }
        return i1;
    }

    /**
     * Stops at the first game whose state is not 203. An empty list gives false.
     */
    private boolean hasShowRed(List<GameEntity> gameEntities) {
        for (GameEntity gameEntity : gameEntities) {
            //只要有一个游戏的状态不是203就需要红点
            if( gameEntity.getDownLoadState() != 203) {
                LogUtils.d("包含未启动的游戏:"+gameEntity.getAppName());
                return true;
            }
        }

        return false;
    }

    public void updateRcvData() {
        // A null result from the database leaves both the list and the red dot as they were.
        // Otherwise 0 is passed for showRedDot when a dot is needed and 4 when it is not, and then
        // the grid data is replaced.
        DBManager.getPopHisGame( (data) -> {
            if(data!=null) {
                List<GameEntity> gameEntities = (List<GameEntity>) data;
                boolean hasShowRed = hasShowRed(gameEntities);
                AppWindowController.getInstance().showRedDot( hasShowRed ? 0 : 4);
                adpter.setMMData(1,false, gameEntities,"常玩的游戏都在这里,快去玩游戏吧","常玩的游戏都在这里,快去玩游戏吧");
            }
        });
    }
}
