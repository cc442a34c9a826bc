package app.nativead;

import java.util.concurrent.Executor;

/**
 * Runs each task on a new background thread carrying the given name.
 */
public final class TaskExecutors {

    public static Executor named(final String name) {
        return new Executor() {
            @Override
            public void execute(Runnable task) {
                new Thread(task, name).start();
            }
        };
    }
}
