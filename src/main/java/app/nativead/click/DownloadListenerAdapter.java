/*
 * Forwards download-manager callbacks for one ad to the NativeData it wraps. It updates the ad's
 * packageName, downloadStatus and progressCallback and notifies the ad's downloadListener. Finish,
 * failure and uninstall each set downloadStatus back to 0, and an uninstall reaches the listener
 * as a download failure. Each listener call is skipped when downloadListener is null.
 */
package app.nativead.click;

import android.text.TextUtils;

import com.qapp.appunion.sdk.newapi.NativeData;

public class DownloadListenerAdapter implements AdDownloadManager.DownloadCallback {

    public final NativeData nativeData;

    public DownloadListenerAdapter(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void onDownloadFinished(String savePath, AdDownloadManager.ProgressCallback listener) {
        this.nativeData.downloadStatus = 0;
        this.nativeData.progressCallback = listener;
        if (this.nativeData.downloadListener != null) {
            this.nativeData.downloadListener.onDownloadFinish();
        }
    }

    @Override
    public void onInstalled(String packageName) {
        // An empty package name leaves the previously stored name in place.
        if (!TextUtils.isEmpty(packageName)) {
            this.nativeData.packageName = packageName;
        }
        if (this.nativeData.downloadListener != null) {
            this.nativeData.downloadListener.onInstalled(packageName);
        }
    }

    @Override
    public void onFailed(String message) {
        if (this.nativeData.downloadListener != null) {
            this.nativeData.downloadListener.onDownloadFailed(message);
        }
        this.nativeData.downloadStatus = 0;
    }

    @Override
    public void onDownloading(int progress) {
        if (this.nativeData.downloadListener != null) {
            this.nativeData.downloadListener.onDownloading(progress);
        }
    }

    @Override
    public void onUninstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            this.nativeData.packageName = packageName;
        }
        // Uninstall reuses the failure callback, so listeners see a failed download with a fixed
        // message.
        this.nativeData.downloadStatus = 0;
        if (this.nativeData.downloadListener != null) {
            this.nativeData.downloadListener.onDownloadFailed("App uninstalled");
        }
    }
}
