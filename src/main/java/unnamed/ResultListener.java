/*
 * Async result callback with separate handlers for an error and a value, each returning a boolean.
 */
package unnamed;

public interface ResultListener<T> extends AsyncResult<T> {
    boolean onError(Throwable error);

    boolean onValue(T value);
}
