/*
 * Delays work for a fragment until it is started. post runs a task at once when the lifecycle is
 * at least STARTED, queues it while the fragment is earlier than that, and drops it once the
 * fragment is destroyed. A lifecycle observer runs the queue on each ON_START and empties it on
 * ON_DESTROY.
 */
package app.base.ui.common.core.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/** Runs a fragment's tasks on the main thread while it is started; queued until then, dropped once it is destroyed. */
public final class FragmentTaskRunner {
    private final Fragment fragment;
    private final List<Runnable> pending = new ArrayList<>();

    public FragmentTaskRunner(Fragment fragment) {
        this.fragment = fragment;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                // The list is copied and cleared before the tasks run, so a task that posts again
                // never changes the list being iterated.
                List<Runnable> tasks = new ArrayList<>(pending);
                pending.clear();
                for (Runnable task : tasks) {
                    task.run();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                pending.clear();
            }
        });
    }

    public void post(Runnable task) {
        Lifecycle.State state = fragment.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            task.run();
        } else if (state != Lifecycle.State.DESTROYED) {
            // INITIALIZED and CREATED states end up here; a task posted in DESTROYED is dropped
            // without running.
            pending.add(task);
        }
    }
}
