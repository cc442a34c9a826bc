package app.task.signin.ui;

import oOO0O000.o0o000OO.o0o000OO.oOoo00o0.oO0o000;

import app.weather.model.RedPackMainData;

public final class TaskDataConsumer<T> implements oO0o000 {
    public TaskDataConsumer(ResumeFailCallback viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        RedPackMainData redPackMainData = (RedPackMainData) o;
        // This logs the raw value, so a null payload is logged as "null" before it is replaced.
        ResumeFailCallback.getLogger(this.view).debug(String.valueOf(redPackMainData));

        RedPackMainData redPackMainData2;
        // A null payload becomes a new RedPackMainData with defaults set, so applyRedPackData
        // never receives null.
        if (redPackMainData != null) {
            redPackMainData2 = redPackMainData;
        } else {
            redPackMainData2 = new RedPackMainData();
            redPackMainData2.setDefaults();
        }
        ResumeFailCallback.applyRedPackData(this.view, redPackMainData2);
    }

    public final ResumeFailCallback view;
}
