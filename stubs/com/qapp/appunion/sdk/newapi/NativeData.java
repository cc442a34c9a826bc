// Stand-in for the qapp ad-union SDK's native ad (com.qapp.appunion.sdk.newapi.NativeData): the ad's fields that
// the app's click handling reads, filled by whoever serves the ad, and the SDK's link openers: a launch URL or an app
// link as a plain VIEW intent, a web page in the SDK's web page (IconDrawActivity) with the app's UrlInterceptClient.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.nativead.click.AdDownloadManager;
import app.nativead.click.NativeAdListeners;

public class NativeData {
    /** The ads served, by the hash code of their adObject, as the SDK's web page finds them. */
    public static final Map<String, NativeData> served = new ConcurrentHashMap<>();

    public final Context context;
    public String logTag = "NativeData";
    public String adId;
    public String reportUrl;
    public String clickReportUrl;
    public List<String> urlList = new ArrayList<>();
    public String backupUrl;
    public String fallbackUrl;
    public int clickAction;
    public String target;
    public String appId;
    public String launchUrl;
    public String appPackage;
    public String packageName;
    public String actionText;
    public Object adObject;
    public boolean clickReportPending = true;
    public int downloadCount;
    public int downloadStatus;
    public NativeAdListeners.ClickListener clickListener;
    public NativeAdListeners.DownloadListener downloadListener;
    public AdDownloadManager.ProgressCallback progressCallback;

    public NativeData(Context context) {
        this.context = context;
    }

    public void openLaunchUrl(String url) {
        context.startActivity(viewIntent(url));
    }

    public void openWebFallback(String url) {
        context.startActivity(new Intent(context, IconDrawActivity.class).putExtra("openUrl", url)
                .putExtra("hashCode", adObject.hashCode() + "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens value when an installed app takes it; returns whether one did.
     */
    public boolean handleParam(String value, String key, boolean fromJson) {
        Intent intent = viewIntent(value);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    private static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Follows a running download of this ad's app.
     */
    public static class ProgressObserver implements AdDownloadManager.DownloadObserver {
        public final NativeData outer;

        public ProgressObserver(NativeData outer) {
            this.outer = outer;
        }
    }
}
