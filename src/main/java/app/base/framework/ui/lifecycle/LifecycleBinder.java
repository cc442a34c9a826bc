/*
 * An observer of the owner's lifecycle feeds a PublishSubject, and every transformer from
 * bindToLifecycle completes its stream when that subject emits.
 */
package app.base.framework.ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Ends a page's Rx streams when the page is destroyed. Create it on the main thread. */
public final class LifecycleBinder {
    /**
     * This emits only ON_DESTROY. PublishSubject does not replay, so a stream bound after
     * destruction never ends through it.
     */
    private final PublishSubject<Lifecycle.Event> destroyed = PublishSubject.create();

    public LifecycleBinder(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(event);
            }
        });
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // takeUntil completes the stream and disposes the upstream on the first destroy event.
        return upstream -> upstream.takeUntil(destroyed);
    }
}
