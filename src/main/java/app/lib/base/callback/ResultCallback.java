/*
 * Callback that receives a single result, typed only as Object.
 */
package app.lib.base.callback;

public interface ResultCallback {
    void accept(Object result);
}
