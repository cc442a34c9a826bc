package app.task.signin.model;

import java.util.List;

import app.common.base.core.task.model.TaskModel;

/** What the sign-in page shows: its tasks. copy() gives a new state of the same values, so observers see a change. */
public final class SignInPageState {
    private List<TaskModel> items;

    public void setItems(List<TaskModel> items) {
        this.items = items;
    }

    public SignInPageState copy() {
        SignInPageState state = new SignInPageState();
        state.items = items;
        return state;
    }
}
