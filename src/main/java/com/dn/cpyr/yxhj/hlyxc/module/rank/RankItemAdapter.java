/*
 * Renders one ranking row per ItemRankInfo: convert passes each row to initItemView, which fills
 * the rank badge, icon, name, description and a two-colour size and play line, hides the last
 * row's divider, and registers the start button for child clicks. isDown then styles that button
 * as play or enter, right away for H5 games and after a lookup of downloaded games in the database
 * otherwise.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getRankData.ItemRankInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class RankItemAdapter extends MMBaseQuickAdapter<ItemRankInfo, BaseViewHolder> {

    public RankItemAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    /**
     * Returns null when play is null. Otherwise builds size plus " ｜" in color_000, followed by
     * play in color_eb2929; for example, size "12 MB" and play "3k" give "12 MB ｜3k" with only
     * "3k" in the second colour. The appended empty span adds no text.
     */
    private SpannableStringBuilder createSpanableString(String size, String play) {
        if (play == null) {
            return null;
        }
        String mSize = size + " ｜";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString blueSpan = new SpannableString(mSize);
        blueSpan.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, mSize.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString redSpan = new SpannableString(play);
        redSpan.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, play.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spacingSpan = new SpannableString("");
        spacingSpan.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(blueSpan).append(redSpan).append(spacingSpan);
        return builder;
    }

    private void initItemView(BaseViewHolder helper, ItemRankInfo info) {
        // Any exception while filling the row is printed and dropped, and the row keeps whatever
        // was set before it.
        try {
            int position = helper.getPosition();
            // Positions 0 to 2 show the rank_1 to rank_3 images and hide the number; from position
            // 3 on, the number is shown as position + 1, so position 3 reads "4".
            if (position == 0) {
                helper.setVisible(R.id.rank_icon, true);
                helper.setVisible(R.id.rank_index, false);
                helper.setImageResource(R.id.rank_icon, R.mipmap.rank_1);
            } else if (position == 1) {
                helper.setVisible(R.id.rank_icon, true);
                helper.setVisible(R.id.rank_index, false);
                helper.setImageResource(R.id.rank_icon, R.mipmap.rank_2);
            } else if (position == 2) {
                helper.setVisible(R.id.rank_icon, true);
                helper.setVisible(R.id.rank_index, false);
                helper.setImageResource(R.id.rank_icon, R.mipmap.rank_3);
            } else {
                helper.setVisible(R.id.rank_icon, false);
                helper.setVisible(R.id.rank_index, true);
                helper.setText(R.id.rank_index, position + 1 + "");
            }
            ViewTool.setImageViewForUrl(helper.getView(R.id.image_app_icon), info.getIconUrl(), 5, R.mipmap.icon_empy);
            helper.setText(R.id.text_app_name, info.getAppName())
                    .setText(R.id.text_app_desc, info.getAppDesc())
                    .setText(R.id.text_app_size, createSpanableString(AppUtils.getAppSize(info.getApkSize()), info.getPlayNumInfo()));
            // Registering btn_start sends its taps to the adapter's child click listener rather
            // than the row click.
            helper.addOnClickListener(R.id.btn_start);
            // The divider is hidden only on the last item of the current data; with 10 rows, that
            // is position 9.
            if (position == getData().size() - 1) {
                helper.setVisible(R.id.line_layout, false);
            } else {
                helper.setVisible(R.id.line_layout, true);
            }
            isDown(info, helper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isDown(ItemRankInfo info, @NonNull BaseViewHolder helper) {
        // H5 games skip the database lookup and always get the white play style.
        if (info.isH5()) {
            helper.setBackgroundRes(R.id.btn_start, R.drawable.game_start_btn);
            helper.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.white));
            helper.setText(R.id.btn_start, "去玩");
        } else {
            // Other games ask DBManager for a downloaded record with this id: a found record gives
            // the white play style, and none gives the color_ab67ff enter style.
            DBManager.getDownSucGameForId(info.getGameId(), dbGame -> {
                if (dbGame != null) {
                    helper.setBackgroundRes(R.id.btn_start, R.drawable.game_start_btn);
                    helper.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.white));
                    helper.setText(R.id.btn_start, "去玩");
                } else {
                    helper.setBackgroundRes(R.id.btn_start, R.drawable.item_main_game_float_text);
                    helper.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_ab67ff));
                    helper.setText(R.id.btn_start, "进入");
                }
            });
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ItemRankInfo item) {
        // All binding goes through initItemView, so its exception handling covers every row.
        initItemView(helper, item);
    }
}
