/*
 * Hands the owner's loadResult to a load listener when run, reading the field at run time rather
 * than at construction.
 */
package app.nativead.click;

public class LoadSuccessTask implements Runnable {

    public final NativeAdListeners.LoadListener listener;
    public final NativeAdListeners owner;

    public LoadSuccessTask(NativeAdListeners owner, NativeAdListeners.LoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.loadSuccess(this.owner.loadResult);
    }
}
