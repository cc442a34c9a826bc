package app.main.weather.data.source.model;

import java.util.List;

import app.common.base.core.task.model.TaskModel;
import app.weather.model.TaskListResponse;

/** The task list of the red-packet page, as the app's server gives it. */
public final class ForecastList extends TaskListResponse {
    public ForecastList(List<TaskModel> tasks) {
        this.tasks = tasks;
    }

    /** The task every list has: watch the video for a red packet. */
    public void fillDefaults() {
        TaskModel video = new TaskModel();
        video.id = "video";
        video.title = "看视频领红包";
        video.type = "video";
        tasks.add(video);
    }
}
