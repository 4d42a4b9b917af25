/*
 * A circular progress view that draws a background ring and, over it, an arc from the top going
 * clockwise. The arc covers currentDuration out of maxDuration of the circle. A looping frame
 * animation image is kept centered on the arc's end. Colors, sizes and both durations come from
 * XML attributes. onLayout caches the size, onDraw draws the rings and moves the image, and
 * setDuration changes progress and asks for a redraw.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.R;

public class SpeedCircle extends RelativeLayout {

    public static final String TAG = "PaintView";

    public Context context;
    public Paint bgPoint, speedPaint;
    public int imgWidthAndHeight = 100; //图片宽高
    public int width;
    public int height;
    public int maxDuration = 100;
    public int currentDuration = 0;
    public int circleWidth = 10; //圆环宽度
    public int bgCircleColor = 0;
    public int speedCircleColor = 0;
    public int ring_color = 0;
    public ImageView imageView;
    public AnimationDrawable animationDrawable;

    public double paintX;
    public double paintY;


    public SpeedCircle(Context context) {
        this(context, null);
        Log.d(TAG, "1");
    }

    public SpeedCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "手动调用第三构造");
        // Indices are positions in the R.styleable.SpeedCircle array and must follow its order.
        // Defaults apply when an attribute is absent, and dimensions come back in pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpeedCircle);
        bgCircleColor = array.getColor(0, 0xFF0000FF);
        speedCircleColor = array.getColor(1, 0xFF00FF00);
        ring_color=array.getColor(6, 0xFF00FF00);
        maxDuration = array.getInteger(4, 100);
        currentDuration = array.getInteger(3, 0);
        circleWidth = (int) array.getDimension(2, 10);
        imgWidthAndHeight = (int) array.getDimension(5, 100);
        array.recycle();
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
        // A layout group skips its own onDraw unless told otherwise; the rings are drawn there.
        setWillNotDraw(false);
        initPoint();
    }


    private void initPoint() {
        bgPoint = new Paint();
        bgPoint.setColor(bgCircleColor);
        bgPoint.setAntiAlias(true);

        speedPaint = new Paint();
        speedPaint.setStyle(Paint.Style.FILL);
        speedPaint.setColor(speedCircleColor);
        speedPaint.setAntiAlias(true);
        /*绑定图片用于显示动画*/
        imageView = new ImageView(context);
        // The image is imgWidthAndHeight pixels square and stays hidden until setDuration shows
        // it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setVisibility(INVISIBLE);
        addView(imageView, imgWidthAndHeight, imgWidthAndHeight);
        initAnim();
    }

    private void initAnim() {
        //构建帧动画
        animationDrawable = new AnimationDrawable();
        // Loads 26 frames, lz_00 to lz_25, padding one-digit numbers with a zero. At 50 ms per
        // frame one loop lasts 1.3 s.
        for (int i = 0; i <= 25; i++) {
            int id = 0;
            if (i < 10) {
                id = getResources().getIdentifier("lz_0" + i, "drawable", context.getPackageName());
            } else {
                id = getResources().getIdentifier("lz_" + i, "drawable", context.getPackageName());
            }
            Drawable drawable = getResources().getDrawable(id);
            animationDrawable.addFrame(drawable, 50);
        }
        animationDrawable.setOneShot(false);//无限循环播放动画
        imageView.setImageDrawable(animationDrawable);
    }

    private void drawBgCircle(Canvas canvas) {
        bgPoint.setStyle(Paint.Style.STROKE);
        bgPoint.setStrokeWidth(circleWidth);
        // Radius is half the width minus half the image, so the image centered on the ring stays
        // inside the view. Width 300 and image 100 give a radius of 100.
        int ralius = (width / 2) - (imgWidthAndHeight / 2);
        bgPoint.setShadowLayer(1, 1, 1, ring_color);
        canvas.drawCircle(width / 2, height / 2, ralius, bgPoint);

    }

    private void drawSeedCircle(Canvas canvas) {

        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeWidth(circleWidth);
        int circle_x = (width / 2);
        int circle_y = (width / 2);
        int ration = (width / 2) - (imgWidthAndHeight / 2);

        RectF bgCircleRectf = new RectF(circle_x - ration, circle_y - ration, circle_x + ration, circle_y + ration);

        // Sweep in degrees. For example, 25 of 100 gives 90, and starting at -90 (straight up) the
        // arc ends at three o'clock. maxDuration must be non-zero for a finite angle.
        float angle = (float) (((float) currentDuration * 360.0F) / ((float) maxDuration) * 1.0f);
        speedPaint.setShadowLayer(1, 1, 1, ring_color);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(bgCircleRectf, -90.0F, angle, false, speedPaint);
    }

    private void updateImgViewCenterPoint() {
        int ration = (width / 2) - (imgWidthAndHeight / 2);
        float angle = (float) (((float) currentDuration * 360.0F) / ((float) maxDuration) * 1.0f);
        // Canvas angles run clockwise from three o'clock, so subtracting 90 matches the arc's
        // start. With width 300, image 100 and 25 of 100, angle1 is 0 and the center is (250,
        // 150).
        float angle1 = (angle - 90.0F);
        float centX = (float) ((width / 2) + ((ration) * Math.cos((float) Math.toRadians(angle1))));
        float centY = (float) ((height / 2) + ((ration) * Math.sin((float) Math.toRadians(angle1))));
        // setX and setY take the top-left corner, so the image in the example above lands at (200,
        // 100).
        centX = (float) (centX - imgWidthAndHeight / 2);
        centY = (float) (centY - imgWidthAndHeight / 2);
        String text = "centX:" + centX + " centY:" + centY;
        Log.d(TAG, text);
        imageView.setX(centX);
        imageView.setY(centY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc is drawn second so it covers the background ring.
        drawBgCircle(canvas);
        drawSeedCircle(canvas);
        updateImgViewCenterPoint();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        // The drawing methods read these fields instead of querying the view; both take the
        // laid-out width.
        height = getWidth();
        Log.d(TAG, "width:" + width + " height:" + height);
    }


    /**
     * Only an exact match with maxDuration hides the image. Any other value, including one above
     * the maximum, starts the animation and shows it. invalidate leads to onDraw, which moves the
     * image to the new arc end.
     */
    public void setDuration(int duration) {
        this.currentDuration = duration;
        if (duration == maxDuration) {
            imageView.setVisibility(INVISIBLE);
        } else {
            startAnim();
            imageView.setVisibility(VISIBLE);
        }

        invalidate();
    }

    private void startAnim() {
        imageView.setVisibility(VISIBLE);
        if (animationDrawable == null) {
            initAnim();
        }
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }//启动动画
    }

    private void stopAnim() {
        if (animationDrawable == null) {
            initAnim();
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * Hides the image and redraws; the AnimationDrawable is not stopped here.
     */
    public void setStopAnim() {
        imageView.setVisibility(INVISIBLE);
        invalidate();
    }


}
