package app.main.weather.data.source.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.common.base.core.task.model.TaskModel;

/** The task list of the red-packet page, as the app's server gives it. */
public final class ForecastList {
    @SerializedName("tasks")
    public List<TaskModel> tasks;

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
