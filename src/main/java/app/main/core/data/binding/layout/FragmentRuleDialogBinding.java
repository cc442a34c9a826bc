/*
 * Inflates the rule dialog layout and keeps its title, content and close views as fields, each
 * found once by id. The constructor is private, so inflate is the only way to get one; no text or
 * listeners are set here.
 */
package app.main.core.data.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.vuandroidm.mctspark.R;

/** Binding of layout fragment_rule_dialog. */
public class FragmentRuleDialogBinding extends ViewDataBinding {
    public final TextView ruleContent, ruleTitle;
    public final View ruleClose;

    private FragmentRuleDialogBinding(View root) {
        super(root);
        ruleContent = root.findViewById(R.id.rule_content);
        ruleTitle = root.findViewById(R.id.rule_title);
        ruleClose = root.findViewById(R.id.rule_close);
    }

    public static FragmentRuleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentRuleDialogBinding(inflater.inflate(R.layout.fragment_rule_dialog, parent, attach));
    }
}
