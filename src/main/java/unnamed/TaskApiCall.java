package unnamed;
import com.google.android.gms.common.Feature;

import android.os.RemoteException;

/**
 * Encapsulates the computation fragment of a feature-based API call.
 *
 * @param <A> the api that this remote call will run against.
 * @param <ResultT> the type of result that will be returned from this call.
 */
public abstract class TaskApiCall<A extends Api.Client, ResultT> {

    public final Feature[] remoteCalls;
    public final boolean hasFeatures;
    public final int methodKey;

    /**
     * features may be null; that turns off auto-resolve whatever the flag says.
     */
    public TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.remoteCalls = features;
        // True only when features were given and auto-resolve was requested.
        this.hasFeatures = features != null && autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    /**
     * The logic to be run against the api.
     *
     * @param api api to run against
     * @param taskSource representing the results or failures of the api call.
     */
    public abstract void execute(A api, TaskSource<ResultT> taskSource) throws RemoteException;


    /**
     * Holds the settings used to construct a {@link TaskApiCall}.
     * <p> Missing features are auto-resolved by default.
     *
     * @param <A> the api that this remote call will run against.
     * @param <ResultT> the type of result that will be returned from this call.
     */
    public static final class Builder<A extends Api.Client, ResultT> {

        public PlayCoreLogger remoteCall;
        public Feature[] features;
        /**
         * Defaults to true, so missing features are auto-resolved unless a caller turns this off.
         */
        public boolean autoResolveMissingFeatures = true;
    }
}
