/*
 * Battery states from BatteryStatusReceiver's relay become BatteryInfo posted to a LiveData that
 * an observer draws while the view lives; the menu button opens a popup whose single item asks for
 * confirmation before SmartChargeCloseListener acts.
 */
package app.ui.smartcharge;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay2.BehaviorRelay;

import app.battery.receiver.BatteryStatusReceiver;
import app.charge.core.main.res.databinding.ChargingScreenBinding;
import app.device.battery.info.model.BatteryInfo;
import io.reactivex.disposables.Disposable;
import net.vuandroidm.mctspark.R;

/**
 * The charging screen: the battery level from the battery state, and a menu to turn smart charge off.
 */
public final class ChargingScreenFragment extends Fragment {
    /**
     * postValue lets the relay emit from any thread; the observer receives the value on the main
     * thread.
     */
    public final MutableLiveData<BatteryInfo> batteryInfo = new MutableLiveData<>();
    private ChargingScreenBinding binding;
    private Disposable stateSubscription;
    public PopupWindow menu;

    public ChargingScreenBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChargingScreenBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so drawing stops with the view even while the fragment
        // lives on.
        batteryInfo.observe(getViewLifecycleOwner(), new BatteryProgressObserver<>(this));
        // A BehaviorRelay hands its latest state to a new subscriber at once, so the level shows
        // without waiting for a new broadcast.
        stateSubscription = ((BehaviorRelay<BatteryStatusReceiver.BatteryState>) BatteryStatusReceiver.stateHandler.getValue())
                .subscribe(state -> batteryInfo.postValue(new BatteryInfo(state.level)));
        binding.chargeMenu.setOnClickListener(v -> showMenu(binding.chargeMenu));
    }

    private void showMenu(ImageView anchor) {
        // Disabled so further taps cannot stack popups; the dismiss listener receives the anchor.
        anchor.setEnabled(false);
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.charge_menu_item, null);
        // Focusable (last argument true), so a touch outside or back closes it and fires the
        // dismiss listener.
        menu = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.setOnDismissListener(new PopupDismissListener(anchor));
        item.setOnClickListener(v -> {
            menu.dismiss();
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.smart_charge_close_confirm)
                    .setPositiveButton(android.R.string.ok, new SmartChargeCloseListener(this))
                    .setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE)
                    .show();
        });
        menu.showAsDropDown(anchor);
    }

    @Override
    public void onDestroyView() {
        // Each new view subscribes again in onViewCreated, so the old subscription is disposed
        // here.
        stateSubscription.dispose();
        super.onDestroyView();
    }
}
