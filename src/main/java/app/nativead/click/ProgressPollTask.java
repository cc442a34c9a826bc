/*
 * Polls one task's progress on a Timer and relays it to the ad's download listener. Each tick
 * posts a runnable that reads the current progress and reports it. At 100, the runnable instead
 * switches the ad's action text to the install prompt and reports completion.
 */
package app.nativead.click;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. Listener work is posted to the download manager's main handler, and the task
 * cancels itself once progress reaches 100.
 */
public class ProgressPollTask extends TimerTask {
    public final AdDownloadManager.DownloadObserver listener;
    public final String taskId;
    public final AdDownloadManager downloadManager;

    public ProgressPollTask(AdDownloadManager downloadManager, AdDownloadManager.DownloadObserver listener, String taskId) {
        this.downloadManager = downloadManager;
        this.listener = listener;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        this.downloadManager.mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    // Progress is read again on the handler's thread, so it may be newer than the
                    // value the timer thread saw. getState must not return null for this task.
                    int progress = downloadManager.getState(taskId).progress;
                    // The listener must be a NativeData.ProgressObserver, because its outer ad
                    // supplies both the listener and the action text.
                    NativeData.ProgressObserver observer = (NativeData.ProgressObserver) listener;
                    NativeAdListeners.DownloadListener downloadListener = observer.outer.downloadListener;
                    if (downloadListener != null) {
                        if (progress == 100) {
                            observer.outer.actionText = "点击安装";
                            downloadListener.onDownloadFinish();
                            return;
                        }
                        downloadListener.onDownloading(progress);
                    }
                }
            }
        });
        // The check comes after posting, so the tick that sees 100 still queues its finish report
        // before the timer stops.
        if (this.downloadManager.getState(this.taskId).progress == 100) {
            cancel();
        }
    }
}
