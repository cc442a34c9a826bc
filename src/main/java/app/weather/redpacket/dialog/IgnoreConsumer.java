package app.weather.redpacket.dialog;

import adcore.framework.api.function.ResultConsumer;

public final class IgnoreConsumer<T> implements ResultConsumer {
    /**
     * One shared instance serves every load call, because the consumer holds no state.
     */
    public static final IgnoreConsumer INSTANCE = new IgnoreConsumer<>();

    @Override
    public void accept(Object o) {
        // The load result is not used.
    }
}
