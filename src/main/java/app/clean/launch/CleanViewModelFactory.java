package app.clean.launch;

import ooO0o0oo.o00ooOoO.o0OoOoo_2;
import ooO0o0oo.o00ooOoO.oo00oooo_2;

public final class CleanViewModelFactory implements oo00oooo_2.ooooOo {

    @Override
    public <T extends o0OoOoo_2> T o0o000OO(Class<T> modelClass) {
        // Accepts only CleanViewModel or a supertype of it. Any other class throws.
        if (!modelClass.isAssignableFrom(CleanViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new CleanViewModel();
    }
}
