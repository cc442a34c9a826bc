/*
 * Builds a CleanViewModel for ViewModelProvider and throws IllegalArgumentException when the
 * requested class is neither CleanViewModel nor one of its supertypes.
 */
package app.clean.launch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CleanViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(CleanViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new CleanViewModel();
    }
}
