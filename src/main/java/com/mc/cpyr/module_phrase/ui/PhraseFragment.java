/*
 * Inflates the phrase layout and wires its back and withdraw buttons to one listener class, which
 * is told apart by an index and also receives the fragment.
 */
package com.mc.cpyr.module_phrase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;


/**
 * The phrase page: its top bar's back-to-home button and its withdraw button.
 */
public class PhraseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phrase, container, false);
        // Each listener gets its button's index (0 here, 1 below) and this fragment; what each
        // index does is decided inside PhraseFragmentClickListener.
        view.findViewById(R.id.phrase_back_home).setOnClickListener(new PhraseFragmentClickListener(0, this));
        view.findViewById(R.id.phrase_withdraw).setOnClickListener(new PhraseFragmentClickListener(1, this));
        return view;
    }
}
