/*
 * Checks that the red-packet reward shrinks as saved money grows: it is 1 at first, 0.001 once
 * 19.99 is saved and 0 after 5 more. The total ends at the 24.99 saved.
 */
package app.main.core.common.redpacket.money;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedPacketMoneyManagerTest {
    @Test
    public void packetsShrinkToNothingAtTheThreshold() {
        RedPacketMoneyManager money = RedPacketMoneyManager.getInstance();
        assertEquals(1f, money.getRewardMoney(false), 0f);
        money.saveRewardMoney(19.99f);
        assertEquals(0.001f, money.getRewardMoney(false), 1e-6f);
        money.saveRewardMoney(5f);
        assertEquals(0f, money.getRewardMoney(false), 0f);
        assertEquals(24.99f, money.getTotalMoney(), 1e-4f);
    }
}
