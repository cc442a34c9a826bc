/*
 * dispose() sets a single AtomicBoolean and isDisposed() reads it. An override of dispose() that
 * skips the super call leaves isDisposed() false.
 */
package reactive.stream.core.dispose;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

/**
 * A disposable whose dispose() subclasses may replace.
 */
public abstract class DisposableBase implements Disposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public void dispose() {
        disposed.set(true);
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
