/*
 * Rebuilds a vertical list of task rows on each showTasks call. A row shows the title, a reward
 * suffix when the reward is positive, and a done mark. Only rows of unfinished tasks pass their
 * task to the listener when tapped.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.app.feature.ui.redpack.main.RedPackTaskComponent;

import java.util.List;

import app.common.base.core.task.model.TaskModel;
import app.widget.kit.view.UiKit;

/** The red-packet page's task list: one row per task with its reward; a tap on an open task starts it. */
public final class RedPackTaskView extends LinearLayout {
    private RedPackTaskComponent.Listener listener;

    public RedPackTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(RedPackTaskComponent.Listener listener) {
        this.listener = listener;
    }

    public void showTasks(List<TaskModel> tasks) {
        removeAllViews();
        for (TaskModel task : tasks) {
            TextView row = new TextView(getContext());
            // A reward of zero or below adds no reward text, so such a task shows only its title
            // and possibly the done mark.
            row.setText(task.title + (task.reward > 0 ? " +" + UiKit.formatDecimal(task.reward, 3) + "元" : "")
                    + (task.done ? " 已完成" : ""));
            if (!task.done) {
                row.setOnClickListener(v -> listener.onTaskClick(task));
            }
            addView(row);
        }
    }
}
