/*
 * Checks two scene tasks. Each must give its card id, click event and, for the network task, its
 * icon. Its progress page must hold three steps whose suspend blocks each return true under
 * runBlocking. Its Lottie config must load a composition whose end frame, rounded, matches a known
 * count. runsItsSteps holds the step and animation checks that both tasks share.
 */
package app.scenes.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieComposition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.scenes.model.ScenesTask;
import app.lottie.LottieAnimData;
import app.lottie.LottieAnimObservable;
import app.scenes.R;
import app.scenes.manager.scenes.BaseTask;
import app.scenes.model.ProgressPage;
import io.reactivex.observers.TestObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ScenesTasksTest {

    private static void runsItsSteps(BaseTask task, int frames) throws Exception {
        ProgressPage page = task.getProgressPage();
        assertEquals(3, page.getTasks().size());
        for (ScenesTask step : page.getTasks()) {
            // Each block is a suspend function run to completion on the test thread, and it must
            // yield Boolean true.
            assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> step.getBlock().invoke(continuation)));
        }
        // test() subscribes a TestObserver to the loader. The loop polls up to 50 times at 20 ms,
        // idling the main looper so any work posted there can run, until a composition arrives.
        TestObserver<LottieComposition> anim = new LottieAnimObservable(
                new LottieAnimData(task.getLottieConfig().filePath, task.getLottieConfig().dir)).test();
        for (int i = 0; i < 50 && anim.valueCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        anim.assertNoErrors();
        // getEndFrame is a float, so it is rounded before comparing: 151 for the network task and
        // 114 for the WeChat one.
        assertEquals(frames, Math.round(anim.values().get(0).getEndFrame()));
    }

    @Test
    public void networkSpeedTaskGivesItsCardStepsAndAnimation() throws Exception {
        NetworkSpeedTask task = new NetworkSpeedTask();
        assertEquals(6, task.getCardItem().id);
        assertEquals("home_network_click", task.getCardItem().clickEvent);
        // The test does not fix the number inside doneDesc, only the text around it.
        assertTrue(task.getCardItem().doneDesc.matches("网路加速\\d+%以上"));
        assertEquals(R.drawable.scenes_icon_guide_network_speed, task.getIconRes());
        runsItsSteps(task, 151);
    }

    @Test
    public void wechatCleanTaskGivesItsCardStepsAndAnimation() throws Exception {
        WechatCleanTask task = new WechatCleanTask();
        assertEquals(3, task.getCardItem().id);
        assertEquals("home_wechatclean_click", task.getCardItem().clickEvent);
        runsItsSteps(task, 114);
    }
}
