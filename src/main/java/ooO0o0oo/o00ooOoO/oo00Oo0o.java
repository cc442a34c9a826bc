package ooO0o0oo.o00ooOoO;

import androidx.lifecycle.MutableLiveData;

/** MutableLiveData under the name the sign-in view model uses: ooOooo is getValue, oooO0000 is setValue. */
public class oo00Oo0o<T> extends MutableLiveData<T> {
    public oo00Oo0o() {
    }

    public oo00Oo0o(T value) {
        super(value);
    }

    public T ooOooo() {
        return getValue();
    }

    public void oooO0000(T value) {
        setValue(value);
    }
}
