package router.api.core.provider;

/**
 * Creates the target of a route.
 */
public interface RouteProvider<T> {
    T create();
}
