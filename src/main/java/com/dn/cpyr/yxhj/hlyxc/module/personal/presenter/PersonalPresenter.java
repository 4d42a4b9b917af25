/*
 * Drives the personal screen: each method asks DataManager, DBManager or a helper for data and
 * hands the result to the view through the PersonalContract callbacks, while showLoadDialog and
 * dissmsLoadDialog bracket the slower actions. Removing a game runs on an AsyncTask that either
 * deletes the file or uninstalls the package, then drops the database row and posts MainHisEvent.
 * Binding happens in two steps, bindWx then bind, and ends by reloading user info. The update
 * check can lead to a dialog whose button starts an APK download on a pool thread, and progress
 * returns to the dialog through runOnMain.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.presenter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;

import com.dn.cpyr.yxhj.hlyxc.common.util.MD5Util;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.UpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward.RandomRedAwardData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.UMManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.VAManager;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.AppDataBase;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.AppUpdateDialog;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


public class PersonalPresenter extends BasePresenter<PersonalContract.view> implements PersonalContract.Presenter {


    public int getPage() {
        return this.page;
    }

    public int page = 1;

    /**
     * The view passed here is what every callback below reaches as baseView.
     */
    public PersonalPresenter(PersonalContract.view baseView) {
        super(baseView);
    }

    @Override
    public void getUserInfo() {
        DataManager.getInstance().getUserInfo(this, new InfoDataCallback<UserInfo>() {
            @Override
            public void onResponse(String s, UserInfo userInfo) {
                // The head URL is cached in DataCenter before the view is told; a failed request
                // leaves both the cache and the view unchanged.
                DataCenter.getInstance().setHeadUrl(userInfo.getHeadUrl());
                baseView.callbackUserInfo(userInfo);
            }

            @Override
            public void onFailure(String errCode, String msg) {
            }
        });
    }

    // 账户info
    @Override
    public void getWalletInfo() {
        DataManager.getInstance().getWalletInfo(this, new InfoDataCallback<WalletInfo>() {
            @Override
            public void onFailure(String errCode, String msg) {
                // Failures show only a toast with the server message; the view is not called, so
                // it keeps its earlier wallet values.
                showToast(msg);
            }

            @Override
            public void onResponse(String errCode, WalletInfo walletInfo) {
                baseView.callbackWalletInfo(walletInfo);
            }
        });
    }

    @Override
    public void getLocalDbData(int type) {
        // Reads the removable games for the given type from the database and passes the list
        // straight to the view when DBManager delivers it.
        DBManager.getCanCleanApp(type, list -> baseView.callbackData(list));
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void unInstallApk(GameEntity gameEntity) {
        // The AsyncTask splits the removal: onPreExecute shows the loading dialog on the main
        // thread, doInBackground does the file, package and database work, and onPostExecute
        // dismisses the dialog and reports.
        new AsyncTask<String, String, Boolean>() {
            @Override
            public Boolean doInBackground(String... strings) {
                boolean isSuc;
                String pkgName = gameEntity.getPkgName();
                // Download states 103 and 201 are handled by deleting the file at getAppFilePath
                // and counting that as success; any other state goes through
                // VAManager.unInstallApk, whose result decides whether the row is deleted.
                if (gameEntity.getDownLoadState() == 103 || gameEntity.getDownLoadState() == 201) {
                    isSuc = true;
                    AppUtils.deleteFileForPath(gameEntity.getAppFilePath());
                } else {
                    isSuc = VAManager.unInstallApk(pkgName);
                }
                if (isSuc) {
                    // Deleted here, not on the pool, so the list reloaded after this no longer holds it.
                    AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().deleteGame(gameEntity);
                }
                // Posted whether or not removal succeeded, so MainHisEvent subscribers are
                // notified in both cases.
                EventBus.getDefault().post(new MainHisEvent(""));
                return isSuc;
            }

            @Override
            public void onPostExecute(Boolean isSuc) {
                super.onPostExecute(isSuc);
                dissmsLoadDialog();
                if (isSuc) {
                    showToast("清除成功");
                    baseView.uninstallSucNot();
                    // The shortcut is removed by game id only on success, after the view has been
                    // notified.
                    AppUtils.deleteShortCut(baseView.getTargetActivity(), gameEntity.getGameId());
                } else {
                    showToast("清除失败");
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadDialog("");
            }

        }.execute();
    }

    @Override
    public void getRandomRedAward() {
        DataManager.getInstance().getRandomRedAward(this, new InfoDataCallback<RandomRedAwardData>() {
            @Override
            public void onFailure(String errCode, String msg) {
                // A failed request and a zero amount both open this dialog with 202; only a win
                // passes 203.
                DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(), "领取失败", msg, "确定", 102, 202);
            }

            @Override
            public void onResponse(String errCode, RandomRedAwardData redAwardData) {
                String amount = redAwardData.getAmount();
                double val = CommonUtil.stringParseDouble(amount);
                // Logged with the raw amount before the branch, so the event fires for wins and
                // for zero draws.
                TJManager.onEvent(baseView.getTargetActivity(), "onWakeAppRedAlertShow", amount);
                // Example: amount "0.00" parses to 0 and shows the no-win dialog; "0.5" shows a
                // win dialog with "0.5" as its text and reloads the wallet so the new balance
                // reaches the view.
                if (val == 0) {
                    DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(), "领取失败", "很遗憾,本次未抽中红包，下次继续努力哦！", "确定", 102, 202);
                } else {
                    DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(), "恭喜获得", amount, "确定", 102, 203);
                    getWalletInfo();
                }
            }
        });
    }

    @Override
    public void bindWx() {
        showLoadDialog("");
        // The loading dialog opened above is closed in both callbacks, before bind starts its own
        // request.
        UMManager.wxLogin(baseView.getTargetActivity(), new UMManager.WxCallback() {
            @Override
            public void onResponse(Map<String, String> map) {
                dissmsLoadDialog();
                // The login map is read by the keys openId, iconUrl and userName; a missing key
                // yields null, which is passed on to bind as is.
                String openid = map.get("openId");
                String headUrl = map.get("iconUrl");
                String nickName = map.get("userName");
                bind(openid, headUrl, nickName);
            }

            @Override
            public void onFailure(String msg) {
                dissmsLoadDialog();
                showToast(msg);
            }
        });
    }

    private void bind(final String openId, final String headUrl, final String name) {
        // Argument order differs: bind takes openId, headUrl, name, but bindWxInfo receives
        // openId, name, headUrl.
        DataManager.getInstance().bindWxInfo(this, openId, name, headUrl, new InfoDataCallback<BindWxDataInfo>() {
            @Override
            public void onFailure(String errCode, String msg) {
                dissmsLoadDialog();
                showToast(msg);
                TJManager.onEvent(baseView.getTargetActivity(), "onAppWXBindFail", msg);
            }

            @Override
            public void onResponse(String errCode, BindWxDataInfo bindWxDataInfo) {
                dissmsLoadDialog();
                showToast(bindWxDataInfo.getBindMessage());
                // On success the head URL from the login is cached, user info is reloaded for this
                // view, and a MainDataEvent of type userInfo tells other subscribers to update.
                DataCenter.getInstance().setHeadUrl(headUrl);
                TJManager.onEvent(baseView.getTargetActivity(), "onAppWXBindSucc");
                getUserInfo();
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.userInfo));
            }
        });
    }

    @Override
    public void checkUpdate() {
        showLoadDialog("");
        DataManager.getInstance().appCheckUpdate(this, new InfoDataCallback<CheckUpdateDataInfo>() {
            @Override
            public void onFailure(String errCode, String msg) {
                dissmsLoadDialog();
                showToast(msg);
            }

            @Override
            public void onResponse(String errCode, CheckUpdateDataInfo checkUpdateDataInfo) {
                dissmsLoadDialog();
                check(checkUpdateDataInfo);
            }
        });
    }

    private void check(CheckUpdateDataInfo dataInfo) {
        // Only the exact string "1" means an update exists; any other value, null included, shows
        // the up-to-date toast.
        if ("1".equals(dataInfo.getIsNeedUpdate())) {
            UpdateDataInfo info = dataInfo.getUpdateData();
            String description = info.getUpdateDesc();
            // isMust is parsed as an int: "0" makes the dialog cancelable, while "1" or any other
            // nonzero value makes it mandatory.
            boolean canCancel = CommonUtil.stringParseInt(info.getIsMust()) == 0;
            String downLoadUrl = info.getAppDownloadUrl();
            // The button logs the click and starts the download into this same dialog, which then
            // shows the progress.
            DialogManager.showAppUpdateDialog(baseView.getTargetActivity(), description, canCancel, (dialog) -> {
                TJManager.onEvent(baseView.getTargetActivity(),"onAppUpdateDialogBtnClick");
                downApk(downLoadUrl, dialog);

            });
        } else {
            showToast("已是最新版");
        }
    }

    private void downApk(String url, AppUpdateDialog dialog) {
        ThreadManager.getmLoogPool().execute(() -> {
            // Runs on ThreadManager's long-task pool. The file name is the MD5 of the app's
            // package name plus ".apk" under the app's external Downloads directory, so every
            // download of this app targets the same path.
            String path = DataCenter.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator +
                    MD5Util.getMD5String(DataCenter.getInstance().getContext().getPackageName()) + ".apk";
            // The request is tagged by its URL through createTag; the callback gets this
            // presenter, the target path, a 0 and the dialog.
            HttpManager.downFile(url, HttpManager.createTag(url), 0, new ApkDownloadCallback(this, path, 0, dialog));
        });
    }

    /**
     * Lets download code on worker threads move the dialog's progress to index on the main looper,
     * since views may only be touched there; a new Handler is created on each call.
     */
    public final void runOnMain(AppUpdateDialog dialog, int index) {
        android.os.Handler handler = new android.os.Handler(DataCenter.getInstance().getContext().getMainLooper());
        handler.post(() -> dialog.updatePrgress(index));
    }
}
