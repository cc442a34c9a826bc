/*
 * Builds a plain alert dialog for the withdraw route, formatting the two float arguments into the
 * message string and adding an OK button that only closes it. The arguments must be set before the
 * dialog is shown.
 */
package com.mc.cpyr.module_cornucopia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.vuandroidm.mctspark.R;

/**
 * The withdraw dialog: shows the current balance (key_cur_money) and the amount to fill (key_fill_money).
 */
@Route(path = "/cornucopia/fmt/withdraw")
public class CornucopiaWithdrawCashDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were given, while a
        // missing key reads as 0.0f and does not fail.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.withdraw_title)
                .setMessage(getString(R.string.withdraw_message,
                        args.getFloat("key_cur_money"), args.getFloat("key_fill_money")))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
