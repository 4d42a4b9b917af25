package com.dn.cpyr.yxhj.hlyxc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * Starts the app as its users do (not part of the test suite; run with mvn test -Dtest=AppStart):
 * the backend stand-in on loopback, the launcher activity from the manifest, then each screen the
 * app itself opens. Each screen is saved as <buildDir>/screens/<n>-<Activity>.png and its texts
 * are printed. The app is started twice: the first start opens the built-in game's detail, later
 * starts the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private int shot;

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        System.out.println("Backend stand-in at " + backend.getBaseUrl());
        GameApplication app = GameApplication.getApp();
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== start " + launch);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
                intent = settle(activity);
                show(activity);
            }
        }
        backend.stop();
    }

    /** Idles the main looper for a few seconds or until the app starts its next screen. */
    private Intent settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = ++shot + "-" + activity.getClass().getSimpleName();
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("-- " + name + ".png: " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
