/*
 * Single-method callback that receives one result of type T.
 */
package app.clean.ui.action;

public interface ResultCallback<T> {
    void onResult(T result);
}
