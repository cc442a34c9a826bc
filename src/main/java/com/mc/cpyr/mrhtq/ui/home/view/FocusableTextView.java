/*
 * A text view that always reports itself as focused.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class FocusableTextView extends AppCompatTextView {
    @Override
    public boolean isFocused() {
        // TextView runs marquee scrolling only while focused or selected, so returning true lets
        // it scroll without real focus.
        return true;
    }

    public FocusableTextView(Context context) {
        super(context, null, 0);
    }

    public FocusableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
