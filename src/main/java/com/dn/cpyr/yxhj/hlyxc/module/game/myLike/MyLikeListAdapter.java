/*
 * Renders each GameEntity as a list row for MyLikeFragment. convert fills in the icon, name, play
 * summary and gold line, styles the start button, and registers the button and row layout for
 * child clicks. getPlayText turns the stored play time into minutes or hours. createSpanableString
 * builds the gold line from separately colored parts.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class MyLikeListAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public MyLikeListAdapter(Context context,int layoutResId, @Nullable List<GameEntity> data) {
        super(context,layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameEntity item) {
        ViewTool.setImageViewForUrl((ImageView)helper.getView(R.id.image_app_icon),item.getIconUrl(),5, R.mipmap.icon_empy);
        helper.setText(R.id.text_app_name, item.getAppName())
                .setText(R.id.text_app_play,getPlayText(item.getPlayTime(),item.getPlayNum()))
                .setText(R.id.text_app_gold,createSpanableString ( "" + item.getPlayGold() ));

        // Button text, color and background are set again on every bind because row holders are
        // reused.
        helper.setBackgroundRes( R.id.btn_start, R.drawable.game_start_btn);
        helper.setTextColor(R.id.btn_start,DataCenter.getInstance ().getContext ().getResources ().getColor (R.color.white));
        helper.setText(R.id.btn_start,"去玩");

        helper.addOnClickListener(R.id.btn_start);
        helper.addOnClickListener(R.id.my_like_layout);

    }

    private SpannableStringBuilder createSpanableString(String content) {

        SpannableStringBuilder ss = new SpannableStringBuilder();
        SpannableString title = new SpannableString("累计赚了");
        // Span ends 4 and 2 match the lengths of the fixed title strings, while the gold span
        // covers the whole content.
        title.setSpan(new ForegroundColorSpan( GameApplication.getApp().getResources().getColor(R.color.color_000)), 0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString gold = new SpannableString(content);
        gold.setSpan(new ForegroundColorSpan( GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0,content.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString zhuan = new SpannableString("金币");
        zhuan.setSpan(new ForegroundColorSpan( GameApplication.getApp().getResources().getColor(R.color.color_000)), 0,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append(title);
        ss.append(gold);
        ss.append(zhuan);
        return ss;
    }

    private String getPlayText(long playTime,int playNum){
        // playTime is treated as milliseconds, and dividing as a long before the int cast keeps
        // large values intact through the arithmetic.
        int minite = (int)(playTime/1000/60);

        // Example: 7,500,000 ms is 125 minutes, which is above 60, so integer division shows 2
        // hours. Exactly 60 minutes stays in the minutes branch.
        if(minite>60){
            return "玩过:" +playNum +"次｜累计"+minite/60+"小时";
        }else {

            return "玩过:" +playNum +"次｜累计"+minite+"分钟";
        }

    }
}
