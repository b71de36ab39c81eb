/*
 * Forwards a client connection failure to a task source by completing it with a Status of code 8
 * and no message; the failure's details are not passed on.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ConnectionFailureForwarder implements ApiClient.ConnectionFailureListener
{
    public final TaskSource taskSource;

    @Override
    public final void onConnectionFailed(final ConnectionResultInfo connectionResult) {
        this.taskSource.setResult(new Status(8, (String)null));
    }

    public ConnectionFailureForwarder(final TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
