/*
 * A WebView that configures itself on construction. It runs JavaScript, keeps DOM storage, lays
 * pages out at their viewport width scaled to fit, and keeps link navigation inside itself.
 * getmWebView returns the view itself.
 */
package com.dn.cpyr.yxhj.hlyxc.module.x5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页/H5 游戏容器：开启 JavaScript 与 DOM 存储，页面内跳转留在本控件中打开。
 */
public class MMWebView extends WebView {

    public MMWebView(Context context) {
        super(context);
        init();
    }

    public MMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes links load in this view instead of being handed to an
        // outside browser.
        setWebViewClient(new WebViewClient());
    }

    /**
     * The web view itself: this control is the WebView.
     */
    public WebView getmWebView() {
        return this;
    }
}
