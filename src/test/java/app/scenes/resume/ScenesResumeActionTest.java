/*
 * Tests a scenes fragment's resume steps by calling their invoke methods directly with a hand-made
 * Continuation that records every result it receives. The expected results and the fragment
 * controller's logged lines show how ScenesResumeAction and the step adapters resume the scene. A
 * parcel round trip checks that SceneAdInfo keeps its fields.
 */
package app.scenes.resume;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.vellafen.openlib.ui.scenes.ScenesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class ScenesResumeActionTest {
    private final List<Object> resumed = new ArrayList<>();
    /**
     * resumeWith appends each result instead of resuming a real coroutine, so the order of
     * resumptions can be asserted.
     */
    private final Continuation<Boolean> cont = new Continuation<Boolean>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed.add(result);
        }
    };

    @Test
    public void sceneWithoutAdResumesAtOnce() {
        ScenesFragment fragment = new ScenesFragment();
        // A SceneAdInfo built with no arguments carries no ad. The action then resumes with TRUE
        // at once and logs only the step-2 line.
        fragment.controller.sceneEntity = new SceneEntity(new SceneAdInfo());
        new ScenesResumeAction(fragment).invoke(cont);
        assertEquals(List.of(Boolean.TRUE), resumed);
        assertEquals(List.of("resumedContStep2: 不支持场景2"), fragment.controller.lines);
    }

    @Test
    public void stepAdaptersResumeTheScene() {
        ScenesFragment fragment = new ScenesFragment();
        new ResumeStep4Callback(new ResumeStep4Parent(fragment), cont).invoke(Boolean.FALSE);
        new ResumeWithResultCallback(cont).invoke(Boolean.FALSE);
        // step 4 goes on whatever the ad's result; the plain adapter passes it on
        assertEquals(List.of(Boolean.TRUE, Boolean.FALSE), resumed);
        // Step 4 logs the result it was given, false, although it resumed with TRUE.
        assertEquals(List.of("resumedContStep4: result:false"), fragment.controller.lines);
    }

    @Test
    public void sceneAdInfoKeepsItsValuesThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new SceneAdInfo("Rain", "Take an umbrella", "", "scene_ad", 2, "", 4 | 32).writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 so createFromParcel reads from the start of
        // what was written.
        parcel.setDataPosition(0);
        SceneAdInfo info = (SceneAdInfo) SceneAdInfo.CREATOR.createFromParcel(parcel);
        // Joining the six fields with "|" checks them all in one assertion, including the empty
        // desc and coverUrl.
        assertEquals("Rain|Take an umbrella||scene_ad|2|", String.join("|", info.title, info.content, info.desc,
                info.adName, String.valueOf(info.adCount), info.coverUrl));
    }
}
