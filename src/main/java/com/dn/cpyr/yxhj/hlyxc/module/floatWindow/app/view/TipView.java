/*
 * Shows a tip bubble next to the floating icon. setBgSelector plays a scale-in animation and picks
 * a left or right background for the side the icon is on. removeAnim plays a matching scale-out
 * and removes the view from the given WindowManager when that animation ends. The view must
 * already be added to that same WindowManager before removeAnim is called.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;

public class TipView extends LinearLayout {

    public View tip_layout;

    public TipView(@NonNull Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pop_float_tip_view, this);
        tip_layout = findViewById(R.id.tip_layout);
    }

    /**
     * windPosType 0 uses the left background with one set of scale arguments. Any other value uses
     * the right background with a different pivot argument.
     */
    public void setBgSelector(int windPosType){

        if(windPosType == 0) {
            AnimUtils.scaleAnim(tip_layout,200,0,1,1f,1f,1f,1f,null);
            tip_layout.setBackgroundResource(R.drawable.app_float_tip_bg_left_selector);
        }

        else {
            AnimUtils.scaleAnim(tip_layout,200,0,1,1f,1f,0f,1f,null);
            tip_layout.setBackgroundResource(R.drawable.app_float_tip_bg_right_selector);
        }
    }

    public void removeAnim(boolean left,WindowManager controlWm) {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               // The removal waits until the animation ends, so the view stays on screen while it
               // shrinks. removeViewImmediate then takes it out of the window at once.
               controlWm.removeViewImmediate( TipView.this );
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // left picks which of the two pivot variants the shrink animation uses.
        if( left ) {
            AnimUtils.scaleAnim(tip_layout, 200, 1 , 0, 1f, 1f, 1f, 0f, animationListener);
        }
        else {
            AnimUtils.scaleAnim(tip_layout, 200, 1 , 0, 1f, 1f, 0f, 1f, animationListener);
        }

    }
}
