package app.common.base.core.task.model;

import com.google.gson.annotations.SerializedName;

/** A task of the red-packet page: "video" tasks open the red packet, others pay their reward when done. */
public final class TaskModel {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("reward")
    public float reward;
    @SerializedName("done")
    public boolean done;
}
