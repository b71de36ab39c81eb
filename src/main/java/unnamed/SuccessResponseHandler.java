package unnamed;

import kotlin.Unit;

/**
 * Keeps a successful response's body as the request's message and hands the request to its
 * success callback.
 */
public final class SuccessResponseHandler {
    public final ApiRequest2 request;

    public SuccessResponseHandler(ApiRequest2 request) {
        this.request = request;
    }

    public final Object apply(Object body) {
        this.request.message = (String) body;
        this.request.onSuccess.invoke(this.request);
        return Unit.INSTANCE;
    }
}
