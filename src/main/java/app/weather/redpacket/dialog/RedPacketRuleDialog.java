/*
 * Shows a full-screen rules popup. Its title and three numbered rule paragraphs have the app name
 * inserted from resources. It records a "rules_show" analytics event when it appears. Its close
 * button dismisses it.
 */
package app.weather.redpacket.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.common.lib.util.stat.Analytics;
import app.base.ui.common.core.support.DialogStyles;
import app.base.ui.common.dialog.BaseDialogFragment;
import app.main.core.common.Strings;
import app.main.core.data.binding.layout.FragmentRuleDialogBinding;

public final class RedPacketRuleDialog extends BaseDialogFragment {
    /**
     * Set in createBinding and read in onActivityCreated, which runs after it.
     */
    public FragmentRuleDialogBinding binding;

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false because the dialog framework adds the returned root view itself.
        FragmentRuleDialogBinding inflate = FragmentRuleDialogBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Analytics.trackEvent("rules_show");
        // The app name goes into the third rule, which warns that uninstalling the app ends
        // eligibility for the activity.
        String rules = "1.用户在活动中可以通过完成任务获得向日葵现金和微信零钱，已获得的向日葵现金可以在活动页面进行查看。\n\n2.账户金额累计达到页面显示的门槛后即可全额提现，快去完成任务赚现金吧~\n\n3.活动中途若卸载"
                + getString(Strings.app_name)
                + "APP将会失去继续参与向日葵活动资格，请注意不要卸载。";
        this.binding.ruleContent.setText(rules);
        // The title is the app name followed by the word for "rules".
        this.binding.ruleTitle.setText(getString(Strings.app_name) + "规则");
        this.binding.ruleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Allowing state loss keeps the close button from throwing if it is tapped after
                // the state has been saved.
                RedPacketRuleDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getThemeRes() {
        return DialogStyles.INSTANCE.getFullscreenTheme();
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // Transparent, so only the layout's own background shows.
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
