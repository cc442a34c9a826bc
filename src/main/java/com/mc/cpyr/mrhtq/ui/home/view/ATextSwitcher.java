/*
 * A text switcher whose two child views come from a shared text view factory, and which holds a
 * handler that callers may set and read.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import app.weather.home.support.views.SwitcherTextViewFactory;

public final class ATextSwitcher extends TextSwitcher {


    public Handler handle;


    public ATextSwitcher(Context context) {
        this(context, null);
    }

    public ATextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher.setFactory builds both children at once, so the factory is given this
        // switcher before any text is shown.
        setFactory(new SwitcherTextViewFactory(this));
    }


    public final Handler getHandle() {
        return handle;
    }

    public final void setHandle(Handler value) {
        handle = value;
    }

    public final void setStop(boolean value) {

    }


}
