/*
 * Binds the auto-locate dialog layout by looking up its three text views once, at construction.
 * Callers inflate through the static method and then push text in through the setters, which write
 * to the views at once.
 */
package app.weather.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.weather.common.res.R;

/** Binding of layout fragment_auto_gps (the auto-locate dialog): variables title, cityName, cityCode. */
public class FragmentAutoGpsBinding extends ViewDataBinding {
    public final TextView titleTv, cityNameTv, cityCodeTv;

    private FragmentAutoGpsBinding(View root) {
        super(root);
        titleTv = root.findViewById(R.id.title_tv);
        cityNameTv = root.findViewById(R.id.city_name_tv);
        cityCodeTv = root.findViewById(R.id.city_code_tv);
    }

    /**
     * With attach true, LayoutInflater returns the parent rather than the new view, so the new
     * view is taken as the parent's last child.
     */
    public static FragmentAutoGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_auto_gps, parent, attach);
        return new FragmentAutoGpsBinding(attach ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    /**
     * Writes straight to the view; no pending binding or executePendingBindings step is involved.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setCityName(String cityName) {
        cityNameTv.setText(cityName);
    }

    public void setCityCode(String cityCode) {
        cityCodeTv.setText(cityCode);
    }
}
