/*
 * Draws a circular download indicator: a full background ring, with a progress arc over it that
 * starts at the top. The colours, stroke width, max and start value come from the ProgressCircle
 * styleable. setDuration stores the new value and invalidates the view, and onDraw redraws both
 * rings from width, circleWidth, currentDuration and maxDuration.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.R;

//自定义控件实现下载进度条
public class ProgressCircle extends RelativeLayout {
    public static final String TAG = "ProgressCircle";
    public Context context;
    public Paint bgPoint;
    public Paint speedPaint;

    public int width;
    public int height;

    public int maxDuration = 100;//最大线长
    public int currentDuration = 0;//当前的大小


    public int circleWidth = 10;//圆环的宽度
    public int bgCircleColor = 0;//背景线的颜色
    public int speedCircleColor = 0;//当前的颜色
    public int ring_color = 0;//阴影的颜色
    public double paintX;
    public double paintY;

    public ProgressCircle(Context context) {
        this(context, null);
        Log.d(TAG,"1");
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ProgressCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG,"手动调用第三构造");
        // Attributes are read by index within R.styleable.ProgressCircle, so each value depends on
        // the order of entries in that styleable. The stroke width is truncated to whole pixels.
        TypedArray typedArray =context.obtainStyledAttributes(attrs,R.styleable.ProgressCircle);
        bgCircleColor = typedArray.getColor(0,0xff0000ff);
        speedCircleColor = typedArray.getColor(1,0xff00ff00);
        ring_color = typedArray.getColor(5,0xff00ff00);

        maxDuration = typedArray.getInteger(4,100);
        currentDuration = typedArray.getInteger(3,0);
        circleWidth = (int) typedArray.getDimension(2,10);
        typedArray.recycle();
        init(context);
    }



    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        // Both sizes come from getWidth, so the ring is always drawn in a square whose side is the
        // view's width.
        height = getWidth();
        Log.d(TAG,"width:"+width+" height:"+height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBgCircle(canvas);
        drawSeedCircle(canvas);

    }

    //画背景的线
    private void drawBgCircle(Canvas canvas) {
        bgPoint.setStyle(Paint.Style.STROKE);
        bgPoint.setStrokeWidth(circleWidth);

        // The stroke is centred on the radius, so half of it is taken off to keep it inside the
        // view. For example, a width of 100 and a circleWidth of 10 give a radius of 45, and the
        // stroke covers 40 to 50 from the centre.
        int radius = width/2 - (circleWidth/2);
        canvas.drawCircle(width/2,height/2,radius,bgPoint);

    }

    //画进度的线
    private void drawSeedCircle(Canvas canvas) {
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeWidth(circleWidth);

        int center = width/2;
        int radius = width/2 - (circleWidth/2);
        RectF oval = new RectF(center-radius, center-radius, center+radius, center+radius);
        // The sweep is the share of maxDuration turned into degrees. For example, 25 of 100 gives
        // 90 degrees, drawn clockwise from -90, which is the top of the circle.
        float speedAngle = (360.0f * currentDuration/(1.0f *maxDuration));
        speedPaint.setShadowLayer(1,1,1,ring_color);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(oval,-(90),speedAngle,false,speedPaint);//从上方开始画

    }

    //初始化上下文和画笔
    private void init(Context context) {
        this.context = context;
        initPoint();
    }

    private void initPoint() {

        bgPoint = new Paint();
        bgPoint.setColor(bgCircleColor);
        bgPoint.setAntiAlias(true);//抗锯齿

        speedPaint = new Paint();
        // This FILL style is replaced by STROKE each time drawSeedCircle runs.
        speedPaint.setStyle(Paint.Style.FILL);
        speedPaint.setColor(speedCircleColor);
        speedPaint.setAntiAlias(true);


    }

    /**
     * Values are used as given: nothing checks them against 0 or maxDuration.
     */
    public void setDuration(int current){
        currentDuration = current;
        invalidate();
    }
}
