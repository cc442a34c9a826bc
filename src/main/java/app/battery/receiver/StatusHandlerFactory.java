/*
 * Serves as the initializer for BatteryStatusReceiver's lazy stateHandler. Each invoke builds a
 * new BehaviorRelay seeded with a default state, and the Lazy wrapper keeps the first result.
 */
package app.battery.receiver;

import com.jakewharton.rxrelay2.BehaviorRelay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusHandlerFactory extends Lambda implements Function0 {

    public static final StatusHandlerFactory INSTANCE = new StatusHandlerFactory();

    public StatusHandlerFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    // Initial value: status 1, level 0.
    @Override
    public Object invoke() {
        BatteryStatusReceiver.BatteryState state = new BatteryStatusReceiver.BatteryState(1, 0);
        return BehaviorRelay.createDefault(state);
    }
}
