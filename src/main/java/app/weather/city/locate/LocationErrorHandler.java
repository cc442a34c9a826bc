/*
 * Handles a failed automatic location lookup in AutoLocateFragment. It shows a toast, opens the
 * "/weather/city/fragment" route, reports result -2 to the fragment's btnObserver if one is set,
 * and then dismisses the fragment.
 */
package app.weather.city.locate;

import android.content.Context;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import app.util.ui.view.PageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AutoLocateFragment fragment;

    public LocationErrorHandler(AutoLocateFragment autoLocateFragment) {
        super(1);
        this.fragment = autoLocateFragment;
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.showToast(this.fragment, "定位失败，请手动指定城市。");
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        PageUtils.navigate(requireContext, "/weather/city/fragment");
        ReactiveFragmentResultObserver reactiveFragmentResultObserver = this.fragment.btnObserver;
        // When no observer is set, no result is reported, but the navigation and the dismissal
        // still happen.
        if (reactiveFragmentResultObserver != null) {
            reactiveFragmentResultObserver.onResult(-2);
        }
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
        // which can happen by the time the error arrives.
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
