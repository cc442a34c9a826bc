package app.nativead.click;

import com.qapp.appunion.sdk.newapi.NativeData;
import app.common.util.log.LogHelper;

/**
 * Logs the outcome of a track report under the ad's tag. Both callbacks read nativeData.logTag, so
 * nativeData must not be null.
 */
public class ReportTrackCallback implements ReportClient.ReportCallback {

    public final NativeData nativeData;

    public ReportTrackCallback(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void onSuccess(String result) {
        LogHelper.log("Report track success,data:", result,
                nativeData.logTag);
    }

    @Override
    public void onFailed(String msg) {
        LogHelper.log("report track failed,", msg, nativeData.logTag);
    }
}
