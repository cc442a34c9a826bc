/*
 * Builds a WXEntryActivity from an Intent whose extras hold an empty SendAuth.Resp and checks that
 * the activity finishes itself once setup has handled that response.
 */
package com.mc.mrhtq.tq.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void handlesTheIntentAndFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        android.os.Bundle resp = new android.os.Bundle();
        // toBundle writes the response's fields into the Bundle, so the extras carry an SDK
        // response instead of being empty.
        new SendAuth.Resp().toBundle(resp);
        intent.putExtras(resp);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
