/*
 * Shows the games of one type in a paged list. A launcher puts the type id and name into the
 * intent. initView builds the adapter and a load-more hook, then initViewData reads the extras,
 * creates the presenter and asks for page 1. Each result returns through callbackData, which feeds
 * the adapter along with the presenter's current page. Row and button taps log an analytics event,
 * using learn-mode names when isLean is set, then open the game's detail page or start the app.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.presenter.TypeListContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.presenter.TypeListPresenter;

import java.util.ArrayList;

/**
 *  游戏分类界面
 */
public class TypeListActivity extends BaseActivity<TypeListPresenter> implements TypeListContract.view {


    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;

    public TypeListAdapter adapter;
    public String        typeId;
    /**
     * True only when started through learnToTypeListActivity; it chooses the adapter's button
     * wording and the event names.
     */
    public boolean isLean = false;

    public static void toTypeListActivity(Context context, String typeId,String typeNm) {
        Intent intent = new Intent(context, TypeListActivity.class);
        intent.putExtra(TypeListActivity.INTENT_TYPE_ID_KEY, typeId);
        intent.putExtra(TypeListActivity.INTENT_TYPE_NM_KEY, typeNm);
        context.startActivity(intent);
    }

    /**
     * Same as toTypeListActivity, but also sets intent_app_type_key. initView reads it into
     * isLean, which picks the learn-mode event names.
     */
    public static void learnToTypeListActivity(Context context, String typeId,String typeNm) {
        Intent intent = new Intent(context, TypeListActivity.class);
        intent.putExtra(TypeListActivity.INTENT_TYPE_ID_KEY, typeId);
        intent.putExtra(TypeListActivity.INTENT_TYPE_NM_KEY, typeNm);
        intent.putExtra("intent_app_type_key",true);
        context.startActivity(intent);
    }

    @Override
    public void callbackData(TypeGameListData mdata) {
        // Null means the request failed; the adapter still gets the current page but no list.
        if (mdata == null) {
            adapter.setMMData(presenter.page, false, null);
        } else {
            // The flag is true only when hasNext equals "0"; for example, "1" or a null value both
            // give false.
            adapter.setMMData(presenter.page, "0".equals(mdata.getHasNext()), mdata.getGameList());
        }
    }

    @Override
    public void initView() {
        // Must be read before the adapter is built, because the adapter takes it in its
        // constructor.
        isLean = getIntent().getBooleanExtra("intent_app_type_key",false);
        adapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList<>(),isLean);
        // The load-more callback asks for the next page; presenter and typeId are read when it
        // fires, so both can be set later in initViewData.
        mmRecyclerView.initBaseLayout(adapter,
                new LinearLayoutManager(this),
                null,
                () -> presenter.getTypeGameListData(typeId,true));
    }

    @Override
    public void initViewData() {
        this.typeId = (String) getIntentData(INTENT_TYPE_ID_KEY, null);
        String typeName = (String) getIntentData(INTENT_TYPE_NM_KEY, null);
        setToolTitle(typeName);
        this.presenter = new TypeListPresenter(this);
        // Needs the adapter created in initView; this first request passes false, so the presenter
        // resets to page 1.
        adapter.showLoadView("数据加载中...");
        presenter.getTypeGameListData(typeId,false);
        TJManager.onEvent(DataCenter.getInstance().getContext(),"onAppTypeActivityShow",typeName);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows hold ItemTypeGameInfo, used here through its ItemGameInfo type for the shared
            // helpers.
            ItemGameInfo item = (ItemTypeGameInfo) adapter.getData().get(position);
            TJManager.onEvent(DataCenter.getInstance().getContext(),isLean ? "onLearnTypePageGameIn" : "onAppTypeActivityItemClick",item.getAppName());
            AppExtUtils.openDetailActivity(getTargetActivity(), item);
        });
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.btn_start) {
                ItemGameInfo item = (ItemTypeGameInfo) adapter.getData().get(position);

                if(view instanceof TextView){
                    // The adapter labels the button "去玩" only for a downloaded game outside learn
                    // mode. In learn mode it shows "打开", which fails this test, so a downloaded
                    // game opens its detail page instead of starting.
                    if(((TextView) view).getText().equals("去玩")){
                        TJManager.onEvent(DataCenter.getInstance().getContext(),isLean ?"onLearnTypePageGamePlay":"onAppTypeActivityPlayBtnClick",item.getAppName());
                        AppExtUtils.startApp(getTargetActivity(), item);
                    }else{
                        TJManager.onEvent(DataCenter.getInstance().getContext(),isLean ?"onLearnTypePageGameIn":"onAppTypeActivityItemClick",item.getAppName());
                        AppExtUtils.openDetailActivity(getTargetActivity(), item);
                    }

                }else{
                    // Without a TextView there is no label to check, so the tap falls back to
                    // opening the detail page.
                    TJManager.onEvent(DataCenter.getInstance().getContext(),isLean ?"onLearnTypePageGameIn":"onAppTypeActivityItemClick",item.getAppName());
                    AppExtUtils.openDetailActivity(getTargetActivity(), item);
                }

            }
        }));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_type_list;
    }

    /**
     * Extra keys shared by both launchers and initViewData.
     */
    public static final String INTENT_TYPE_ID_KEY = "intent_type_id_key";
    public static final String INTENT_TYPE_NM_KEY = "intent_type_nm_key";
}
