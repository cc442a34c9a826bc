package com.weather.app.feature.ui.redpack.main;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackTaskView;

import app.common.base.core.task.model.TaskModel;
import app.task.signin.ui.RedPackViewModel;
import app.weather.redpacket.dialog.WeatherRedPacketRewardDialog;

/** The task list of the red-packet page: a video task opens the red packet, another is done and paid. */
public final class RedPackTaskComponent {
    public interface Listener {
        void onTaskClick(TaskModel task);
    }

    public RedPackTaskView mView;
    public RedPackViewModel viewModel;
    public FragmentManager fragmentManager;
    public LifecycleOwner lifecycleOwner;
    public final Listener listener = task -> {
        if ("video".equals(task.type)) {
            new WeatherRedPacketRewardDialog().show(fragmentManager, "WeatherRedPacketRewardDialog");
        } else {
            viewModel.completeTask(task);
        }
    };
}
