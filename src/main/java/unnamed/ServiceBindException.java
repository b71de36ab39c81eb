/*
 * An unchecked exception for failures to bind to a service. The no-argument form supplies a
 * default message, and the other constructors pass a message and/or cause through.
 */
package unnamed;

public class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }

    public ServiceBindException(String str) {
        super(str);
    }

    public ServiceBindException(String str, Throwable th) {
        super(str, th);
    }

    public ServiceBindException(Throwable th) {
        super(th);
    }
}
