package com.mc.cpyr.guide;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mc.cpyr.guide.view.MaskView;

import java.util.List;

import app.weather.main.guide.model.GuideComponent;
import app.weather.main.guide.model.GuideConfig;
import app.weather.main.ui.tab.main.GuideCloseListener;
import app.weather.main.ui.tab.main.GuideVisibilityListener;

/**
 * A guide overlay: a mask over the page with a highlighted view and component views. A click on a
 * component dismisses it; a touch of the mask or Back dismisses it only when config.autoDismiss is true.
 */
public final class Guide implements View.OnKeyListener, View.OnTouchListener {

    private final GuideConfig config;

    private Activity activity;

    private List<GuideComponent> components;

    private GuideVisibilityListener visibilityListener;

    private GuideCloseListener closeListener;

    private Object slideListener;

    private MaskView maskView;

    private final View.OnClickListener componentClickListener = view -> dismiss();

    public Guide(GuideConfig config, Activity activity) {
        this.config = config;
        this.activity = activity;
    }

    public GuideConfig getConfig() {
        return config;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<GuideComponent> getComponents() {
        return components;
    }

    public void setComponents(List<GuideComponent> components) {
        this.components = components;
    }

    public GuideVisibilityListener getVisibilityListener() {
        return visibilityListener;
    }

    public void setVisibilityListener(GuideVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public GuideCloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(GuideCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Kept for callers that clear it; this guide does not report slides.
     */
    public Object getSlideListener() {
        return slideListener;
    }

    public void setSlideListener(Object slideListener) {
        this.slideListener = slideListener;
    }

    public MaskView getMaskView() {
        return maskView;
    }

    public void setMaskView(MaskView maskView) {
        this.maskView = maskView;
    }

    public View.OnClickListener getComponentClickListener() {
        return componentClickListener;
    }

    /**
     * Removes the mask, then calls the close and visibility listeners. Does nothing when the mask is not
     * shown.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(maskView);
        if (closeListener != null) {
            closeListener.onClose();
        }
        if (visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && config.autoDismiss) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Consumes every touch of the mask.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
            dismiss();
        }
        return true;
    }
}
