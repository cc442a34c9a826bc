/*
 * Holds the tasks mapped from a task-list response; getItems returns the very list given to the
 * constructor.
 */
package app.task.signin.model;

import java.util.List;

import app.common.base.core.task.model.TaskModel;

/** The tasks the sign-in page lists. */
public final class TaskList {
    private final List<TaskModel> items;

    public TaskList(List<TaskModel> items) {
        this.items = items;
    }

    public List<TaskModel> getItems() {
        return items;
    }
}
