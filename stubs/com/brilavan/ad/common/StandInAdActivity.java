// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): the ad screen.
// It shows "Ad: <name>" and a close button, built in code. When it is closed (close button, back,
// or finish) it reports to the ADManager.ADParamCallback registered at that time:
// onOpenResult(SUCCESS) then onStatusChanged(ADItemStaus_Closed), and posts an AdLiveData
// (code 3, adResult 0) on the default EventBus for the SDK's game activities.
package com.brilavan.ad.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavan.game.AdLiveData;

import org.greenrobot.eventbus.EventBus;

public class StandInAdActivity extends Activity {
    public static final String EXTRA_NAME = "adName";
    /** Ad type reported with the result; the stand-in shows every ad as a full-screen video. */
    private static final String AD_TYPE = "video";

    private boolean reported;

    public static void show(Context context, String name) {
        Intent intent = new Intent(context, StandInAdActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView text = new TextView(this);
        text.setText("Ad: " + getAdName());
        text.setGravity(Gravity.CENTER);
        layout.addView(text);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);

        setContentView(layout);
    }

    @Override
    public void finish() {
        super.finish();
        if (!reported) {
            reported = true;
            report();
        }
    }

    private String getAdName() {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        return name == null ? "" : name;
    }

    private void report() {
        String name = getAdName();
        ADManager.ADParamCallback callback = ADManager.getInstance().getADParamCallback();
        if (callback != null) {
            ADParam param = new ADParam(name, AD_TYPE);
            callback.onOpenResult(param, ADDefine.ADResult.SUCCESS, null);
            callback.onStatusChanged(param, ADParam.ADItemStaus_Closed);
        }
        EventBus.getDefault().post(new AdLiveData(name, AD_TYPE, 3, 0));
    }
}
