package unnamed;

/**
 * Holds a possibly null error handler; the cast widens the accepted handler type to the one
 * stored.
 */
public final class ErrorCallback extends it2 implements e22 {
    public final q12<Throwable, em6> onError;

    public ErrorCallback(q12<? super Throwable, em6> onError) {
        super(2);
        this.onError = (q12<Throwable, em6>) onError;
    }

    @Override
    public final Object m0(Object code, Object details) {
        // The casts assume a Number code and a String message; any other argument types throw
        // ClassCastException.
        int errorCode = ((Number) code).intValue();
        String message = (String) details;
        q12<Throwable, em6> callback = this.onError;
        // With no handler the error is dropped; em6.a is returned either way.
        if (callback != null) {
            ErrorCode.ServerEventError serverEventError = new ErrorCode.ServerEventError(errorCode);
            serverEventError.withDetails(message);
            callback.l(new ResultException(serverEventError));
        }
        return em6.a;
    }
}
