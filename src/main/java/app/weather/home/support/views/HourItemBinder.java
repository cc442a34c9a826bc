/*
 * Multitype item binder for the hourly list. It inflates the given row layout and caches the row's
 * three text views in a holder. Each bind then copies an HourItem's time, weather name and
 * temperature into those views.
 */
package app.weather.home.support.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.weather.main.common.res.R;
import app.weather.main.home.items.HourItem;

/** Binds an hour of the hourly list into the layout it is given (time, weather name, temperature). */
public final class HourItemBinder extends ItemViewBinder<HourItem, HourItemBinder.Holder> {
    private final int layoutId;
    private final int splitLayoutId;
    private final HoursItemFactory owner;

    public HourItemBinder(int layoutId, int splitLayoutId, HoursItemFactory owner) {
        this.layoutId = layoutId;
        this.splitLayoutId = splitLayoutId;
        this.owner = owner;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rows are not attached here because RecyclerView adds them to the parent itself.
        return new Holder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, HourItem item) {
        holder.time.setText(item.time);
        holder.weather.setText(item.weatherName);
        // A degree sign is appended to the stored string, so "23" shows as "23°".
        holder.temperature.setText(item.temperature + "°");
    }

    /**
     * Looks up the three text views once per row, so each later bind only sets text.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView time, weather, temperature;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.hour_time_tv);
            weather = view.findViewById(R.id.hour_weather_tv);
            temperature = view.findViewById(R.id.hour_temp_tv);
        }
    }
}
