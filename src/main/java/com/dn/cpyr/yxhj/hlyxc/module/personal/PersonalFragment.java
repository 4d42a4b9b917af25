/*
 * Personal page fragment: a RecyclerView of menu entries with a header showing the avatar,
 * nickname, user id and wallet figures. initView creates the presenter, adapter and header.
 * onFragmentFirst fills the menu and asks the presenter for user and wallet info, which come back
 * through callbackUserInfo and callbackWalletInfo. A menu tap is dispatched by the item's numeric
 * id to a screen, a web page, an update check or an event. Holding the nickname for more than two
 * seconds opens a test screen named by class.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.h5.WebViewActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.clean.CleanActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.presenter.PersonalContract;
import com.dn.cpyr.yxhj.hlyxc.module.personal.presenter.PersonalPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;


public class PersonalFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener, PersonalContract.view, View.OnClickListener {
    public static PersonalFragment newInstance(Bundle args) {
        PersonalFragment fragment = new PersonalFragment();
        // With null args, no arguments Bundle is set on the fragment.
        if(args!=null){
            fragment.setArguments(args);
        }
        return fragment;
    }


    /**
     * Bound by PersonalFragment_ViewBinding; the header views below are looked up by hand instead.
     */
    @BindView(R.id.recy_view)
    public RecyclerView recyView;

    public ImageView imgUserTx;
    public TextView textUserName;
    public TextView textView2;
    public TextView textUserId;
    public TextView text_to_wallet;
    public TextView textGold;
    public TextView goldHl;
    public TextView textRedBalance;

    public PersonalMenuAdapter personalAdpter;
    public PersonalPresenter presenter;

    /**
     * Time of the last ACTION_DOWN on the nickname, read on ACTION_UP to measure the hold.
     */
    public long touchTime =0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void initView(View v) {
        // The presenter is created here, so updatUserInfoData and getRandomRedAward do nothing if
        // called before initView.
        presenter = new PersonalPresenter(this);

        recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personalAdpter = new PersonalMenuAdapter(R.layout.item_personal_menu,new ArrayList<>());
        personalAdpter.bindToRecyclerView(recyView);
        personalAdpter.setOnItemClickListener(this);

        View topView = initTopHeaderView();
        // The header is attached after the adapter is bound. Its views are looked up in
        // initTopHeaderView so the wallet and user callbacks can fill them later.
        personalAdpter.setHeaderView(topView);

    }

    @Override
    public void onFragmentFirst() {
        // Fills the menu list before requesting user info and the wallet.
        initMenuData();
        // The two requests fill separate header views, so neither callback depends on the other.
        presenter.getUserInfo();
        presenter.getWalletInfo();
    }



    @SuppressLint("ClickableViewAccessibility")
    private View initTopHeaderView() {
        //初始化头部视图
        View   topView = LayoutInflater.from(getTargetActivity()).inflate(R.layout.view_personal_top,null);
        imgUserTx =  topView.findViewById(R.id.img_user_tx);
        textUserName = topView.findViewById(R.id.text_user_name);
        textView2 = topView.findViewById(R.id.textView2);
        textUserId = topView.findViewById(R.id.text_user_id);

        /** 个人钱包 **/
        text_to_wallet = topView.findViewById(R.id.text_to_wallet);
        text_to_wallet.setOnClickListener(v -> WalletActivity.toWalletActivity(getTargetActivity()));

        textGold = topView.findViewById(R.id.text_gold);
        goldHl = topView.findViewById(R.id.gold_hl);
        textRedBalance = topView.findViewById(R.id.text_red_balance);


        // 长按昵称超过 2 秒后打开测试页面
        textUserName.setOnTouchListener((v, event) -> {
            // Example: down at time t and up at t+2500 ms opens the screen, while up at t+1500 ms
            // does nothing. Returning true consumes every event, so the nickname never reports
            // ordinary clicks.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                touchTime = System.currentTimeMillis();
            }else if(event.getAction() == MotionEvent.ACTION_UP && (System.currentTimeMillis()-touchTime)>2000){
                Intent intent = new Intent();
                // The component is built from the app's package name and a class-name string
                // rather than a class reference.
                ComponentName componentName = new ComponentName(getTargetActivity().getPackageName(), "com.libLocalScreen.TestActivity");
                intent.setComponent(componentName);
                startActivity(intent);
            }

            return true;
        });

        return topView;
    }

    private void initMenuData() {
        List<PersonalMenuAdapter.MenuItem>  list = new ArrayList<>();

        list.add(new PersonalMenuAdapter.MenuItem(100,"我的游戏",R.mipmap.tb_wdyx,""));

        list.add(new PersonalMenuAdapter.MenuItem(102,"清理缓存",R.mipmap.tb_qlhc,""));

        list.add(new PersonalMenuAdapter.MenuItem(103,"联系客服",R.mipmap.tb_lxkf,""));


        list.add(new PersonalMenuAdapter.MenuItem(104,"隐私政策",R.mipmap.icon_setting_yszc,""));
        list.add(new PersonalMenuAdapter.MenuItem(105,"用户协议",R.mipmap.tb_yhxy,""));

        // Only the update entry carries right-hand text: "v" plus the version name, for example
        // "v1.2.0" for version name "1.2.0".
        list.add(new PersonalMenuAdapter.MenuItem(106,"检查更新",R.mipmap.tb_jcgx,"v"+ AppUtils.getAppVerName(getTargetActivity())));
        // setNewData replaces the whole list, so repeating this call does not duplicate entries.
        personalAdpter.setNewData(list);
    }

    @Override
    public BaseActivity getTargetActivity() {
        // Casts the host to BaseActivity. A host of another type would throw ClassCastException,
        // and a detached fragment yields null.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is read from the adapter's data and dispatched by its id; ids without a
        // case fall through the switch with no action.
        PersonalMenuAdapter.MenuItem item = (PersonalMenuAdapter.MenuItem)adapter.getData().get(position);
        switch ((int)(item.getId())){
            case 100: //我的游戏
                toMyGame();
                break;
            case 101: //我的任务
                toMyTask();
                break;
            case 102: //清理app
                cleanApp(); //进入清理界面
                break;
            case 103: //联系客服
                openQQ();
                break;
            case 104: //隐私政策
                openWebView("https://pro.docs.example/pro/yxc/doc.html", "隐私政策");
                break;
            case 105: //用户协议
                openWebView("https://pro.docs.example/pro/yxc/index.html?t=1&n=666乐园", "用户协议");
                break;
            case 106: // 检查更新
                checkUpdate();
                break;
            case 107:
                showModelDialog();
                break;
        }

    }

    private void checkUpdate() {
        TJManager.onEvent(getTargetActivity(), "onAppMyPageMenuUpdateClick");
        presenter.checkUpdate();
    }

    private void toMyGame() {
        TJManager.onEvent(getTargetActivity(), "onAppMyPageMenuGameClick");
        if(getActivity()!=null){
            // MyLikeActivity is opened only while the fragment is attached to an activity.
            MyLikeActivity.goMyLikeActivity(getActivity());
        }
    }

    private void toMyTask() {
        EventUtil.toTaskFragment();
        TJManager.onEvent(getTargetActivity(), "onAppMyPageMenuTaskClick");
    }

    private void cleanApp() {
        LogUtils.d("GameLoadingActivity.class.getSimpleName():"+ GameLoadingActivity.class.getName());
        // requireNonNull throws NullPointerException if the fragment is detached when the entry is
        // tapped.
        CleanActivity.goCleanActivity(Objects.requireNonNull(getActivity()));
        TJManager.onEvent(getTargetActivity(), "onAppMyPageMenuCleanClick");
    }

    private void openQQ() {
        AppUtils.openQQ(getTargetActivity());
    }

    private void showModelDialog(){
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.appMode));
    }

    private void openWebView(String url,String title){
        // Both policy pages load a fixed URL, with a title taken from the menu entry's label.
        WebViewActivity.toWebViewActivity(getTargetActivity(), url,title);
    }

    /**
     *
     * IMPORTANT: 界面回调部分
     *
     * */
    @Override
    public void callbackUserInfo(UserInfo info) {
        String user_id = info.getUserId();
        String nick_name = info.getNickName();
        String head_url = info.getHeadUrl();

        // ViewTool receives "xxxx" as the fallback text for the nickname and the user id.
        ViewTool.setARCImageViewForUrl(imgUserTx,head_url);
        ViewTool.setText(textUserName,nick_name,"xxxx");
        ViewTool.setText(textUserId,user_id,"xxxx");
    }

    @Override
    public void uninstallSucNot() {
    }

    public void updatUserInfoData(){
        if(presenter != null){
            // Refetches user info; the result arrives through callbackUserInfo.
            presenter.getUserInfo();
        }
    }

    @Override
    public void callbackWalletInfo(WalletInfo info) {
        String gold = info.getGold();
        String excRate = info.getExcRate();
        String redBalance = info.getRedBalance();

        // The suffixes are added to non-empty values before ViewTool sees them; an empty value
        // gets the default. For example, gold "120" shows
        // "120个", redBalance "3.5" shows "￥3.5元", and excRate "10000" shows "10000金币=1元".
        ViewTool.setText(textGold,TextUtils.isEmpty(gold) ? null : gold+"个","0个");
        ViewTool.setText(textRedBalance,TextUtils.isEmpty(redBalance) ? null : "￥"+redBalance+"元","0元");
        ViewTool.setText(goldHl,TextUtils.isEmpty(excRate) ? null : excRate+"金币=1元","xxxx");
    }

    /**
     * =================提示获得红包=================
     */
    public void getRandomRedAward(){
        if(presenter != null){
            presenter.getRandomRedAward();
        }
    }

    @Override
    public void callbackData(List<GameEntity> entityList) {
    }
}
