package app.lottie;

import reactive.stream.core.dispose.DisposableBase;
import reactive.stream.core.source.ResumeStep4Parent;
import reactive.stream.core.source.ResumeFailCallback;

import runtime.lang.internal.Checks;

import app.vendor.animation.ResultListener;
import app.vendor.animation.LottieLoader;
import app.vendor.animation.LoadTask;
import app.vendor.animation.SceneEntity;

public final class LottieAnimObservable extends ResumeStep4Parent<SceneEntity> {
    public final LottieAnimData anim;

    public LottieAnimObservable(LottieAnimData anim) {
        Checks.checkParameterNotNull(anim, "anim");
        this.anim = anim;
    }

    @Override
    public void subscribeActual(ResumeFailCallback<? super SceneEntity> observer) {
        Checks.checkParameterNotNull(observer, "observer");
        AnimSubscription subscription = new AnimSubscription(observer);
        observer.onSubscribe(subscription);
        subscription.run();
    }


    public final class AnimSubscription extends DisposableBase implements Runnable {
        public final ResumeFailCallback<? super SceneEntity> observer;
        public LoadTask<SceneEntity> disposable;
        public final ResultListener<SceneEntity> listener;

        @Override
        public void run() {
            LottieLoader.load(app.client.core.common.base.env.holder.ContextHolder.getContext(), anim.name).addListener(listener);
        }

        @Override
        public void dispose() {
        }

        public AnimSubscription(ResumeFailCallback<? super SceneEntity> observer) {
            Checks.checkParameterNotNull(observer, "observer");
            this.observer = observer;
            this.listener = new ResultListener<SceneEntity>() {
                @Override
                public void onResult(SceneEntity result) {
                    if (result == null) {
                        if (!AnimSubscription.this.isDisposed()) {
                            AnimSubscription.this.observer.onError(new NullPointerException("load null anim"));
                        }
                    } else {
                        if (!AnimSubscription.this.isDisposed()) {
                            AnimSubscription.this.observer.onSuccess(result);
                            AnimSubscription.this.observer.onComplete();
                        }

                        LoadTask<SceneEntity> task = AnimSubscription.this.disposable;
                        if (task != null) {
                            task.removeListener(this);
                        }

                    }
                }
            };
        }
    }
}
