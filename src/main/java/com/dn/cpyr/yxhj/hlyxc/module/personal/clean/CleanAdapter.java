/*
 * Binds each GameEntity to one list row: an icon loaded from its URL, the name, a play count with
 * total play time, a coin total in a coloured span, and the APK size in megabytes. convert builds
 * the row texts through the private helpers and registers child clicks on the start button and the
 * like layout, which the hosting fragment receives through its item-child listener.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.text.DecimalFormat;
import java.util.List;

public class CleanAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public CleanAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(context, layoutResId, data);
    }

    private SpannableStringBuilder createSpanableString(String text) {
        // The result is fixed prefix + number + fixed suffix, with the prefix and suffix in
        // color_000 and the number in color_eb2929.
        SpannableStringBuilder gspStr = new SpannableStringBuilder();
        String s = "累计赚了";
        SpannableString ss1 = new SpannableString(s);
        // End index 4 is the length of the four-character prefix; the suffix span below uses 2 for
        // its two characters.
        ss1.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString(text);
        // The span covers the whole number; an empty string gives a zero-length span.
        ss2.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss3 = new SpannableString("金币");
        ss3.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        gspStr.append(ss1);
        gspStr.append(ss2);
        gspStr.append(ss3);
        return gspStr;
    }

    private String getPlayText(long time, int num) {
        // Integer division truncates: 5,400,000 ms gives 90 minutes, which shows as 1 hour;
        // exactly 60 minutes stays in minutes because the test is strictly greater than 60.
        int minuteL = (int) (time / 1000 / 60);
        String text = "";
        if (minuteL > 60) {// 大于一小时
            text = "玩过:" + num + "次｜累计" + minuteL / 60 + "小时";
        } else {
            text = "玩过:" + num + "次｜累计" + minuteL + "分钟";
        }
        return text;
    }

    private String getSize(long l) {
        // Bytes to megabytes with one decimal: 3,670,016 gives 3.5. The decimal separator follows
        // the default locale.
        return "" + new DecimalFormat("0.0").format(l / 1024f / 1024f);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity item) {
        ImageView imageView = helper.getView(R.id.image_app_icon);
        ViewTool.setImageViewForUrl(imageView, item.getIconUrl(), 5, R.mipmap.icon_empy);
        helper.setText(R.id.text_app_name, item.getAppName())
                .setText(R.id.text_app_play, getPlayText(item.getPlayTime(), item.getPlayNum()))
                .setText(R.id.text_app_gold, createSpanableString(item.getPlayGold() + ""));
        helper.setText(R.id.text_app_size, getSize(item.getApkSize()) + "M");
        // Only btn_start clicks are acted on by CleanFragment; my_like_layout clicks reach its
        // listener and are ignored.
        helper.addOnClickListener(R.id.btn_start);
        helper.addOnClickListener(R.id.my_like_layout);
    }
}
