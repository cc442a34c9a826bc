/*
 * Single-method callback; an ad session passes each AdResult through it.
 */
package adcore.framework.api.function;

public interface ResultConsumer<T> {
    void accept(T t);
}
