/*
 * Pairs a Request with an okhttp Response in two final fields; neither is null-checked.
 */
package unnamed;
import okhttp3.Response;

public final class ServicePair {
    public final Request first;
    public final Response second;

    public ServicePair(Request request, Response apiResponse) {
        this.first = request;
        this.second = apiResponse;
    }
}
