package unnamed;

/**
 * Constructors require a message, a cause or both; there is no no-argument form.
 */
public final class ServiceConnectException extends ServiceBindException {
    public ServiceConnectException(String str) {
        super(str);
    }

    public ServiceConnectException(String str, Throwable th) {
        super(str, th);
    }

    public ServiceConnectException(Throwable th) {
        super(th);
    }
}
