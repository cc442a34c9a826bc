// Stand-in for the qapp ad-union SDK's lucky-draw page: shows the "openUrl" extra in a WebView.
package com.qapp.appunion.sdk.newapi.icon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class IconDrawActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("openUrl"));
    }
}
