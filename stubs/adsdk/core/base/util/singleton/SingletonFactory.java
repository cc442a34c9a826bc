// Stand-in for the vendor ad SDK (adsdk): one instance per class.
package adsdk.core.base.util.singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SingletonFactory {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public static Object getInstance(Class<?> type) {
        return INSTANCES.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
