/*
 * Tests that build the OrderDetail activity and check the charging screen it hosts. The screen is
 * in RemoveLockScreenView's attached set from setup until destroy. A battery broadcast drives both
 * the percent text and the Lottie frame. The menu stays disabled until its popup item is clicked
 * and a short delay passes, and the popup opens a turn-off dialog whose negative button keeps the
 * activity open. A second test swaps in the empty-content fragment. tearDown resets the static
 * BatteryStatusReceiver level, because that state outlives each activity.
 */
package app.ui.smartcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qq.z.order.OrderDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.battery.receiver.BatteryStatusReceiver;
import lockscreen.core.view.RemoveLockScreenView;
import net.vuandroidm.mctspark.R;

@RunWith(RobolectricTestRunner.class)
public class SmartChargeTest {

    @After
    public void tearDown() {
        BatteryStatusReceiver.batteryState.level = 0;
    }

    @Test
    public void chargeScreenShowsTheLevelAndItsMenuOpensTheTurnOffDialog() {
        ActivityController<OrderDetail> controller = Robolectric.buildActivity(OrderDetail.class).setup();
        OrderDetail screen = controller.get();
        assertTrue(RemoveLockScreenView.getInstance().attached.contains(screen));
        // The level-42 broadcast is only handled once the main looper is idled on the next line.
        screen.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        shadowOf(Looper.getMainLooper()).idle();
        TextView percent = screen.findViewById(R.id.battery_percent);
        assertEquals("42%", percent.getText().toString());
        assertEquals(View.VISIBLE, percent.getVisibility());
        LottieAnimationView progress = screen.findViewById(R.id.battery_progress);
        // The Lottie composition loads asynchronously, so this gives it up to 40 × 50 ms = 2 s of
        // looper time.
        for (int i = 0; i < 40 && progress.getComposition() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The expected frame maps the level onto 58 frames with integer division: 42 × 58 / 100 =
        // 2436 / 100 = 24.
        assertEquals(42 * 58 / 100, (int) progress.getFrame()); // the placeholder animation is loaded and at the level

        View menu = screen.findViewById(R.id.charge_menu);
        // The first click disables the menu, which blocks a second open before the popup is
        // handled.
        menu.performClick();
        assertFalse(menu.isEnabled());
        ChargingScreenFragment charge = (ChargingScreenFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Clicking the popup content opens the dialog, and 250 ms of looper time is needed before
        // the menu is enabled again.
        charge.menu.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(menu.isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        controller.destroy();
        assertFalse(RemoveLockScreenView.getInstance().attached.contains(screen));
    }

    @Test
    public void emptyContentTaskSwapsInTheEmptyScreen() {
        OrderDetail screen = Robolectric.buildActivity(OrderDetail.class).setup().get();
        // The task runs directly on the test thread, and idling the looper lets its fragment
        // transaction commit so the fragment can be found by tag.
        new EmptyContentTask(screen).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("EmptyContentScreenFragment"));
    }
}
