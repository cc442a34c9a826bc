package app.task.signin.ui;

import oOO0O000.o0o000OO.o0o000OO.oOoo00o0.oO0o000;

import app.common.util.LogHelper;

/**
 * Logs a failed task save as an error. The throwable is not rethrown, so the failure stops here.
 */
public final class TaskSaveErrorConsumer<T> implements oO0o000 {
    public TaskSaveErrorConsumer(ResumeFailCallback viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        ResumeFailCallback.getLogger(this.view).error(
                LogHelper.builder("saveTaskModel fail -> ").append(th.getMessage()).toString());
    }

    public final ResumeFailCallback view;
}
