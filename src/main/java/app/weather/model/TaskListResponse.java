package app.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.common.base.core.task.model.TaskModel;

/** The app server's task list (part "tasks"); the red-packet tab loads it as a ForecastList. */
public class TaskListResponse {
    @SerializedName("tasks")
    public List<TaskModel> tasks;
}
