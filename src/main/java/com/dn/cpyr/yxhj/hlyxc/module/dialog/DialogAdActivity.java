/*
 * Shows a full-screen reward dialog that takes its text, buttons and behaviour from Intent extras
 * and claims the award through DataManager. onCreate binds the views, registers the ad callback,
 * arranges a native ad over the image slot once layout is done, and then fills the views. The type
 * extra picks what the main button does: 0 closes with result 1000, 1 claims the award directly,
 * and 2 plays a rewarded video whose success callback claims it with way "1". Type 2 also shows a
 * second claim button after a short countdown. A claim that gets a response posts a gold
 * MainDataEvent and finishes the activity.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TextUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.qq.e.base.IInApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DialogAdActivity extends AppCompatActivity implements IInApp {
    @BindView(R.id.dialog_conent)
    public TextView dialogConent;
    @BindView(R.id.dialog_ad_img)
    public ImageView dialogAdImg;
    @BindView(R.id.text_dialog_btn_fb)
    public TextView textDialogBtnFb;
    @BindView(R.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R.id.text_ljlq)
    public TextView textDialogBtn2;
    @BindView(R.id.dialog_close)
    public ImageView dialogClose;
    /**
     * Callers must use these constants rather than literals, because the string stored for
     * INTENT_KEY_DIALOG_TYPE is intent_key_award_type, not one built from the constant's name.
     */
    public static final String INTENT_KEY_CONTENT = "intent_key_content";
    public static final String INTENT_KEY_MULTIPLE = "intent_key_multiple";
    public static final String INTENT_KEY_TITLE = "intent_key_title";
    public static final String INTENT_KEY_BTN1_TEXT = "intent_key_btn1_text";
    public static final String INTENT_KEY_TYPE = "intent_key_type";
    public static final String INTENT_KEY_SOURCE = "intent_key_source";
    public static final String INTENT_KEY_DIALOG_TYPE = "intent_key_award_type";
    public static final String INTENT_KEY_AWARD_ID = "intent_key_award_id";
    /**
     * Read from the Intent in initViewData and sent by every claim path, including the one in the
     * video callback.
     */
    public String awardId;
    /**
     * Selects the main button's action (0, 1 or 2) and whether the countdown runs.
     */
    public int type = 0;
    /**
     * Only 100 and 101 change which analytics events are logged.
     */
    public int source = 0;
    public Timer timer;
    /**
     * Countdown length in milliseconds before the secondary claim button appears for type 2;
     * startTimer steps it down in 1000 ms ticks.
     */
    public int max_visTime = 2000;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The back key is swallowed, so the dialog closes only through the close icon or a path that
     * calls finish().
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The portrait lock is skipped only on API level 26; every other version is forced to
        // portrait before the content view is set.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_dialog);
        ButterKnife.bind(this);
        // Views must be bound before any listener or text is applied, and the ad callback is
        // registered before the user can reach the video button.
        initListener();
        showNativeAd();
        initViewData();
    }

    private void initListener() {
        // Only a success for the double_mfzs tag, which playerVideo opens, claims the award, with
        // way "1"; any other result or tag leaves the dialog open.
        ADManager.initListener(null, this, (res, tag, extra) -> {
            if (res == ADManager.AdCallback.Result.success) {
                if (tag.equals("double_mfzs")) {
                    Log.d("MultipleGameApp", "视频广告打开成功");
                    quickAward(awardId, "1");
                }
            }
        });
    }

    private void initViewData() {
        String content = getIntent().getStringExtra(INTENT_KEY_CONTENT);
        String title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        String btnText1 = getIntent().getStringExtra(INTENT_KEY_BTN1_TEXT);
        // multiple defaults to 1, and type and source default to 0, so an Intent without extras
        // gives a dialog whose main button just closes it with result 1000.
        int multiple = getIntent().getIntExtra(INTENT_KEY_MULTIPLE, 1);
        awardId = getIntent().getStringExtra(INTENT_KEY_AWARD_ID);
        type = getIntent().getIntExtra(INTENT_KEY_TYPE, 0);
        source = getIntent().getIntExtra(INTENT_KEY_SOURCE, 0);
        int dialogType = getIntent().getIntExtra(INTENT_KEY_DIALOG_TYPE, 0);

        // Types 0 and 1 hide the secondary button. Type 2 keeps its layout visibility and starts
        // the countdown that later shows it. Any other value changes nothing here.
        switch (type) {
            case 0:
                textDialogBtn2.setVisibility(View.GONE);
                break;
            case 1:
                textDialogBtn2.setVisibility(View.GONE);
                break;
            case 2:
                startTimer();
        }

        LogUtils.d("dialogType:" + dialogType);
        // 200 prefixes "+" and appends a coin unit, 201 and 203 append a red-packet unit, 202
        // shrinks the text to 16 and sets it as given, and any other value sets it as given.
        switch (dialogType) {
            case 200:
                dialogConent.setText(AppUtils.createText("+" + content, " 金币"));
                break;
            case 201:
                dialogConent.setText(AppUtils.createText("+" + content, " 元红包"));
                break;
            case 202:
                dialogConent.setTextSize(16);
                ViewTool.setText(dialogConent, content, "xxx");
                break;
            case 203:
                dialogConent.setText(AppUtils.createText("+" + content, " 元红包"));
                break;
            default:
                ViewTool.setText(dialogConent, content, "xxx");
        }
        SpannableString content2 = new SpannableString("立即领取");
        content2.setSpan(new UnderlineSpan(), 0, "立即领取".length(), 0);
        textDialogBtn2.setText(content2);
        ViewTool.setText(dialogTitle, title, "提示");
        ViewTool.setImageViewForId(dialogAdImg, R.mipmap.ad_zw, DPUtils.dip2px(10));

        if (type == 2) {
            // For type 2 the main button also shows the money value of content at the given
            // multiple: btnText1 in white, followed by " ≈ X元" in a second colour.
            String money = CommonUtil.goldToMoney(content, multiple + "");
            ViewTool.setText(textDialogBtnFb, TextUtils.createSpannableBuilder(TextUtils.createSpannableForColor(btnText1, R.color.white), TextUtils.createSpannableForColor(" ≈ " + money + "元", R.color.color_fff332)), "确定");
        } else {
            ViewTool.setText(textDialogBtnFb, btnText1, "确定");
        }

        // Sources 100 and 101 log different close events; any other source closes without logging.
        dialogClose.setOnClickListener(view -> {
            if (source == 100) {
                TJManager.onEvent(this, "onAppAwardDialogClose");
            } else if (source == 101) {
                TJManager.onEvent(this, "onAppTxDialogCloseClick");
            }
            finish();

        });
        textDialogBtnFb.setOnClickListener(view -> {
            // Type 0 sets result 1000 and finishes, and source 101 also logs an event and calls
            // EventUtil.toTaskFragment first. Type 1 claims with way "0" and leaves finishing to
            // quickAward. Type 2 only starts the video; the claim happens in the callback set up
            // in initListener.
            switch (type) {
                case 0:
                    if (source == 101) {
                        TJManager.onEvent(this, "onAppTxDialogNextClick");
                        EventUtil.toTaskFragment();
                    }
                    setResult(1000);
                    finish();
                    break;
                case 1:
                    TJManager.onEvent(this, "onAppAwardGenerBtnClick", "red");
                    quickAward(awardId, "0");
                    break;
                case 2:
                    HashMap<String, String> kv = new HashMap<>();
                    kv.put("gold", content);
                    kv.put("double", multiple + "");
                    TJManager.onEvent(this, "onAppAwardDoubleBtnClick", kv);
                    playerVideo();
                    break;

            }

        });
        // Result 1001 carries awardId back to the caller, but the activity finishes only when the
        // claim gets a response; on failure a toast shows and the dialog stays open.
        textDialogBtn2.setOnClickListener(view -> {
            TJManager.onEvent(this, "onAppAwardGenerBtnClick", "gold");
            Intent intent2 = new Intent();
            intent2.putExtra(INTENT_KEY_AWARD_ID, awardId);
            setResult(1001, intent2);
            quickAward(awardId, "0");// 单倍
        });
    }

    private void playerVideo() {
        // When openVideo returns false, only a toast appears and no claim is made.
        boolean results = ADManager.openVideo("double_mfzs");
        if (!results) {
            Toast.makeText(this, "广告还没准备好", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("DialogAdActivity onDestroy");
        ADManager.cleanAdCallback();
        // The timer is cancelled so its background thread stops posting UI updates after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so Umeng analytics can track when this page is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void showNativeAd() {

        // The native ad needs the image's real size and window position, which exist only after
        // layout. The listener removes itself on the first layout, so openNative runs once, with
        // width, height, x and y.
        dialogAdImg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                int[] locationAfter = new int[2];
                dialogAdImg.getLocationInWindow(locationAfter);
                int x = locationAfter[0];
                int y = locationAfter[1];
                int width1 = dialogAdImg.getWidth();
                int height2 = dialogAdImg.getHeight();
                LogUtils.d("x" + x + "y:" + y + " w:" + width1 + "h:" + height2);
                ADManager.openNative("load_msg", width1, height2, x, y);
            }
        });
    }

    public void quickAward(String id, String way) {
        // The failure path only toasts the server message. Every response, including "unluck",
        // posts a gold MainDataEvent and finishes; "redBalance" and "gold" also toast the amount
        // received.
        DataManager.getInstance().quickAward(null, id, way, new InfoDataCallback<QuickAwardInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                Toast.makeText(DialogAdActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String code, QuickAwardInfo data) {
                String awardType = data.getAwardType();
                if ("unluck".equals(awardType)) {
                    LogUtils.d("空奖");
                }
                if ("redBalance".equals(awardType)) {
                    String msg = "成功领取" + data.getAward() + "元红包";
                    Toast.makeText(DialogAdActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                if ("gold".equals(awardType)) {
                    String msg = "成功领取" + data.getAward() + "个金币";
                    Toast.makeText(DialogAdActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                finish();
            }

        });
    }

    /**
     * Ticks run on the Timer's own thread: the first after 200 ms, then one every 1000 ms. With
     * max_visTime 2000, the ticks pass 2000, 1000 and 0 to updateTextView, and the third one
     * cancels the timer, so the button appears at about 2.2 s. A new call cancels any earlier
     * timer, and elapsedTime is a one-element array so the TimerTask can change it.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        int[] elapsedTime = {0};

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 更新TextView
                updateTextView(max_visTime - elapsedTime[0]);
                if (elapsedTime[0] >= max_visTime) {
                    timer.cancel();
                } else {
                    elapsedTime[0] += 1000;
                }
            }
        }, 200, 1000);
    }


    /**
     * Called from the Timer thread, so view changes are posted to the main looper. Only the final
     * value 0 shows and recolours the button; earlier values do nothing.
     */
    public void updateTextView(int i) {
        int i1 = i / 1000;
        new Handler(getMainLooper()).post(() -> {
            if (i == 0) {
                textDialogBtn2.setText("立即领取");
                textDialogBtn2.setVisibility(View.VISIBLE);
                textDialogBtn2.setTextColor(getResources().getColor(R.color.color_ff6347));
            }
        });
    }
}
