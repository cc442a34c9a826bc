/*
 * Sends the given data as the "value" query parameter of a POST to the ad-config URL from the app
 * settings, then reads the whole response body. Success requires an HTTP 200 response. The body is
 * then decoded as UTF-8 and passed to the callback's onSuccess through the client's main-thread
 * handler. Any other status code, and any exception, goes to onFailed directly on the thread
 * running the task. The connection is disconnected in every case. Because run() does blocking
 * network I/O, it must be run off the Android main thread.
 */
package app.nativead.click;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.base.common.support.env.config.settings.AppSettings;
import app.common.util.log.LogHelper;

public class ConfigFetchTask implements Runnable {
    public final ReportClient client;
    public final ReportClient.ReportCallback callback;
    public final String data;

    public ConfigFetchTask(ReportClient client, String data, ReportClient.ReportCallback callback) {
        this.client = client;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            int length = data.length();
            Log.i(client.logTag, "Data = " + data);
            // The data is logged in two halves split at length / 2. For example, a length of 7
            // gives a first half of 3 characters and a second half of 4.
            Log.i(client.logTag, "Data1 = " + data.substring(0, length / 2));
            Log.i(client.logTag, "Data2 = " + data.substring(length / 2, length));
            String serverUrl = AppSettings.get().optString("adConfigUrl") + "?value=" + data;
            Log.i(client.logTag, "serverUrl = " + serverUrl);
            URL url = new URL(serverUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 200 is treated as success, so other 2xx codes and redirects that are not
            // followed reach onFailed.
            if (responseCode == 200) {
                BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
                ByteArrayOutputStream byteArr = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies the stream in chunks of up to 1024 bytes until read returns -1 at end of
                // stream.
                while (true) {
                    int readLen = bis.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    byteArr.write(buffer, 0, readLen);
                    byteArr.flush();
                }
                byteArr.close();
                final String response = byteArr.toString("utf-8");
                // 请求成功
                client.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                        LogHelper.appendLog(LogHelper.newBuilder("result="), response, client.logTag);
                    }
                });
            } else {
                // Unlike the success path, this failure callback runs on the calling worker
                // thread.
                callback.onFailed("请求数据失败,网络无响应");
            }
        } catch (Exception e) {
            // If the exception has no message, the text after "msg=" is "null".
            callback.onFailed(LogHelper.newBuilder("请求数据失败,msg=").append(e.getMessage()).toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
