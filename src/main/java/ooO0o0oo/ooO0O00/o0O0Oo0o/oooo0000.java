package ooO0o0oo.ooO0O00.o0O0Oo0o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Small helpers that the compiler gathered into one class: detach a view, toast from a page. */
public final class oooo0000 {
    public static void oOooO0o0(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void o00oo0o0(Fragment fragment, String text) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
    }
}
