/*
 * Inflates the red-pack fragment layout and exposes its task view, main view, action button and
 * scroll view as fields, found once by id.
 */
package com.weather.app.binding.redpack.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackMainView;
import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackTaskView;

import net.vuandroidm.mctspark.R;

/** Binding of layout fragment_redpack. */
public class FragmentRedpackBinding extends ViewDataBinding {
    public final RedPackTaskView taskView;
    public final RedPackMainView mainView;
    public final View actionButton;
    public final ScrollView scrollView;

    private FragmentRedpackBinding(View root) {
        super(root);
        taskView = root.findViewById(R.id.task_view);
        mainView = root.findViewById(R.id.main_view);
        actionButton = root.findViewById(R.id.action_button);
        scrollView = root.findViewById(R.id.scroll_view);
    }

    public static FragmentRedpackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // inflate returns the layout's root when attach is false but parent when it is true, so
        // the ids are searched from whichever view it returns.
        return new FragmentRedpackBinding(inflater.inflate(R.layout.fragment_redpack, parent, attach));
    }
}
