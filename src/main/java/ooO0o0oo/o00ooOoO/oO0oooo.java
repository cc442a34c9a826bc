package ooO0o0oo.o00ooOoO;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** MediatorLiveData under the name the sign-in view model uses: ooOOOo0 is addSource. */
public class oO0oooo<T> extends MediatorLiveData<T> {
    public <S> void ooOOOo0(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
