/*
 * Sends tracking reports by POSTing to a URL on a background executor and returns the response
 * body through a ReportCallback. reportTrack checks connectivity first. A worker thread then reads
 * the whole body on a 200 response and posts onSuccess to mainHandler. Failure callbacks are not
 * posted: they run on the calling thread when the network is down and on the worker thread
 * otherwise. The single instance is created lazily on first use.
 */
package app.nativead.click;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.util.log.LogHelper;
import app.nativead.TaskExecutors;

public class ReportClient {

    public static ReportClient instance;
    public String logTag = "NimbusNativeAd";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance, so the
     * first getInstance call decides which thread receives onSuccess.
     */
    public Handler mainHandler = new Handler();

    public static ReportClient getInstance() {
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    public void reportTrack(Context ctx, String url, ReportCallback callback) {
        // A null context or no active network counts as unavailable, and the call fails before any
        // worker task starts.
        if (!isNetworkAvailable(ctx)) {
            callback.onFailed("网络不可用");
            return;
        }
        Log.e(this.logTag, "report2Server url:" + url);
        TaskExecutors.named("report2Server").execute(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    // Waits up to 10 seconds to connect and 60 seconds for each read; the request
                    // sends no body.
                    conn.setConnectTimeout(1000 * 10);
                    conn.setReadTimeout(1000 * 60);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, is reported as a failure.
                    if (conn.getResponseCode() == 200) {
                        BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int len = in.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            baos.write(buffer, 0, len);
                            baos.flush();
                        }
                        baos.close();
                        // The body is collected as raw bytes and decoded as UTF-8 only once the
                        // stream ends, so multi-byte characters split across reads stay intact.
                        final String result = baos.toString("utf-8");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                                LogHelper.appendLog(LogHelper.newBuilder("result="), result, logTag);
                            }
                        });
                    } else {
                        callback.onFailed("上报失败,网络无响应");
                    }
                } catch (Exception e) {
                    callback.onFailed(LogHelper.newBuilder("上报失败,msg=").append(e.getMessage()).toString());
                } finally {
                    if (conn != null) {
                        // Disconnect runs on success, failure and exception alike.
                        conn.disconnect();
                    }
                }
            }
        });
    }

    public final boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
            return false;
        }
        return false;
    }

    public interface ReportCallback {
        void onFailed(String msg);

        void onSuccess(String result);
    }
}
