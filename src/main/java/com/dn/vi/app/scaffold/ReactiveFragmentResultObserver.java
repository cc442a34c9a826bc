package com.dn.vi.app.scaffold;

/** Receives the result code a dialog page closes with (-1 done, -2 failed). */
public interface ReactiveFragmentResultObserver {
    void onResult(int result);
}
