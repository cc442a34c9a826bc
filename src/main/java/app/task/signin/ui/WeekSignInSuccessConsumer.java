package app.task.signin.ui;

import oOO0O000.o0o000OO.o0o000OO.oOoo00o0.oO0o000;

import app.core.base.db.entity.SaveResult;

/**
 * Logs a successful week sign-in save. The SaveResult itself is never read.
 */
public final class WeekSignInSuccessConsumer<T> implements oO0o000 {
    public WeekSignInSuccessConsumer(ResumeFailCallback viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        SaveResult saveResult = (SaveResult) o;
        ResumeFailCallback.getLogger(this.view).info("saveWeekSignInModel suc");
    }

    public final ResumeFailCallback view;
}
