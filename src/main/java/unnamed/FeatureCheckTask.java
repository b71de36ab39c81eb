/*
 * Resolves each feature in the callback map against the client's context and dispatches a failure
 * unless the needed features resolve to 0. On success it completes any pending cleanup, then
 * connects each feature to its callback. Map values are read both as FeatureConfig and as
 * Callbacks.Callback, so each must be both.
 */
package unnamed;
import androidx.work.impl.CleanupCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class FeatureCheckTask extends FeatureCheckBase {
    public final ApiClient client;
    public final Map callbacks;

    @Override
    public final void execute() {
        ServiceIndexCache featureIndexes = new ServiceIndexCache(this.client.features);
        ArrayList<Api.Feature> requiredFeatures = new ArrayList<>();
        ArrayList<Api.Feature> optionalFeatures = new ArrayList<>();
        for (Api.Feature f : (Set<Api.Feature>) this.callbacks.keySet()) {
            // A feature counts as required only if it reports required and its config is not
            // marked optional; every other feature goes to the optional list.
            if (f.isRequired() && !((FeatureConfig) this.callbacks.get(f)).optional) {
                requiredFeatures.add(f);
            } else {
                optionalFeatures.add(f);
            }
        }
        // Starting at -1 means an empty map skips both loops and ends in the failure path.
        // Required results stop at the first nonzero value: 0 then 2 gives 2, which leads to a
        // failure. Optional results stop at the first 0; if none is 0, the last value stands.
        int result = -1;
        if (requiredFeatures.isEmpty()) {
            // Without required features, the first optional one that resolves is enough
            for (Api.Feature f : optionalFeatures) {
                result = featureIndexes.resolveIndex(this.client.context, f);
                if (result == 0) break;
            }
        } else {
            for (Api.Feature f : requiredFeatures) {
                result = featureIndexes.resolveIndex(this.client.context, f);
                if (result != 0) break;
            }
        }
        if (result != 0) {
            FailureResult failure = new FailureResult(result, null, null);
            ApiClient apiClient = this.client;
            apiClient.dispatcher.execute(new FailureAction(this, apiClient, failure));
            return;
        }
        ApiClient apiClient2 = this.client;
        if (apiClient2.needsCleanup) {
            CleanupCallback cleanupCallback = apiClient2.cleanup;
            if (cleanupCallback != null) {
                cleanupCallback.complete();
            }
        }
        // A required feature that does not resolve to 0 is forwarded through the dispatcher
        // instead of connected. This can reach a required feature the first check skipped, such as
        // one whose config is marked optional.
        for (Api.Feature feature : (Set<Api.Feature>) this.callbacks.keySet()) {
            Callbacks.Callback cb2 = (Callbacks.Callback) this.callbacks.get(feature);
            if (feature.isRequired() && featureIndexes.resolveIndex(this.client.context, feature) != 0) {
                ApiClient apiClient3 = this.client;
                apiClient3.dispatcher.execute(new ForwardingAction(apiClient3, cb2));
            } else {
                feature.connect(cb2);
            }
        }
    }

    public FeatureCheckTask(ApiClient apiClient, Map map) {
        super(apiClient);
        this.client = apiClient;
        this.callbacks = map;
    }
}
