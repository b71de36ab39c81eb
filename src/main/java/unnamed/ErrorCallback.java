/*
 * Turns a two-argument error report, a numeric code and a detail string, into a ResultException
 * holding a ServerEventError and hands it to the optional onError handler.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function2 {
    public final Function1<Throwable, Unit> onError;

    public ErrorCallback(Function1<? super Throwable, Unit> onError) {
        super(2);
        this.onError = (Function1<Throwable, Unit>) onError;
    }

    @Override
    public final Object invoke(Object code, Object details) {
        // code must be a Number and details a String, or the casts throw before the handler is
        // reached.
        int errorCode = ((Number) code).intValue();
        String message = (String) details;
        Function1<Throwable, Unit> callback = this.onError;
        // With no handler the error is dropped; Unit.INSTANCE is returned either way.
        if (callback != null) {
            ErrorCode.ServerEventError serverEventError = new ErrorCode.ServerEventError(errorCode);
            serverEventError.withDetails(message);
            callback.invoke(new ResultException(serverEventError));
        }
        return Unit.INSTANCE;
    }
}
