/*
 * RxJava success consumer that ignores the received TaskModel and logs "saveTaskModel suc" through
 * the logger obtained from the RedPackViewModel.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.common.base.core.task.model.TaskModel;

public final class SaveTaskModelConsumer<T> implements Consumer<TaskModel> {
    public final RedPackViewModel view;

    public SaveTaskModelConsumer(RedPackViewModel view) {
        this.view = view;
    }

    @Override
    public final void accept(TaskModel taskModel) {
        RedPackViewModel.logger(view).info("saveTaskModel suc");
    }
}
