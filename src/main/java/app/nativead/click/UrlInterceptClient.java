/*
 * Controls navigation inside an ad's WebView. Web links load in the view, other schemes go to the
 * system as view intents, and pages with SSL errors are not loaded.
 */
package app.nativead.click;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qapp.appunion.sdk.newapi.NativeData;

public class UrlInterceptClient extends WebViewClient {

    public final NativeData nativeData;

    public UrlInterceptClient(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView stop loading the page instead of proceeding past the
        // certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(this.nativeData.logTag, "shouldOverrideUrlLoading url:" + url);
        // Returning false lets the WebView handle the empty URL itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix test covers both http and https.
        if (url.startsWith("http")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            Intent detailIntent = new Intent();
            detailIntent.setAction(Intent.ACTION_VIEW);
            detailIntent.setData(Uri.parse(url));
            // A new task, because the context may not be an Activity.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.nativeData.context.startActivity(detailIntent);
            return true;
        } catch (Exception e) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
