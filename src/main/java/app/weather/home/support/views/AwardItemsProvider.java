/*
 * Builds the ordered list of award slots for WeatherAwardView from its binding. Each AwardItem
 * pairs a container layout with a type code and an optional amount TextView. The code is 0 for the
 * three itemRed slots, 1 for the lottery view and 2 for the phone view, and every slot is created
 * with true as its first argument.
 */
package app.weather.home.support.views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mc.cpyr.mrhtq.ui.home.view.WeatherAwardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AwardItemsProvider extends Lambda<Object> implements Function0<Object> {
    public final WeatherAwardView view;

    public AwardItemsProvider(WeatherAwardView weatherAwardView) {
        super(0);
        this.view = weatherAwardView;
    }

    @Override
    public Object invoke() {
        ConstraintLayout itemRed1 = this.view.binding.itemRed1;
        Intrinsics.checkNotNullExpressionValue(itemRed1, "binding.itemRed1");
        TextView itemRedAmount1 = this.view.binding.itemRedAmount1;
        // Only the three itemRed slots carry an amount TextView. Those TextViews are passed
        // without the null check that their containers get.
        AwardItem awardItem1 = new AwardItem(true, 0, itemRed1, itemRedAmount1);
        ConstraintLayout itemRed2 = this.view.binding.itemRed2;
        Intrinsics.checkNotNullExpressionValue(itemRed2, "binding.itemRed2");
        TextView itemRedAmount2 = this.view.binding.itemRedAmount2;
        AwardItem awardItem2 = new AwardItem(true, 0, itemRed2, itemRedAmount2);
        ConstraintLayout itemRed3 = this.view.binding.itemRed3;
        Intrinsics.checkNotNullExpressionValue(itemRed3, "binding.itemRed3");
        TextView itemRedAmount3 = this.view.binding.itemRedAmount3;
        AwardItem awardItem3 = new AwardItem(true, 0, itemRed3, itemRedAmount3);
        ConstraintLayout lotteryView = this.view.binding.lotteryView;
        Intrinsics.checkNotNullExpressionValue(lotteryView, "binding.lotteryView");
        // The lottery and phone slots pass null for the amount view, so code reading an
        // AwardItem's TextView must allow for null on types 1 and 2.
        AwardItem awardItem4 = new AwardItem(true, 1, lotteryView, null);
        ConstraintLayout phoneView = this.view.binding.phoneView;
        Intrinsics.checkNotNullExpressionValue(phoneView, "binding.phoneView");
        // The list order is fixed: itemRed1, itemRed2, itemRed3, lotteryView, then phoneView.
        // Position in the list therefore identifies each slot.
        return kotlin.collections.CollectionsKt.listOf(awardItem1, awardItem2, awardItem3, awardItem4, new AwardItem(true, 2, phoneView, null));
    }
}
