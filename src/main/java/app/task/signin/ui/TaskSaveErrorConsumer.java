/*
 * An RxJava error consumer that logs a failed task-model save through the RedPackViewModel's
 * logger, with the throwable's message appended to a fixed prefix.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.common.util.log.LogHelper;

public final class TaskSaveErrorConsumer<T> implements Consumer {
    public TaskSaveErrorConsumer(RedPackViewModel viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        RedPackViewModel.logger(this.view).error(
                LogHelper.newBuilder("saveTaskModel fail -> ").append(th.getMessage()).toString());
    }

    public final RedPackViewModel view;
}
