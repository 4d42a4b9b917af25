/*
 * Shows a screen with two buttons. One installs an APK from a fixed storage path through
 * VAManager.installApk and toasts the string it returns. The other calls VAManager.launchGame.
 * Both read the same three public static fields, so reassigning them at run time changes what both
 * buttons act on.
 */
package com.dn.cpyr.yxhj.hlyxc.module.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.lib.VAManager;

import java.io.File;

public class TestActivity extends AppCompatActivity {
    public static String packageName = "cn.iandroiduxj.abctsalloy.tjxd";
    public static String abb = "tjxd";
    public static  String sdkPath = "/sdcard/38560051_cn.iandroiduxj.abctsalloy.tjxd_1.0.50_csj_20211202.apk";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(sdkPath);
                // If the file is absent the click does nothing, and no message is shown.
                if (file.exists()) {

                    // Called synchronously inside the click handler, so the toast appears only
                    // after installApk returns.
                    String result = VAManager.installApk(TestActivity.this, file.getAbsolutePath(), packageName, abb);
                    Toast.makeText(TestActivity.this , "安装结果->" + result , Toast.LENGTH_SHORT).show();

                }
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VAManager.launchGame(packageName , abb);
            }
        });

    }
}
