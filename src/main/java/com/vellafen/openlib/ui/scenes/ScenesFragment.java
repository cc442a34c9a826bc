package com.vellafen.openlib.ui.scenes;

import androidx.fragment.app.Fragment;

import app.scenes.resume.SceneController;

/**
 * The page of a scene; its controller holds the scene and runs its steps.
 */
public class ScenesFragment extends Fragment {
    public final SceneController controller = new SceneController();

    public static SceneController getController(ScenesFragment fragment) {
        return fragment.controller;
    }
}
