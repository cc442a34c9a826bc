/*
 * Logs the outcome of a click-report request, success with the server result or failure with the
 * error message, and tags each line with the log tag of the ad data given at construction.
 */
package app.nativead.click;

import com.qapp.appunion.sdk.newapi.NativeData;
import app.common.util.log.LogHelper;

public class ClickReportCallback implements ReportClient.ReportCallback {
    public final NativeData nativeData;

    public ClickReportCallback(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void onSuccess(String result) {
        LogHelper.log("Report click success,data:", result, nativeData.logTag);
    }

    @Override
    public void onFailed(String msg) {
        LogHelper.log("Report click fail,errorMsg=", msg, nativeData.logTag);
    }
}
