/*
 * An RxJava consumer for a successful week sign-in save, which logs a fixed info message through
 * the RedPackViewModel's logger.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.core.base.db.entity.SaveResult;

public final class WeekSignInSuccessConsumer<T> implements Consumer {
    public WeekSignInSuccessConsumer(RedPackViewModel viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The SaveResult is cast but not read; only the fixed message is logged.
        SaveResult saveResult = (SaveResult) o;
        RedPackViewModel.logger(this.view).info("saveWeekSignInModel suc");
    }

    public final RedPackViewModel view;
}
