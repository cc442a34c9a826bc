/*
 * Downloads a file from a URL into the download folder under the app's files directory and reports
 * progress, completion and failure on the main thread. startDownload builds a DownloadState, keys
 * it by a hex form of the URL's hash code in states so getState can find it, and hands download to
 * a new background thread. download streams the body in 8 KB chunks and posts a
 * DownloadingNotifier only when the whole percentage changes. It then posts onDownloadFinished, or
 * onFailed for an IOException. All callbacks go through mainHandler, so they run on the main
 * looper.
 */
package app.nativead.click;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.nativead.TaskExecutors;

/**
 * Downloads an ad's APK over HTTP into the app's files (files/download/), one task per URL, and
 * passes the progress to the listeners held in the task's DownloadState.
 */
public class AdDownloadManager {

    /**
     * Created on the first call to getDownloadManager; that method is synchronized, so concurrent
     * first calls share one instance.
     */
    public static AdDownloadManager downloadManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by taskId. Two downloads of the same URL get the same taskId, so the later put
     * replaces the earlier state.
     */
    public final Map<String, DownloadState> states = new ConcurrentHashMap<>();

    public static synchronized AdDownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new AdDownloadManager();
        }
        return downloadManager;
    }

    /**
     * Null when no download with this id was started.
     */
    public DownloadState getState(String taskId) {
        return states.get(taskId);
    }

    /**
     * The ads pass type 1, an app's APK, the only kind this manager knows.
     */
    public void startDownload(Context context, String url, int type, final DownloadCallback callback) {
        final DownloadState state = new DownloadState();
        state.url = url;
        // For example, a hash code of 255 gives "ff", and a hash code of -1 gives "ffffffff".
        state.taskId = Integer.toHexString(url.hashCode());
        String name = Uri.parse(url).getLastPathSegment();
        // When the URL has no last path segment, the file is named from the task id, for example
        // ff.apk.
        state.fileName = TextUtils.isEmpty(name) ? state.taskId + ".apk" : name;
        state.savePath = new File(new File(context.getFilesDir(), "download"), state.fileName).getPath();
        state.listeners.add(callback);
        states.put(state.taskId, state);
        // Each call starts its own thread named adDownload.
        TaskExecutors.named("adDownload").execute(() -> download(state, callback));
    }

    private void download(final DownloadState state, final DownloadCallback callback) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(state.url).openConnection();
            // If connecting takes more than 10 s, or a read waits more than 60 s, a
            // SocketTimeoutException is thrown. It is an IOException, so it ends in onFailed.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            // Any status other than 200 fails. A 404, for example, reaches onFailed with the
            // message "HTTP 404".
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getContentLength gives -1 when the length is unknown. Progress then stays 0 until it
            // is set to 100 at the end.
            state.totalBytes = conn.getContentLength();
            File file = new File(state.savePath);
            file.getParentFile().mkdirs();
            // try-with-resources closes both streams even when a read or write fails.
            // FileOutputStream overwrites any earlier file at savePath.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // done is a long, so done * 100 does not overflow past about 21 MB. For
                    // example, 500,000 bytes of 1,000,000 gives 50.
                    int progress = state.totalBytes > 0 ? (int) (done * 100 / state.totalBytes) : 0;
                    // Posting only on a change limits a download to about 101 progress posts
                    // instead of one per chunk.
                    if (progress != state.progress) {
                        state.progress = progress;
                        mainHandler.post(new DownloadingNotifier(this, state.taskId, progress));
                    }
                }
            }
            conn.disconnect();
            // This 100 is not posted as progress; the end of the download is signalled only by
            // onDownloadFinished.
            state.progress = 100;
            mainHandler.post(() -> callback.onDownloadFinished(state.savePath, callback));
        } catch (IOException e) {
            mainHandler.post(() -> callback.onFailed(e.getMessage()));
        }
    }

    public interface ProgressCallback {
        void onDownloading(int progress);
    }

    /**
     * Extends ProgressCallback, so one object receives both the progress and the outcome.
     */
    public interface DownloadCallback extends ProgressCallback {
        void onDownloadFinished(String savePath, ProgressCallback listener);

        void onInstalled(String packageName);

        void onFailed(String message);

        void onUninstalled(String packageName);
    }

    /**
     * What follows a running download's progress (the ad's NativeData.ProgressObserver).
     */
    public interface DownloadObserver {
    }
}
