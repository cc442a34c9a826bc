package app.weather.home.support.views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** One entry of the award row; kind 0 is a red packet (with its amount), 1 the lottery, 2 the phone. */
public final class AwardItem {
    public final boolean enabled;
    public final int kind;
    public final ConstraintLayout container;
    public final TextView amount;

    public AwardItem(boolean enabled, int kind, ConstraintLayout container, TextView amount) {
        this.enabled = enabled;
        this.kind = kind;
        this.container = container;
        this.amount = amount;
    }
}
