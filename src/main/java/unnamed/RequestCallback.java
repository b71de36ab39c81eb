package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** A transaction's failure (its server ACK never came, or came with an error) goes to the request's onError. */
public final class RequestCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Throwable, Unit> {
    public final ApiRequest request;

    public RequestCallback(ApiRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        this.request.onError.invoke(throwable);
        return Unit.INSTANCE;
    }
}
