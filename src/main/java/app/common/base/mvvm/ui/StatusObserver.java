package app.common.base.mvvm.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

/** Shows a page's status message (its view model's status) as a toast. */
public final class StatusObserver<T> implements Observer<T> {
    public final BaseMvvmActivity activity;

    public StatusObserver(BaseMvvmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T status) {
        if (status != null) {
            Toast.makeText(activity, String.valueOf(status), Toast.LENGTH_SHORT).show();
        }
    }
}
