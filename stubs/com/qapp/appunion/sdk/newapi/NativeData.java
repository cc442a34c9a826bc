// Stand-in for the qapp ad-union SDK's native ad (com.qapp.appunion.sdk.newapi.NativeData): the ad's fields that
// the app's click handling reads, filled by whoever serves the ad, and the SDK's link openers as plain VIEW intents.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.nativead.click.AdManager;
import app.nativead.click.NativeAdListeners;

public class NativeData {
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
    public AdManager.ProgressCallback progressCallback;

    public NativeData(Context context) {
        this.context = context;
    }

    public void openLaunchUrl(String url) {
        context.startActivity(viewIntent(url));
    }

    public void openWebFallback(String url) {
        context.startActivity(viewIntent(url));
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
    public static class ProgressObserver implements AdManager.DownloadObserver {
        public final NativeData outer;

        public ProgressObserver(NativeData outer) {
            this.outer = outer;
        }
    }
}
