/*
 * Builds styled text: one method colors a whole string from a color resource, the other joins such
 * strings in argument order into one builder.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;

public class TextUtils {

    public static SpannableStringBuilder createSpannableBuilder(SpannableString... objects) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (SpannableString str : objects) {
            builder.append(str);
        }
        return builder;
    }

    public static SpannableString createSpannableForColor(String str, int color) {
        SpannableString spannableString = new SpannableString(str);
        // color is a resource id resolved through the application's resources; EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either edge uncolored.
        spannableString.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(color)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
