package unnamed;

import androidx.lifecycle.Observer;

import com.common.lib.core.util.log.DebugLog;

import app.base.core.util.ToastUtils;

/** Observer of the red-packet page's state (0) and event (1), which it logs, and notices (2), which it shows. */
public final class RedPackStateObserver<T> implements Observer<T> {
    public final int which;

    public RedPackStateObserver(int which) {
        this.which = which;
    }

    @Override
    public void onChanged(T value) {
        if (which == 2 && value != null) {
            ToastUtils.show(String.valueOf(value));
        } else {
            DebugLog.log("redpack " + (which == 0 ? "state " : "event ") + value);
        }
    }
}
