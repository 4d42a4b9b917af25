/*
 * Keeps one shared float layout and moves it into the window of whichever Activity is passed to
 * add, and takes it out again in remove. The constructor loads package and class whitelists from
 * SpManager, and isContainsGame uses them to decide which activities qualify. initFloatView or
 * initFloatViewForAppSort must set floatLayout before the first add. Each add then builds a fresh
 * GameWindowManager for the new activity while carrying over the previous window position.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.BaseFloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.GameFloatImageLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.LearnFloatImageLayout;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameWindowController {
    /**
     * Default home-activity class names, used when the stored config has none. The constructor
     * replaces this whole list rather than merging into it.
     */
    public List<String> MAIN_ACTIVITY = new ArrayList<>(Arrays.asList(
            "org.cocos2dx.cpp.AppActivity",
            "org.vigame.demo.AppActivity",
            "com.RedLineGames.Game49.ACActivity",
            "com.BallGames.Woodturning.MainActivity",
            "org.cocos2dx.javascript.AppActivity"
    ));
    /**
     * Stays empty without config, and then every activity qualifies in isContainsGame.
     */
    public List<String> myGamePakges= new ArrayList<>();

    public BaseFloatLayout floatLayout;
    public GameWindowManager windowManager;
    public Context context;
    public Activity curnActivity;

    public static GameWindowController mIntence;

    public GameWindowController(){
        GameConfigDataInfo mData = SpManager.getAppConfigData();

        if(mData!=null) {
            List<String> gameHomeActivity=mData.getGameHomeActivity();
            List<String> myGamePakges=mData.getMyGamePakges();
            if(myGamePakges!=null && myGamePakges.size() !=0){
                Log.d("hookCls", "当前包名白名单:" + myGamePakges);
                this.myGamePakges.addAll(myGamePakges);
            }
            if(gameHomeActivity!=null && gameHomeActivity.size()!=0){
                Log.d("hookCls", "当前Activity白名单:" + gameHomeActivity);
                this.MAIN_ACTIVITY=gameHomeActivity;
            }
        }
    }

    /**
     * Sends a close event, then starts an activity whose action is MainActivity's class name. It
     * passes this app's label as appName and the given string, named appName here, as packageName.
     */
    public static void closeApp(String appName,Activity activity) {
        ProviderUtil.sendEvent(activity, "onAppGameFloatDialogCloseBtnShow","");

        Intent intent = new Intent();
        intent.setAction(MainActivity.class.getName());
        intent.putExtra("appName", AppUtils.getAppName(activity));
        intent.putExtra("packageName", appName);
        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        activity.startActivity(intent);
    }


    public static GameWindowController getInstance() {
        if (mIntence == null) {
            synchronized (GameWindowController.class) {
                if (mIntence == null) {
                    mIntence = new GameWindowController();
                }
            }
        }
        return mIntence;
    }

    public void add(Activity activity) {
        if(isContainsGame(activity)) {
            // Zero means there was no earlier window. GameWindowManager.updateXy ignores zeros, so
            // the first window keeps its default position, while later ones reuse the old window's
            // x and y.
            int x=0,y=0;
            if (windowManager != null) {
                x=windowManager.getWmParams().x;
                y=windowManager.getWmParams().y;
                windowManager.remove(floatLayout);
                if(floatLayout instanceof FloatLayout){
                    ((FloatLayout)floatLayout).updateLayoutData();
                }
            }else {
                // Runs only while no window manager exists, that is before the first add or after
                // remove, and requires that an init method has already set floatLayout.
                floatLayout.initData();
            }
            this.curnActivity=activity;
            windowManager = new GameWindowManager(activity);
            windowManager.updateXy(x,y);
            windowManager.add(floatLayout);
        }
    }

    /**
     * An activity qualifies when its package is not in myGamePakges, or when it is and its class
     * or a near ancestor is in MAIN_ACTIVITY. Example: package p is listed and p.Game extends
     * org.cocos2dx.cpp.AppActivity; p.Game itself is not listed, so filterCls climbs one level,
     * matches, and the result is true.
     */
    public boolean isContainsGame(Activity activity){
        String packageName=activity.getPackageName();
        String clsName=activity.getClass().getName();
        boolean isMain=true;
        boolean isSub=false;
        if(myGamePakges.contains(packageName))
        {
            isSub=true;
        }
        if(!isSub || MAIN_ACTIVITY.contains(clsName))
        {
            isMain=true;
        }else{
            isMain=filterCls(activity);
        }
        return  !isSub ||  isMain;
    }

    /**
     * Walks at most five classes, the object's own and four superclasses. It returns true at the
     * first name found in MAIN_ACTIVITY, and false on reaching android.app.Activity or after five
     * steps. Here it receives only activities, whose chains lead to android.app.Activity.
     */
    public boolean filterCls(Object obj) {
       Class c = obj.getClass();
        boolean isSuper=false;
        for(int i=0;i<5;i++){
            String clsName=c.getName();
            Log.d("allen",c.getName());
            if( MAIN_ACTIVITY.contains(clsName))
            {
                isSuper=true;
                break;
            }
            else if("android.app.Activity".equals(clsName)){
                isSuper=false;
                break;
            }else{
                c=c.getSuperclass();
            }
    }
        return isSuper;
    }

    public void updateDispatchEventTime() {
        if(floatLayout instanceof FloatLayout){
            ((FloatLayout)floatLayout).onActivate();
        }
    }


    public void initFloatView(Context mContext) {
        this.context=mContext;
        LogUtils.d("非64位应用");
        // The provider's answer for this package picks the layout: 1 gives the learn layout, and
        // anything else, including 0 when the provider call fails, gives GameFloatImageLayout.
        int isLearn=ProviderUtil.getAppType(mContext,mContext.getPackageName());
        if(isLearn==1){
            floatLayout=new LearnFloatImageLayout(mContext);
        }else{
            floatLayout = new GameFloatImageLayout(mContext);
        }
    }

    public void initFloatViewForAppSort(Context mContext,String isLearn,String packageName) {
        this.context=mContext;
        // The same choice, but made from a string flag passed in, with FloatLayout for the
        // non-learn case.
        if(1==CommonUtil.stringParseInt(isLearn)){
            floatLayout=new LearnFloatImageLayout(mContext);
        }else{
            floatLayout = new FloatLayout(mContext,packageName);
        }
    }

    public void remove(Activity activity) {
        if(isContainsGame(activity)) {
            if (windowManager != null) {
                windowManager.remove(floatLayout);
                // Clearing windowManager makes the next add treat the layout as new and call
                // initData on it.
                windowManager = null;
            }
        }
    }

    public Context getContext(){
        return context;
    }
}
