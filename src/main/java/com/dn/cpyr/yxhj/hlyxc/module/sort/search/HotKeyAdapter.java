/*
 * Binds hot search keywords into a two-column list and shows each item as a rank number and its
 * text, in separate colours. convert works out the item's position from the holder and sets
 * padding for its column. It then passes the one-based rank to formatIndexColor, which builds the
 * coloured text with createSpannableString.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;

import java.util.List;

public class HotKeyAdapter extends MMBaseQuickAdapter<String, BaseViewHolder> {

    public HotKeyAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    /**
     * Joins two strings into one text, colouring every character of the first with bigColor and
     * every character of the second with smallColor; exclusive bounds keep text later inserted at
     * the edges uncoloured.
     */
    private SpannableStringBuilder createSpannableString(String big, int bigColor, String small, int smallColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        //big.
        SpannableString bigSp = new SpannableString(big);
        ForegroundColorSpan bigSpan = new ForegroundColorSpan(bigColor);
        bigSp.setSpan(bigSpan, 0, big.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //small.
        SpannableString smallSp = new SpannableString(small);
        ForegroundColorSpan smallSpan = new ForegroundColorSpan(smallColor);
        smallSp.setSpan(smallSpan, 0, small.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(bigSp).append(smallSp);
        return builder;
    }

    private void formatIndexColor(TextView textView, int index, String content) {

        // Ranks 1 to 5 each get their own colour; any other rank keeps this default.
        String numColor = "#2F0000";

        switch (index) {
            case 1:
                numColor = "#921AFF";
                break;
            case 2:
                numColor = "#CE0000";
                break;
            case 3:
                numColor = "#FF0000";
                break;
            case 4:
                numColor = "#F75000";
                break;
            case 5:
                numColor = "#FF8000";
                break;
            default:
                break;
        }

        // Rank number and content are coloured separately, and the content is always black.
        textView.setText(createSpannableString(index + "", Color.parseColor(numColor)
                , content, Color.parseColor("#000000")));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.item_text_key);

        // Even positions are the left column of the two-column grid and get 10dp start padding;
        // odd ones get 20dp. Position comes from the holder, so duplicate strings keep their own
        // position and rank.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (position % 2 == 0) {
            textView.setPadding(DPUtils.dip2px(DataCenter.getInstance().getContext(), 10),
                    0, 0, 0);
            textView.setGravity(Gravity.START);
        } else {
            textView.setGravity(Gravity.START);
            textView.setPadding(DPUtils.dip2px(DataCenter.getInstance().getContext(), 20), 0, 0, 0);
        }

        // Position excludes header rows and rank is position plus one, so the first keyword shows
        // as rank 1 followed by ". " and the keyword.
        formatIndexColor(helper.getView(R.id.item_text_key), position + 1, ". " + item);

    }
}
