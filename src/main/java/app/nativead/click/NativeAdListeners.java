package app.nativead.click;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.List;

/**
 * A native-ad load result and the listeners that a page sets on the ads it shows.
 */
public class NativeAdListeners {

    public List<NativeData> loadResult;

    public interface LoadListener {
        void loadSuccess(List<NativeData> result);
    }

    public interface ClickListener {
        void onClick();
    }

    public interface DownloadListener {
        void onDownloadStart();

        void onDownloading(int progress);

        void onDownloadFinish();

        void onDownloadFailed(String message);

        void onInstalled(String packageName);
    }
}
