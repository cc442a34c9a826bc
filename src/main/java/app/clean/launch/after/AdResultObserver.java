/*
 * Handles ad load results for CleanAfterAdFragment. It logs each result under the fragment's
 * LOG_TAG. It reports only shown and clicked ads to Analytics, and each report carries the scene
 * held in the fragment's shared view model state.
 */
package app.clean.launch.after;

import app.base.core.text.constant.AdTexts;
import adcore.framework.api.function.ResultConsumer;
import adcore.framework.api.common.ad.entity.AdResult;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import app.lib.base.util.LogUtil;
import app.common.lib.util.stat.Analytics;

public final class AdResultObserver<T> implements ResultConsumer {

    public final CleanAfterAdFragment fragment;

    @Override
    public void accept(Object value) {
        // Assumes every value passed in is an AdResult; any other type makes this cast throw
        // ClassCastException.
        AdResult adResult = (AdResult) value;

        LogUtil.INSTANCE.log(CleanAfterAdFragment.LOG_TAG, AdTexts.adResultLabel() + ":" + adResult);

        // 按结果类型上报
        int ordinal = adResult.event.ordinal();
        // SHOW_SUCCESS reports adShownEvent and CLICK reports the decoded event. All other
        // results are only logged.
        if (ordinal != AdEvent.SHOW_SUCCESS.ordinal()) {
            if (ordinal == AdEvent.CLICK.ordinal()) {
                // 运行时解码字符串
                byte[] bytes = {-107, -54, -70, -43, -91, -48, -96, -1, -103, -20, -126, -31, -107, -4, -109, -3,
                        -94, -50, -85, -35, -72, -44, -117, -22, -114, -47, -78, -34, -73, -44, -65};
                // Uses the same backward XOR decoding: each byte is combined with its encoded
                // predecessor before the first byte takes the fixed key.
                for (int i = bytes.length - 1; i >= 1; i--) {
                    bytes[i] ^= bytes[i - 1];
                }
                bytes[0] ^= (byte) 215;
                Analytics.track(new String(bytes, kotlin.text.Charsets.UTF_8),
                        this.fragment.getViewModel().getState().scene);
            }
        } else {
            Analytics.track(AdTexts.adShownEvent(), this.fragment.getViewModel().getState().scene);
        }
    }

    public AdResultObserver(CleanAfterAdFragment fragment) {
        this.fragment = fragment;
    }
}
