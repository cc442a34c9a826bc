/*
 * RxJava error consumer that logs the message of a failed week sign-in save through the
 * RedPackViewModel's logger and does nothing else with the error.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

public final class WeekSignInErrorConsumer<T> implements Consumer<Throwable> {
    public final RedPackViewModel view;

    public WeekSignInErrorConsumer(RedPackViewModel view) {
        this.view = view;
    }

    @Override
    public final void accept(Throwable th) {
        RedPackViewModel.logger(view).error("saveWeekSignInModel fail -> " + th.getMessage());
    }
}
