package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

/**
 * Every Glide request here is built from the DataCenter context, not from the target view's own
 * context.
 */
public class ViewTool {

    /**
     * 设置ImageView圆形图片数据
     *
     * @param mImageView
     * @param data
     */
    public static void setARCImageViewForUrl(final ImageView mImageView, String data) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(data)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_empy)
                .into(mImageView);
    }

    /**
     * 设置ImageView圆形图片数据
     *
     * @param mImageView
     * @param id
     */
    public static void setImageViewARCForId(final ImageView mImageView, int id) {
        Glide.with(DataCenter.getInstance().getContext())
                .load(id)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImageView);
    }

    /**
     * 设置ImageView图片数据
     *
     * @param mImageView
     * @param id
     */
    public static void setImageViewForId(final ImageView mImageView, int id) {
        Glide.with(DataCenter.getInstance().getContext()).load(id).into(mImageView);
    }

    /**
     * 设置TextView数据
     *
     * @param textView
     * @param data
     * @param hint
     */
    public static void setText(TextView textView, String data, String hint) {
        // A null view is ignored, so callers may pass a view that was never bound.
        if (textView == null) {
            return;
        }
        // Falls back to hint whenever StringUtil reports data as empty.
        if (StringUtil.isStringEmpty(data)) {
            textView.setText(hint);
        } else {
            textView.setText(data);
        }
    }


    /***
     * 把 Drawable 图片圆角
     *
     * @param mImageView 目标控件
     * @param id  图片资源ID
     * @param radius  圆角弧度
     */
    public static void setImageViewForId(final ImageView mImageView, int id, int radius) {
        // RoundedCorners takes its radius in pixels.
        Glide.with(DataCenter.getInstance().getContext())
                .load(id)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .placeholder(R.mipmap.icon_empy)
                .into(mImageView);
    }

    /**
     * 设置TextView数据
     *
     * @param textView
     * @param data
     * @param hint
     */
    public static void setText(TextView textView, CharSequence data, String hint) {
        if (textView == null) {
            return;
        }

        // Unlike the String overload, only null falls back to hint. An empty CharSequence is shown
        // as is. String arguments resolve to the other overload.
        if (data == null) {
            textView.setText(hint);
        } else {
            textView.setText(data);
        }

    }

    /**
     * 设置ImageView圆角图片数据
     *
     * @param iv
     * @param url
     * @param radiu
     * @param placeholderId
     */
    public static void setImageViewForUrl(final ImageView iv, String url, int radiu, int placeholderId) {
        // Zero width and height mean no size override.
        setImageViewForUrl(iv, url, radiu, placeholderId, 0, 0);
    }


    /**
     * 设置ImageView圆角图片数据
     *
     * @param iv
     * @param url
     * @param radius
     * @param placeholderId
     * @param width
     * @param height
     */
    public static void setImageViewForUrl(final ImageView iv, String url, int radius, int placeholderId, int width, int height) {
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(DataCenter.getInstance().getContext()).load(url).centerCrop();
        // Both dimensions must be non-zero. If either is 0, Glide sizes the image from the view.
        if (width != 0 && height != 0) {
            drawableRequestBuilder.override(width, height);
        }
        // A non-zero placeholder doubles as the error image. With 0 there is no placeholder, and
        // errors show icon_empy.
        if (placeholderId != 0) {
            drawableRequestBuilder.placeholder(placeholderId).error(placeholderId);
        } else {
            drawableRequestBuilder.placeholder(placeholderId).error(R.mipmap.icon_empy);
        }
        // Radius 0 skips rounding, leaving only centerCrop.
        if (radius != 0) {
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }
        drawableRequestBuilder.into(iv);
    }

    /**
     * 设置ImageView 数据
     *
     * @param mImageView
     * @param data
     */
    public static void setImageViewForUrl(final ImageView mImageView, String data) {
        // Unlike the rounded-corner overloads, this one circle-crops and always uses icon_empy as
        // placeholder. The circle comes after centerInside, since a later transformation replaces
        // an earlier one.
        Glide.with(DataCenter.getInstance().getContext())
                .load(data)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_empy)
                .into(mImageView);
    }
}
