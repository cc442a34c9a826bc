/*
 * Handles a click on a native ad view. It first notifies the ad's click listener, then sends click
 * reports, then performs the action chosen by the ad's clickAction code. Reports are sent only
 * while clickReportPending is set. The first report goes to a tracking URL built from the ad id,
 * the project id, the current time and a Base64-encoded landing URL. A second report goes to
 * clickReportUrl when one is present. The actions cover opening or handling the target, launching
 * or downloading an app, a WeChat mini program, a deep link, a lucky-draw page and JSON
 * parameters. All state, such as the pending flag and the download count, lives in the shared
 * NativeData.
 */
package app.nativead.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.libVigame.draw.WbLuckyDrawWeb;
import com.qapp.appunion.sdk.newapi.NativeData;
import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vimedia.core.kinetic.common.param.Utils;

import java.util.Iterator;

import org.json.JSONObject;

public class SceneController implements View.OnClickListener {
    public final NativeData nativeData;

    public SceneController(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void onClick(View v) {
        NativeData nd = this.nativeData;

        // The listener fires on every click, before reporting and whatever the action.
        if (nd.clickListener != null) nd.clickListener.onClick();
        if (nd.clickReportPending) {
            // The flag is cleared first, so later clicks on the same ad send no further reports.
            nd.clickReportPending = false;
            ReportClient client = ReportClient.getInstance();
            String clickUrl = "";
            String projectId = Utils.get_prjid();
            try {
                String source;
                // An empty or null urlList throws here, so neither the backup nor the fallback URL
                // is tried, and clickUrl stays empty.
                if (!TextUtils.isEmpty(nd.urlList.get(0))) {
                    source = Base64Util.encode(nd.urlList.get(0).getBytes());
                } else if (!TextUtils.isEmpty(nd.backupUrl)) {
                    source = Base64Util.encode(nd.backupUrl.getBytes());
                } else if (!TextUtils.isEmpty(nd.fallbackUrl)) {
                    source = Base64Util.encode(nd.fallbackUrl.getBytes());
                } else {
                    source = "";
                }
                // For example, reportUrl "R", adId 42 and project id "P" give
                // "R?id=42&pid=P&t=<millis>&source=<base64>".
                clickUrl = nd.reportUrl + "?id=" + nd.adId + "&pid=" + projectId + "&t=" + System.currentTimeMillis() + "&source=" + source;
            } catch (Exception e) {
                // the click is still reported, with an empty URL
            }
            // This report's result is only logged, through ClickReportCallback.
            client.reportTrack(nd.context, clickUrl, new ClickReportCallback(nd));

            String url = nd.clickReportUrl;
            if (!TextUtils.isEmpty(url)) {
                Log.e(nd.logTag, "url:" + url);
                ReportClient.getInstance().reportTrack(nd.context, url, new ReportTrackCallback(nd));
            }
        }
        switch (nd.clickAction) {
            case 5: // open the target URL
                nd.openLaunchUrl(nd.target);
                break;
            case 4: // handle the target as a parameter
                nd.handleParam(nd.target, nd.appId, false);
                break;
            case 1: // launch the app if installed, otherwise download it
                Context context = nd.context;
                PackageManager packageManager = context.getPackageManager();
                // Collects the package names of all installed packages, so that target can be
                // checked as a package name.
                java.util.List<android.content.pm.PackageInfo> packs = packageManager.getInstalledPackages(0);
                java.util.ArrayList<String> apps = new java.util.ArrayList<String>();
                if (packs != null) {
                    for (int i = 0; i < packs.size(); i++) {
                        apps.add(packs.get(i).packageName);
                    }
                }
                if (apps.contains(nd.target)) {
                    nd.openLaunchUrl(nd.launchUrl);
                } else {
                    // downloadCount grows on each click while the app is missing. Only the first
                    // click starts the download and fires onDownloadStart, and later clicks only
                    // show a short toast.
                    nd.downloadCount++;
                    if (nd.downloadCount == 1) {
                        if (nd.downloadListener != null) nd.downloadListener.onDownloadStart();
                        AdDownloadManager.getDownloadManager()
                                .startDownload(nd.context, nd.appPackage, 1, new DownloadListenerAdapter(nd));
                    } else {
                        Toast.makeText(nd.context, "下载中", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3: // WeChat mini program
                String originalId = nd.appId;
                String path = nd.target;
                String logMessage;
                // Here appId is the WeChat app id passed to createWXAPI, and target is the mini
                // program's user name. If either is empty, the code only logs.
                if (TextUtils.isEmpty(originalId)) {
                    logMessage = "小程序的appId为空";
                } else if (TextUtils.isEmpty(path)) {
                    logMessage = "小程序的原始Id为空";
                } else {
                    try {
                        // Checks at runtime whether the WeChat SDK class is present; if it is
                        // missing, the click only logs and returns.
                        Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                    } catch (Exception exc) {
                        logMessage = "无法打开小程序，没有携带微信启动小程序的代码";
                        Log.i(nd.logTag, logMessage);
                        return;
                    }

                    IWXAPI wxapi = WXAPIFactory.createWXAPI(nd.context, originalId);
                    WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
                    request.userName = path;
                    // Always requests the released build of the mini program.
                    request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    wxapi.sendReq(request);
                    return;
                }
                Log.i(nd.logTag, logMessage);
                break;
            case 2: // open the target as a web page
                nd.openWebFallback(nd.target);
                break;
            case 6: // deep link, falling back to the web page
                // If no activity can handle the URI, startActivity throws, and the catch opens
                // appId as a web page instead.
                try {
                    Log.i(nd.logTag, "deepLink:" + nd.target);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(nd.target);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nd.context.startActivity(intent);
                } catch (Exception e) {
                    nd.openWebFallback(nd.appId);
                }
                break;
            case 7: // lucky draw page
                try {
                    // The presence of this class decides between WbLuckyDrawWeb and the built-in
                    // IconDrawActivity. A missing class, or any failure opening the draw page,
                    // falls into the catch.
                    Class.forName("com.vimedia.game.GameManager");
                    WbLuckyDrawWeb.getInstance(nd.context, nd.target)
                            .openDrawWeb();
                } catch (Exception e2) {
                    Intent intent = new Intent(nd.context, IconDrawActivity.class);
                    intent.putExtra("hashCode", nd.adObject.hashCode() + "");
                    intent.putExtra("openUrl", nd.target);
                    boolean fromActivity = nd.context instanceof Activity;
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!fromActivity) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nd.context.startActivity(intent);
                }
                break;
            case 8: // try each JSON parameter, otherwise open the web page
                String url = nd.target;
                String params = nd.appId;
                if (!TextUtils.isEmpty(params)) {
                    try {
                        params.replace("'", "\"");
                        JSONObject jsonObj = new JSONObject(params);
                        // Each key and its value are passed to handleParam in turn, and the first
                        // call that returns true ends the click.
                        Iterator<String> keys = jsonObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = jsonObj.getString(key);
                            if (nd.handleParam(value, key, true)) {
                                return;
                            }
                        }
                        // If no parameter is handled, or the JSON fails to parse, the target URL
                        // is opened as a web page.
                        nd.openWebFallback(url);
                        return;
                    } catch (Exception e) {
                    }
                }
                nd.openWebFallback(url);
                break;
            default:
                break;
        }
    }
}
