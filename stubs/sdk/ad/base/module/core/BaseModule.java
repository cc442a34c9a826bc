// Stand-in for the vendor game/ad SDK (sdk.*): its modules, one instance per class.
package sdk.ad.base.module.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseModule {
    private static final Map<Class<?>, Object> MODULES = new ConcurrentHashMap<>();

    public static Object getInstance(Class<?> type) {
        return MODULES.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
