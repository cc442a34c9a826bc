/*
 * Fragment whose view is a bare View built from the inflater's context, so it shows nothing over
 * the area it fills.
 */
package app.charge.core.main.feature.empty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * An empty screen that covers the content.
 */
public final class EmptyContentScreenFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not used and no layout is inflated.
        return new View(inflater.getContext());
    }
}
