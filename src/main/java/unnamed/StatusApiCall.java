/*
 * Abstract Play services API call bound to ApiDefinitions.API and the given client, whose d method
 * returns the received Status unchanged as its result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusApiCall extends com.google.android.gms.common.api.internal.a {
    public StatusApiCall(ApiClient apiClient) {
        super(ApiDefinitions.API, apiClient);
    }

    @Override
    public final StatusResult2 d(Status status) {
        return status;
    }
}
