/*
 * Unchecked base exception that carries either a message or a cause.
 */
package unnamed;

public abstract class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }
}
