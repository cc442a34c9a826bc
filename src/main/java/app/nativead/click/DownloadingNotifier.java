package app.nativead.click;

import java.util.List;

public class DownloadingNotifier implements Runnable {

    public final int progress;
    public final AdManager holder;
    public final String taskId;

    public DownloadingNotifier(AdManager holder, String taskId, int progress) {
        this.holder = holder;
        this.taskId = taskId;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public void run() {
        List<AdManager.ProgressCallback> listeners;
        if (this.holder.getState(this.taskId) != null && (listeners = this.holder.getState(this.taskId).listeners) != null) {
            for (AdManager.ProgressCallback listener : listeners) {
                if (listener != null) {
                    listener.onDownloading(this.progress);
                }
            }
        }
    }
}
