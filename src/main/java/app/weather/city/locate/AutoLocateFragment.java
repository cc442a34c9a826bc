package app.weather.city.locate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dn.vi.app.scaffold.BtnInterfaceObserver;

import app.base.framework.ui.dialog.BaseDialogFragment;
import app.base.framework.ui.lifecycle.LifecycleBinder;
import app.weather.common.data.city.CityManager;
import app.weather.common.res.R;
import app.weather.common.res.databinding.FragmentAutoGpsBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import oOO0O000.o0o000OO.o0o000OO.ooooOo.ooO0oO0o_2;

/**
 * Full-screen dialog that locates the city once the activity exists. It hands the result to
 * CitySelectedHandler or the error to LocationErrorHandler.
 */
public final class AutoLocateFragment extends BaseDialogFragment {
    /**
     * May stay null. CitySelectedHandler checks it before reporting a result.
     */
    public BtnInterfaceObserver btnObserver;
    public FragmentAutoGpsBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CityManager cityManager = CityManager.INSTANCE;
        Context requireContext = this.requireContext();
        // Locate the city, bound to this fragment's lifecycle, and deliver the result on the main thread.
        ooO0oO0o_2 location = cityManager.rxLocation(requireContext)
                .ooooOo(((LifecycleBinder) lifecycleBinder.getValue()).bindToLifecycle())
                .ooO0oO0o(AndroidSchedulers.mainThread());
        oOO0O000.o0o000OO.o0o000OO.ooO0oO0o.o0o000OO.ooO0oO0o(location, new LocationErrorHandler(this), null, new CitySelectedHandler(this), 2);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAutoGpsBinding inflate = FragmentAutoGpsBinding.inflate(inflater, container, false);
        // Null until createContentView runs.
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, or the full-screen style is not
        // applied.
        this.setStyle(0, R.style.DialogFullScreen);
    }

}
