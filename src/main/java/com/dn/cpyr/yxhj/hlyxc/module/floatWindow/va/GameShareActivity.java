/*
 * Shows the dialog_game_share layout as an activity. Its close button finishes it, and its two
 * image buttons call UMManager.share with index 0 or 1 and an empty string. initView reports an
 * event carrying the game_menu_package extra and points all three buttons at this activity's
 * onClick. The @BindView fields must already have been filled by GameShareActivity_ViewBinding.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.UMManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseGameShowActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class GameShareActivity extends BaseGameShowActivity implements View.OnClickListener , CancelAdapt {
    @BindView(R.id.dialog_close)
    public ImageView dialogClose;
    @BindView(R.id.textView4)
    public TextView textView4;
    @BindView(R.id.image_wx)
    public ImageView imageWx;
    @BindView(R.id.image_friend)
    public ImageView imageFriend;


    public static void toGameShareActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, GameShareActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With SINGLE_TOP, starting this while it is already on top reuses that instance instead
        // of stacking a second share dialog.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_game_share;
    }

    @Override
    public void initView() {

        // Appending "" turns a missing extra into the text "null" rather than passing null to the
        // event call.
        TJManager.onEvent(this,"onGameShareBtnClick",getIntent().getStringExtra("game_menu_package")+"");
        dialogClose.setOnClickListener(this);
        imageWx.setOnClickListener(this);
        imageFriend.setOnClickListener(this);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onClick(View view){
        if(view==dialogClose){
            finish();
        }else if(view==imageWx){
            UMManager.share(this, 0,"");
        }else if(view==imageFriend){
            UMManager.share(this, 1,"");
        }
    }
}
