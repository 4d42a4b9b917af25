/*
 * Binds each game of a type list to a row: icon, name, description, a two-colour size and
 * play-count line, and a start button. The button's look and label come from a DBManager callback
 * that reports the game's downloaded record. The button is registered for child clicks, so the
 * activity's listener decides what a tap does.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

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
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class TypeListAdapter extends MMBaseQuickAdapter<ItemTypeGameInfo, BaseViewHolder> {
    public TypeListAdapter(Context context, int layoutResId, @Nullable List<ItemTypeGameInfo> data) {
        super(context, layoutResId, data);
    }

    /**
     * isLearn only changes the label on a downloaded game's button.
     */
    public TypeListAdapter(Context context, int layoutResId, @Nullable List<ItemTypeGameInfo> data,boolean isLearn) {
        super(context, layoutResId, data);
        this.isLearn = isLearn;
    }

    /**
     * 游戏大小UI
     *
     * @param showSizeText 游戏大小
     * @return spannableString
     */
    private SpannableStringBuilder createSpanableString(String showSizeText,String playNumText) {

        // The separator is added before the span is built, so the color_000 span covers both the
        // size and the separator.
        showSizeText = showSizeText+" ｜";

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString ss1 = new SpannableString(showSizeText);
        ss1.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, showSizeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString(playNumText);
        ss2.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, playNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An empty string with a zero-length span; appending it adds no characters.
        SpannableString ss3 = new SpannableString("");
        ss3.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(ss1).append(ss2).append(ss3);
        return spannableStringBuilder;
    }

    public boolean isLearn = false;

    /**
     * The lambda runs when DBManager reports the record for gameId. A non-null record marks a
     * downloaded game and gets the start style; null gets the enter style.
     */
    public void isDown(String gameId, BaseViewHolder helper) {
        DBManager.getDownSucGameForId(gameId, gameEntity->{

            if(gameEntity != null){
                helper.setBackgroundRes(R.id.btn_start,R.drawable.game_start_btn);
                helper.setTextColor(R.id.btn_start,DataCenter.getInstance().getContext().getResources().getColor(R.color.white));
                // The activity starts the app only on "去玩", so in learn mode this label leads to
                // the detail page.
                helper.setText(R.id.btn_start,isLearn ?"打开":"去玩");
            }else{
                helper.setBackgroundRes(R.id.btn_start,R.drawable.item_main_game_float_text);
                helper.setTextColor(R.id.btn_start,DataCenter.getInstance().getContext().getResources().getColor(R.color.color_ab67ff));
                helper.setText(R.id.btn_start,"进入");
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, ItemTypeGameInfo item) {

        ImageView image_app_icon = helper.getView(R.id.image_app_icon);
        // Passes 10 dp converted to pixels and the icon_empy resource to the image helper.
        ViewTool.setImageViewForUrl(image_app_icon, item.getIconUrl(), DPUtils.dip2px(10.0F), R.mipmap.icon_empy);
        helper.setText(R.id.text_app_name, item.getAppName())
              .setText(R.id.text_app_desc, item.getAppDesc())
              .setText(R.id.text_app_size, createSpanableString(AppUtils.getAppSize(item.getApkSize()),item.getPlayNumInfo()));

        // Runs on every bind, so a recycled row is restyled for its current game.
        this.isDown(item.getGameId(),helper);

        // Without this registration the activity's item-child listener would not receive btn_start
        // taps.
        helper.addOnClickListener(R.id.btn_start);

    }
}
