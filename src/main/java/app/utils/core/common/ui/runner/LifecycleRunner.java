/*
 * Defers main-thread tasks until the owner is started: post() queues onto the main looper, then
 * runs the task, holds it until ON_START, or drops it if the owner is destroyed; onStateChanged
 * flushes or clears the held list.
 */
package app.utils.core.common.ui.runner;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks on the main thread while the owner is started; tasks posted earlier wait for ON_START and
 * are dropped when the owner is destroyed.
 */
public final class LifecycleRunner implements LifecycleEventObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;

    private final List<Runnable> pending = new ArrayList<>();

    public LifecycleRunner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void post(Runnable runnable) {
        // Posting even from the main thread means the task never runs inline inside the caller.
        handler.post(() -> {
            Lifecycle lifecycle = owner.getLifecycle();
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                return;
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                runnable.run();
            } else {
                pending.add(runnable);
                // The observer is removed again when ON_START or ON_DESTROY arrives.
                lifecycle.addObserver(this);
            }
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            source.getLifecycle().removeObserver(this);
            // The list is emptied before the tasks run, so none of them runs twice.
            List<Runnable> tasks = new ArrayList<>(pending);
            pending.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            // Held tasks are dropped unrun; later post() calls see DESTROYED and return without
            // queuing.
            pending.clear();
        }
    }
}
