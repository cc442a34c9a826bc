/*
 * Shows an unlock page whose container is filled by an ad loaded through AdManager under a given
 * name. Factory.newInstance sets adName and consumer on a new instance; they are read when the
 * view is created and on each ad result. After loading, each ad result event is forwarded to the
 * consumer, and CLICK, CLOSE or ERROR close the page. The close button does the same through
 * CloseClickListener.
 */
package app.unlock.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ads.listener.simple.AdLoadListener;
import app.ads.sdk.core.manager.AdManager;
import adcore.framework.api.common.ad.entity.AdResult;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import app.ads.api.core.ad.session.IAdContainer;
import com.common.lib.kit.screen.unlock.BaseUnlockFragment;
import com.common.lib.kit.screen.unlock.DismissHandler;
import com.common.lib.kit.screen.unlock.UnlockActivity;
import app.widget.kit.view.UiKit;
import com.lockscreen.main.ui.layout.databinding.UlLayoutUnlockTemp1Binding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlock fragment that loads an ad into its container.
 */
public final class UnlockAdFragment extends BaseUnlockFragment {

    /**
     * Shared factory; its constructor argument is ignored, so null is passed.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Empty until newInstance assigns it; onViewCreated passes whatever value it holds to
     * AdManager.
     */
    public String adName = "";
    /**
     * Defaults to NoOpConsumer so events can be forwarded even when no consumer was supplied.
     */
    public ResultConsumer<AdEvent> consumer = NoOpConsumer.INSTANCE;

    /**
     * Closes the page: if the host is an UnlockActivity it is dismissed and nothing else happens;
     * otherwise any other host activity is finished. A detached fragment has no activity, so the
     * call then does nothing.
     */
    public static final void closeFragment(UnlockAdFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        DismissHandler unlockActivity = (UnlockActivity) (!(activity instanceof UnlockActivity) ? null : activity);
        if (unlockActivity != null) {
            unlockActivity.dismiss();
        }
        if (unlockActivity != null) {
            return;
        }
        Activity hostActivity = fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the root is returned unattached.
        UlLayoutUnlockTemp1Binding binding = UlLayoutUnlockTemp1Binding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "UlLayoutUnlockTemp1Bindi\u2026flater, container, false)");
        // The close button gets its listener at inflation, so it works before any ad has loaded.
        binding.closeButton.setOnClickListener(new CloseClickListener(this));
        return binding;
    }

    @Override
    public void onAdReady() {
        // noop
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AdManager adLoader = AdManager.getInstance();
        String adName = this.adName;
        FrameLayout frameLayout = ((UlLayoutUnlockTemp1Binding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        // UiKit wraps the FrameLayout as the IAdContainer the ad is rendered into.
        IAdContainer container = UiKit.wrapView(frameLayout);
        // Passing the view's lifecycle owner means the loader sees this view's lifecycle, which
        // ends at onDestroyView, not the fragment's.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        adLoader.loadAd(adName, container, viewLifecycleOwner, new AdLoadListener(),
                new ResultConsumer() {
                    @Override
                    public void accept(Object o) {
                        AdResult adResult = (AdResult) o;
                        Intrinsics.checkNotNullParameter(adResult, "adResult");
                        // Every event reaches the consumer first, including ones that do not close
                        // the page; for GameEventConsumer only SHOW_SUCCESS, CLICK and CLOSE get
                        // tracked.
                        consumer.accept(adResult.event);
                        // CLICK, CLOSE and ERROR close the page; all others leave it open.
                        switch (adResult.event) {
                            case CLICK:
                            case CLOSE:
                            case ERROR:
                                UnlockAdFragment.closeFragment(UnlockAdFragment.this);
                                return;
                            default:
                                return;
                        }
                    }
                }
        );
    }

    static {
        byte[] bytes = {-20, -126, -18, -127, -30, -119, -56, -84, -8, -99, -16, -128, -79, -9, -123, -28, -125, -18,
                -117, -27, -111};
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
        }
        bytes[0] = ((byte) (bytes[0] ^ 0xB9));
        new String(bytes, kotlin.text.Charsets.UTF_8);
    }


    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * adName and consumer live in fields, not in the arguments Bundle, which stays empty.
         */
        public final UnlockAdFragment newInstance(String adName, ResultConsumer<AdEvent> consumer) {
            Intrinsics.checkNotNullParameter(adName, "adName");
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            Bundle bundle = new Bundle();
            UnlockAdFragment fragment = new UnlockAdFragment();
            fragment.setArguments(bundle);
            fragment.adName = adName;
            fragment.consumer = consumer;
            return fragment;
        }

    }
}
