package unnamed;

/**
 * Holds a request and its response. Neither value is checked for null.
 */
public final class ServicePair {
    public final Request first;
    public final ApiResponse second;

    public ServicePair(Request request, ApiResponse apiResponse) {
        this.first = request;
        this.second = apiResponse;
    }
}
