/*
 * Holds a floating icon that lives in its own WindowManager window. Dragging moves that window and
 * saves its position under sp_point_x and sp_point_y. Releasing snaps the window to the nearer
 * side edge, and a short or still touch counts as a tap, which hides the tip and posts
 * PopDataEvent(1, "", 0). The same icon shows download progress: startDownload switches to the
 * game's icon and resets the ring, setProgress advances it, and downloadSucc or downloadError
 * fills the ring and restores the default icon. setParams and setmWindowManager must be called
 * before any touch, because dragging and snapping use both.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;

import org.greenrobot.eventbus.EventBus;

public class AppFloatView  extends FrameLayout {

	public Context mContext;

	public WindowManager mWindowManager;
	public WindowManager.LayoutParams mWmParams;

	public float mTouchStartX;
	public float mTouchStartY;

	public long startTime;
	public long endTime;

	public boolean isclick;
	private boolean isMoved = false;
	public ProgressCircle progressCircle;
	public ImageView mFloatView;
	public String downingGameId;
	public View mDraggableFlagView;
	public View app_float_container;


	public AppFloatView(Context context) {
		this(context, null);
		this.mContext = context;
	}


	public AppFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.float_app_view, this);

		mFloatView = (ImageView) findViewById(R.id.float_img);
		progressCircle = (ProgressCircle) findViewById(R.id.progress_circle);
		mDraggableFlagView = (View) findViewById(R.id.float_dd_view);
		app_float_container = findViewById(R.id.app_float_container);
	}

	public void initView() {

	}

	/**
	 * Width in pixels of the default display in its current orientation, which the edge snap uses.
	 */
	private int getWindowWidth() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int rawX = (int) event.getRawX();
		final int rawY = (int) event.getRawY();
		int action = event.getAction();

		// Reset on every event, so only an ACTION_UP can lead to onclick.
		isclick = false;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				startTime = System.currentTimeMillis();
				isMoved = false;
				mTouchStartX = event.getX();
				mTouchStartY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				float offsetX = Math.abs(mTouchStartX - x);
				float offsetY = Math.abs(mTouchStartY - y);
				// Dragging starts once either axis moved more than 3 px.
				if (offsetX > 3 || offsetY > 3) {
					// Raw minus local touch position gives the window's top-left corner. For
					// example, raw (500, 800) with a touch start at (20, 30) moves the window to
					// (480, 770). The position is written to preferences on every move step.
					mWmParams.x = (int) (rawX - mTouchStartX);
					mWmParams.y = (int) (rawY - mTouchStartY);
					SPUtils.put( DataCenter.getInstance().getContext() , "sp_point_x",mWmParams.x);
					SPUtils.put(DataCenter.getInstance().getContext() , "sp_point_y",mWmParams.y);
					mWindowManager.updateViewLayout(this, mWmParams);
					isMoved = true;
					// Returning false while dragging skips the click check below.
					return false;
				}

				break;
			case MotionEvent.ACTION_UP:
				endTime = System.currentTimeMillis();
				x = event.getX();
				y = event.getY();
				// 松手后贴靠到离得近的屏幕边缘
				int startX = (int) (rawX - x);
				if (startX + (getWidth() / 2) >= (getWindowWidth() / 2)) {
					mWmParams.x = getWindowWidth() - getWidth();
				}
				else {
					mWmParams.x = 0;
				}

				// The snapped position is saved so it replaces the last position stored during the
				// drag.
				SPUtils.put( DataCenter.getInstance().getContext() , "sp_point_x",mWmParams.x);
				SPUtils.put(DataCenter.getInstance().getContext() , "sp_point_y",mWmParams.y);

				mWindowManager.updateViewLayout(this, mWmParams);

				// A touch that never moved the window is a click if it is under 100 ms, or if it
				// moved less than 3 px on both axes.
				if (isMoved) {
					isclick = false;
				} else if ((endTime - startTime) < 100.0) {
					isclick = true;
				} else if ((Math.abs(mTouchStartX - x) < 3) && (Math.abs(mTouchStartY - y) < 3)) {
					isclick = true;
				}

				break;
		}

		if (isclick) {
			onclick();
		}
		return true;
	}

	/**
	 * Remembers which game is downloading, empties the ring and makes it visible, then shows the
	 * game's icon with a scale animation.
	 */
	public void startDownload(String gameId , String iconUrl) {
		LogUtils.i("startDownload--:" + iconUrl);
		downingGameId = gameId;
		progressCircle.setDuration(0);
		progressCircle.setVisibility(VISIBLE);
		AnimUtils.scaleAnim(mFloatView,500);
		ViewTool.setARCImageViewForUrl(mFloatView, iconUrl);
	}

	/**
	 * Fills the ring and restores the default icon but keeps downingGameId, unlike downloadSucc.
	 */
	public void downloadError() {
		AnimUtils.scaleAnim(mFloatView,500);
		ViewTool.setImageViewARCForId(mFloatView, R.mipmap.gdyx);
		progressCircle.setDuration(100);
	}

	public void downloadSucc() {
		LogUtils.i("下载成功--downloadSucc");
		progressCircle.setDuration(100);
		AnimUtils.scaleAnim(mFloatView,500);
		ViewTool.setImageViewARCForId(mFloatView, R.mipmap.gdyx);
		downingGameId = null;
	}

	/**
	 * The value goes to the ring without clamping, so it is read against ProgressCircle's
	 * maxDuration, which defaults to 100.
	 */
	public void setProgress(int progress) {
		progressCircle.setDuration(progress);
		progressCircle.setVisibility(VISIBLE);
	}

	private void onclick() {
		AppWindowController.getInstance().hideTipView();
		EventBus.getDefault().post(new PopDataEvent(1,"" , 0));
	}

	/**
	 * VISIBLE scales the marker up from 0 around its centre, and any other value scales it down.
	 * The visibility itself is applied straight away.
	 */
	public void setDragFlagViewVisibility( int visibility ) {
		if( visibility == VISIBLE ) {
			AnimUtils.scaleAnim(mDraggableFlagView,500,0,1,0,1,.5f,.5f,null);
		}
		else {
			AnimUtils.scaleAnim(mDraggableFlagView,500,1f,0f,1f,0f,.5f,.5f,null);
		}
		mDraggableFlagView.setVisibility(visibility);
	}


	public void setParams(WindowManager.LayoutParams params) {
		mWmParams = params;
	}


	public void setmWindowManager(WindowManager mWindowManager) {
		this.mWindowManager = mWindowManager;
	}

	/**
	 * Logs onAppFloatViewClick and makes the container INVISIBLE, so it keeps its space in the
	 * window.
	 */
	public void hideLayout() {
		TJManager.onEvent(GameApplication.getApp(),"onAppFloatViewClick");
		app_float_container.setVisibility(INVISIBLE);
	}

	public void showLayout() {
		app_float_container.setVisibility(VISIBLE);
	}
}
