/*
 * Download button that draws a horizontal progress bar under a text label. It takes two styled
 * attributes, text size and start text. The current ViewState is reported to the registered
 * listener on every click. updateViewData is the only place that changes the label, its colour,
 * the progress and the state together. The state reported on a click is whatever the last update
 * set.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.R;

public class DownProgressButton extends FrameLayout {
    public TextView text_btn_desc;
    /**
     * Text size in the TextView's default unit, sp.
     */
    public float textSize = 12;
    public String initText = "开始";
    public ProgressBar pg_horizontal;
    public enum ViewState{init, downing, pause, complete}
    /**
     * Starts at init and changes only through updateViewData.
     */
    public ViewState viewState = ViewState.init;

    public interface ViewClickListener{void onDownLayoutClick(ViewState state);}
    public ViewClickListener viewClickListener;

    public DownProgressButton(@NonNull Context context) {
        this(context,null);
    }

    public DownProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DownProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //取出参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.layoutDownProgressBtn);
        // Index 0 and 1 follow the declared order of layoutDownProgressBtn: 0 for size, 1 for
        // text.
        textSize = typedArray.getFloat(0,12);
        // If the attribute is absent, getString returns null and replaces the "开始" default.
        initText = typedArray.getString(1);
        // The TypedArray must be recycled after reading; values are copied into fields first.
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        //include view
        View inflate = FrameLayout.inflate(context, R.layout.view_down_progress_button, null);

        text_btn_desc = inflate.findViewById(R.id.text_btn_desc);
        pg_horizontal = inflate.findViewById(R.id.progress_down);

        text_btn_desc.setTextSize(textSize);
        text_btn_desc.setText(initText);

        initListener();

        addView(inflate ,new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initListener() {
        // The listener is looked up at click time, so it may be set after construction.
        this.setOnClickListener((view)->{
            if (viewClickListener != null) {
                viewClickListener.onDownLayoutClick(viewState);
            }
        });
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void updateViewData(int progress, String desc,int idTextColor,ViewState state){
        // idTextColor is a colour resource id, not a colour value, and is resolved here.
        text_btn_desc.setTextColor(getResources().getColor(idTextColor));
        text_btn_desc.setText(desc);
        // Passing -1 changes only text, colour and state; the bar keeps its last progress.
        if (progress != -1) {
            pg_horizontal.setProgress(progress);
        }

        this.viewState = state;
    }
}
