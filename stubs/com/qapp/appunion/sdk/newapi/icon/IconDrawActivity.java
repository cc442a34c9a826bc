// Stand-in for the qapp ad-union SDK's web page (lucky draw, landing page): shows the "openUrl" extra in a WebView whose
// client is the app's UrlInterceptClient for the ad of the "hashCode" extra.
package com.qapp.appunion.sdk.newapi.icon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.qapp.appunion.sdk.newapi.NativeData;

import app.nativead.click.UrlInterceptClient;

public class IconDrawActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        NativeData ad = NativeData.served.get(String.valueOf(getIntent().getStringExtra("hashCode")));
        if (ad != null) {
            web.setWebViewClient(new UrlInterceptClient(ad));
        }
        web.loadUrl(getIntent().getStringExtra("openUrl"));
    }
}
