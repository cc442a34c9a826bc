/*
 * Delivers one progress value to every callback registered under a task ID. It is a Runnable, so
 * the caller chooses the thread it runs on.
 */
package app.nativead.click;

import java.util.List;

public class DownloadingNotifier implements Runnable {

    public final int progress;
    public final AdDownloadManager downloadManager;
    public final String taskId;

    public DownloadingNotifier(AdDownloadManager downloadManager, String taskId, int progress) {
        this.downloadManager = downloadManager;
        this.taskId = taskId;
        this.progress = progress;
    }

    @Override
    public void run() {
        List<AdDownloadManager.ProgressCallback> listeners;
        // Does nothing when the task has no state or its listener list is null, and it skips null
        // entries in the list.
        if (this.downloadManager.getState(this.taskId) != null && (listeners = this.downloadManager.getState(this.taskId).listeners) != null) {
            for (AdDownloadManager.ProgressCallback listener : listeners) {
                if (listener != null) {
                    listener.onDownloading(this.progress);
                }
            }
        }
    }
}
