/*
 * Wraps an already inflated city management view, looking up its list, settings button, done
 * button and toolbar by id. The static bind method is the way in; nothing is inflated here.
 */
package app.weather.main.core.databinding.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.main.core.R;

/** Binding of layout fragment_weather_city. */
public class FragmentWeatherCityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView settingBtn;
    public final TextView doneBtn;
    public final Toolbar toolbar;

    /**
     * findViewById returns null for any id the given root lacks, and this is not checked.
     */
    FragmentWeatherCityBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
        settingBtn = root.findViewById(R.id.settingBtn);
        doneBtn = root.findViewById(R.id.doneBtn);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static FragmentWeatherCityBinding bind(View root) {
        return new FragmentWeatherCityBinding(root);
    }
}
