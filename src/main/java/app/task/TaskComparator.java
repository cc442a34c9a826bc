/*
 * Casts both arguments to Task, so any other element type throws ClassCastException.
 */
package app.task;

import java.util.Comparator;

/**
 * Orders tasks by descending priority.
 */
public final class TaskComparator<T> implements Comparator {
    public static final TaskComparator instance = new TaskComparator<>();

    @Override
    public int compare(Object first, Object second) {
        Task task = (Task) first;
        // Example: priorities 3 and 7 give 7 - 3 = 4, which is positive, so the priority-7 task
        // sorts first.
        return ((Task) second).priority - task.priority;
    }
}
