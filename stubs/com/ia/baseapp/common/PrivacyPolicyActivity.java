// Stand-in for the base app library's policy page, which can't be had here: a WebView showing the
// URL in the "web_url" extra.
package com.ia.baseapp.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public final class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
