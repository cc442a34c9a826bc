package app.weather.home.support.views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mc.cpyr.mrhtq.ui.home.view.WeatherAwardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the five award entries in fixed order: three red items, then the lottery view, then the
 * phone view.
 */
public final class AwardItemsProvider extends Lambda<Object> implements Function0<Object> {
    public final WeatherAwardView view;

    public AwardItemsProvider(WeatherAwardView weatherAwardView) {
        super(0);
        this.view = weatherAwardView;
    }

    @Override
    public Object invoke() {
        // Only the container layouts are checked. The amount TextViews pass through unchecked.
        ConstraintLayout constraintLayout = this.view.binding.itemRed1;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.itemRed1");
        TextView textView = this.view.binding.itemRedAmount1;
        // The red items use kind 0 and carry their amount TextView.
        AwardItem awardItem = new AwardItem(true, 0, constraintLayout, textView);
        ConstraintLayout constraintLayout2 = this.view.binding.itemRed2;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.itemRed2");
        TextView textView2 = this.view.binding.itemRedAmount2;
        AwardItem awardItem2 = new AwardItem(true, 0, constraintLayout2, textView2);
        ConstraintLayout constraintLayout3 = this.view.binding.itemRed3;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.itemRed3");
        TextView textView3 = this.view.binding.itemRedAmount3;
        AwardItem awardItem3 = new AwardItem(true, 0, constraintLayout3, textView3);
        ConstraintLayout constraintLayout4 = this.view.binding.lotteryView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.lotteryView");
        // The lottery entry (kind 1) and the phone entry (kind 2) have no amount view, so they
        // pass null.
        AwardItem awardItem4 = new AwardItem(true, 1, constraintLayout4, null);
        ConstraintLayout constraintLayout5 = this.view.binding.phoneView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.phoneView");
        return kotlin.collections.CollectionsKt.listOf(awardItem, awardItem2, awardItem3, awardItem4, new AwardItem(true, 2, constraintLayout5, null));
    }
}
