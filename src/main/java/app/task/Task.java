/*
 * Describes a named unit of work with a priority, a count starting at 1, an optional Runnable and
 * a unique id from a shared counter. Equality and hashing use only label and priority, so tasks
 * with different ids or runnables are equal when those two match. toString adds the id and hash
 * for logging.
 */
package app.task;

import java.util.concurrent.atomic.AtomicInteger;

import app.common.util.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Task {

    /**
     * Shared by all tasks; getAndIncrement hands out ids 1, 2, 3 in creation order, even across
     * threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);
    public final String label;
    public final int priority;
    public final int taskId;
    public int count;
    public java.lang.Runnable runnable;

    public Task(String name, int priority) {
        this.label = name;
        this.priority = priority;
        this.count = 1;
        this.taskId = idCounter.getAndIncrement();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Task && Intrinsics.areEqual(this.label, ((Task) obj).label) &&
                    this.priority == ((Task) obj).priority) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = this.label;
        // Example: a null label with priority 5 gives 0 * 31 + 5 = 5. This agrees with equals,
        // since both use only label and priority.
        return (str != null ? str.hashCode() : 0) * 31 + this.priority;
    }

    @Override
    public String toString() {
        return LogHelper.newBuilder("{")
                .append(this.label)
                .append(':')
                .append(this.priority)
                .append(":taskId=：")
                .append(this.taskId)
                .append(':')
                .append(this.hashCode())
                .append('}')
                .toString();
    }
}
