/*
 * Binds egg items to the rows of a BaseQuickAdapter. Each row shows an icon, a background view
 * that is visible when the item is selected, and an overlay view for an animation. When an item's
 * playAnim flag is set, convert calls initAnim. initAnim hides the icon and background, plays a
 * ten-frame one-shot animation, and posts a Runnable that restores them after 1000 ms. That
 * Runnable is stored as a tag on the overlay view, so a later convert on a reused holder can
 * cancel it and reset visibility before it binds the new item.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.yuyashuai.frameanimation.FrameAnimation;
import com.yuyashuai.frameanimation.FrameAnimationView;

import java.util.List;

public class PlayEggAdapter extends BaseQuickAdapter<PlayEggAdapter.EggItem, BaseViewHolder> {

  /**
   * Per-row state: the icon source, whether the background view is shown, and whether the
   * animation plays when the row is bound.
   */
  public static class EggItem {
    public String iconUrl;
    public boolean select;
    public boolean playAnim;

    public EggItem(String iconUrl, boolean select, boolean playAnim) {
      this.iconUrl = iconUrl;
      this.select = select;
      this.playAnim = playAnim;

    }

    /**
     * Reads the field directly, so a null item throws NullPointerException.
     */
    public static boolean isSelectedItem(EggItem item) {
      return item.select;
    }

    public String getIconUrl() {
      return iconUrl;
    }

    public boolean isPlayAnim() {
      return playAnim;
    }

    public boolean isSelect() {
      return select;
    }

    public void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
    }

    public void setPlayAnim(boolean playAnim) {
      this.playAnim = playAnim;
    }

    public void setSelect(boolean select) {
      this.select = select;
    }
  }

  public PlayEggAdapter(int layoutResId, @Nullable List<EggItem> data) {
    super(layoutResId, data);


  }

  /**
   * The select value is captured by the restore Runnable, so the background visibility it
   * reapplies is the value from when the animation started.
   */
  private void initAnim(BaseViewHolder helper, boolean select){
    //播放动画
    AnimationDrawable animationDrawable = new AnimationDrawable();

    // Frames are looked up by name, icon_1 through icon_10. Ten frames at 100 ms each give 1000
    // ms, which matches the delay passed to postDelayed below. If a name has no drawable,
    // getIdentifier returns 0 and getDrawable throws Resources.NotFoundException.
    for (int i = 1; i <= 10; i++) {
      int id = DataCenter.getInstance().getContext().getResources().getIdentifier("icon_" + i, "drawable",
          DataCenter.getInstance().getContext().getPackageName());
      Drawable drawable = DataCenter.getInstance().getContext().getResources().getDrawable(id);
      animationDrawable.addFrame(drawable, 100);
    }
    // One-shot makes the animation stop on its last frame instead of looping.
    animationDrawable.setOneShot(true);

    ImageView imageView = (ImageView) helper.getView(R.id.anim_view);
    helper.setVisible(R.id.anim_view, true);
    // The background and icon are hidden only while the overlay plays; the restore Runnable shows
    // them again.
    helper.setVisible(R.id.egg_bg_view, false);
    helper.setVisible(R.id.item_egg_icon, false);

    imageView.setImageDrawable(animationDrawable);
    animationDrawable.start();
    Runnable restore = () -> {
      helper.setVisible(R.id.item_egg_icon, true);
      helper.setVisible(R.id.anim_view, false);
      helper.setVisible(R.id.egg_bg_view, select);
    };
    // Keyed by R.id.anim_view so convert can find this pending Runnable and cancel it.
    imageView.setTag(R.id.anim_view, restore);
    imageView.postDelayed(restore, 1000);
  }
  /**
   * Plays the frames in the assets folder "eggIconAnim" once, at 100 ms per frame. When playback
   * ends, the listener shows the background view. It does not hide the icon first.
   */
  private void initAnimDrawable(BaseViewHolder helper){
    FrameAnimationView imageView = (FrameAnimationView) helper.getView(R.id.anim_view);

    imageView.setRepeatMode(FrameAnimation.RepeatMode.ONCE);
    imageView.setFrameInterval(100);
    imageView.setScaleType(FrameAnimation.ScaleType.CENTER_INSIDE);

    imageView.setAnimationListener(new FrameAnimation.FrameAnimationListener() {

      @Override
      public void onAnimationStart() {
      }

      @Override
      public void onAnimationEnd() {
        helper.setVisible(R.id.egg_bg_view, true);
      }

      @Override
      public void onProgress(float percentage, int currentFrame, int totalFrames) {
      }
    });
    imageView.playAnimationFromAssets("eggIconAnim");
  }

  /**
   * The order matters: a pending restore is cancelled first, then the icon is set, then either the
   * animation starts or the background visibility is applied.
   */
  @Override
  public void convert(BaseViewHolder helper, EggItem item) {
    String iconUrl = item.getIconUrl();
    boolean isPlayAnim = item.isPlayAnim();
    ImageView animView = (ImageView) helper.getView(R.id.anim_view);
    Object pending = animView.getTag(R.id.anim_view);
    // A reused holder may still carry a restore from its previous item. Cancelling it stops that
    // Runnable from changing this row's views later. Visibility is reset here because the
    // cancelled Runnable will not run.
    if (pending instanceof Runnable) {
      animView.removeCallbacks((Runnable) pending);
      animView.setTag(R.id.anim_view, null);
      helper.setVisible(R.id.item_egg_icon, true);
      helper.setVisible(R.id.anim_view, false);
    }
    // The string "0" selects the bundled R.mipmap.tb_jd image; any other value is loaded as a URL.
    if ("0".equals(iconUrl)){
      ViewTool.setImageViewForId((ImageView) helper.getView(R.id.item_egg_icon),R.mipmap.tb_jd);
    }else{
      ViewTool.setImageViewForUrl((ImageView) helper.getView(R.id.item_egg_icon),iconUrl);
    }
    // convert never clears playAnim, so the animation replays on every rebind of this item until
    // the caller resets the flag.
    if (isPlayAnim) {
      initAnim(helper, EggItem.isSelectedItem(item));
    }else{
      helper.setVisible(R.id.egg_bg_view, EggItem.isSelectedItem(item));
    }
  }
}
