package app.common.sdk.core.runtime.result;

/**
 * The outcome of a piece of work, published to the page.
 */
public abstract class Result<T> {

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }
    }
}
