package app.nativead.click;

import com.qapp.appunion.sdk.newapi.NativeData;
import app.common.util.log.LogHelper;

/**
 * Only logs the outcome of the click report under the ad's log tag; nothing is retried.
 */
public class ClickReportCallback implements ReportClient.ReportCallback {
    public final NativeData nd;

    public ClickReportCallback(NativeData nativeData) {
        this.nd = nativeData;
    }

    @Override
    public void onSuccess(String str) {
        LogHelper.log("Report click success,data:", str, nd.logTag);
    }

    @Override
    public void onFailed(String str) {
        LogHelper.log("Report click fail,errorMsg=", str, nd.logTag);
    }
}
