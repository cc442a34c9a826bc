package app.task.signin.weather.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The red packets waiting to be opened (their amounts come from the balance rule); loadFailed when not loaded. */
public final class RedPackListData {
    @SerializedName("packets")
    public List<String> packets;
    public boolean loadFailed;

    public RedPackListData(List<String> packets) {
        this.packets = packets;
    }

    public void markLoadFailed() {
        this.loadFailed = true;
    }
}
