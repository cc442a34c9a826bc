package app.bat.env;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tz.gg.zz.scenes.bat.PowerChargeScenes", f = "PowerChargeScenes.kt", l = {146, 163, 166, 191}, m = "preformTrigger")
public final class PreformTriggerContinuation extends ContinuationImpl {
    // These fields hold values that must survive a suspension, and label records the point at
    // which to resume.
    public Object event;
    public int label;
    public Object result;
    public Object scene;
    public final PowerChargeScenes scenes;
    public Object trigger;

    public PreformTriggerContinuation(PowerChargeScenes powerChargeScenes, Continuation continuation) {
        super(continuation);
        this.scenes = powerChargeScenes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so preformTrigger continues with
        // this frame instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.scenes.preformTrigger(this);
    }
}
