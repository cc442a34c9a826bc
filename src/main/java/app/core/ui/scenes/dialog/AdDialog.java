/*
 * Shows one ad inside a DialogFragment and reports its outcome to callers. Factory.newInstance
 * sets the ad key, the event callback and whether the dialog is cancelable. showForResult shows
 * the dialog and returns a stream that gets TRUE and completes when the dialog is dismissed. Once
 * the view exists, onViewCreated starts an AdSession in the dialog's empty FrameLayout and
 * forwards each ad event to the callback. A close or error event dismisses the dialog, which sends
 * the result.
 */
package app.core.ui.scenes.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ad.sdk.base.common.config.model.data.AdData;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.common.ad.entity.type.SessionItem;
import adcore.framework.api.function.ResultConsumer;
import app.ads.api.core.ad.session.IAdContainer;
import com.vellafen.apiimpl.ad.session.AdSession;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A dialog showing one ad through an ad session; it closes with the ad and then emits TRUE.
 */
public final class AdDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();

    public String adKey;
    public ResultConsumer<AdEvent> callback;
    /**
     * A PublishSubject does not replay, so callers must subscribe to the value of showForResult
     * before the dismissal to see TRUE.
     */
    private final PublishSubject<Boolean> result = PublishSubject.create();

    public static final class Factory {
        /** The shape of a Kotlin call with default arguments. */
        public static AdDialog newInstance(Factory factory, String adKey, boolean cancelable, ResultConsumer<AdEvent> callback, int mask) {
            AdDialog dialog = new AdDialog();
            dialog.adKey = adKey;
            dialog.callback = callback;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    public Observable<Boolean> showForResult(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bare FrameLayout is the only view, and it later becomes the parent the ad is shown
        // in.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session is tied to the view lifecycle. The ad key is passed as both of AdData's
        // first two values. The callback runs before the dismiss, so it sees CLOSE or ERROR too.
        AdSession session = new AdSession(new SessionItem(getViewLifecycleOwner()), new AdData(adKey, adKey, "scene"), ad -> {
            if (callback != null) callback.accept(ad.event);
            // dismissAllowingStateLoss lets the close go through even after the activity's state
            // was saved, where a plain dismiss would throw.
            if (ad.event == AdEvent.CLOSE || ad.event == AdEvent.ERROR) dismissAllowingStateLoss();
        });
        session.attachContainer(new IAdContainer() {
            @Override
            public Activity getActivity() {
                return AdDialog.this.getActivity();
            }

            @Override
            public ViewGroup getParent() {
                // The root view from onCreateView, a FrameLayout, so this cast holds.
                return (ViewGroup) view;
            }
        }, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onNext comes before onComplete; once completed, the subject ignores any later dismissal.
        result.onNext(Boolean.TRUE);
        result.onComplete();
    }
}
