/*
 * Subclass of TCAZz whose only change is isShowWhenLocked returning false.
 */
package app.ui.smartcharge;

import com.qq.x.t.TCAZz;

public class SceneController extends TCAZz {

    @Override
    public boolean isShowWhenLocked() {
        return false;
    }
}
