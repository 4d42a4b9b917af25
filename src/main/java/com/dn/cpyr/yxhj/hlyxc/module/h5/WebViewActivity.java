/*
 * Shows a web page with a title. toWebViewActivity puts the URL and title into the Intent, and
 * layoutId supplies activity_webview to BaseActivity. initViewData reads both extras back, sets
 * the toolbar title and loads the URL into the MMWebView that Butter Knife binds to webview.
 */
package com.dn.cpyr.yxhj.hlyxc.module.h5;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.x5.MMWebView;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.mm_webview)
    public MMWebView webview;

    public static void toWebViewActivity(Context context, String h5Url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewData() {
        // The keys must match those written by toWebViewActivity; a missing extra comes back as
        // null.
        String h5Url = getIntent().getStringExtra("h5Url");
        String title = getIntent().getStringExtra("title");
        setToolTitle(title);
        // An empty or missing URL leaves the page unloaded, while the title is still set.
        if (!StringUtil.isStringEmpty(h5Url)) {
            webview.loadUrl(h5Url);
        }
    }
}
