/*
 * Wraps Lottie's asset loading as an RxJava Maybe: each subscription creates an AnimSubscription,
 * hands it to the observer through onSubscribe, then starts loading the composition for anim.name
 * from the app context. The listener attached to the LottieTask forwards a loaded composition as
 * onSuccess or a null result as onError, skipping both once the subscription reports itself
 * disposed.
 */
package app.lottie;

import reactive.stream.core.dispose.DisposableBase;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.LottieComposition;

public final class LottieAnimObservable extends Maybe<LottieComposition> {
    public final LottieAnimData anim;

    public LottieAnimObservable(LottieAnimData anim) {
        Intrinsics.checkNotNullParameter(anim, "anim");
        this.anim = anim;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super LottieComposition> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        AnimSubscription subscription = new AnimSubscription(observer);
        // onSubscribe comes before run so the observer holds the disposable before any result can
        // be delivered, as the Maybe contract requires.
        observer.onSubscribe(subscription);
        subscription.run();
    }


    public final class AnimSubscription extends DisposableBase implements Runnable {
        public final MaybeObserver<? super LottieComposition> observer;
        public LottieTask<LottieComposition> task;
        public final LottieListener<LottieComposition> listener;

        @Override
        public void run() {
            (task = LottieCompositionFactory.fromAsset(app.lock.control.ContextProvider.getContext(), anim.name)).addListener(listener);
        }

        @Override
        public void dispose() {
        }

        public AnimSubscription(MaybeObserver<? super LottieComposition> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
            this.listener = new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    if (result == null) {
                        if (!AnimSubscription.this.isDisposed()) {
                            AnimSubscription.this.observer.onError(new NullPointerException("load null anim"));
                        }
                    } else {
                        if (!AnimSubscription.this.isDisposed()) {
                            AnimSubscription.this.observer.onSuccess(result);
                        }

                        LottieTask<LottieComposition> task = AnimSubscription.this.task;
                        if (task != null) {
                            // Detaching after a successful delivery keeps this listener, which
                            // holds the observer, from staying registered on the task.
                            task.removeListener(this);
                        }

                    }
                }
            };
        }
    }
}
