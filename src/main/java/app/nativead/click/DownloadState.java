/*
 * Holds the mutable record for one download task: its URL, file, progress, size, state code and
 * registered progress callbacks.
 */
package app.nativead.click;

import java.util.ArrayList;
import java.util.List;

public class DownloadState {
    public String fileName = "";
    public volatile List<AdDownloadManager.ProgressCallback> listeners = new ArrayList<>();
    public int progress = 0;
    public String savePath = "";
    public int state = -1;
    public String taskId = "";
    public int totalBytes = 0;
    public String url = "";
}
