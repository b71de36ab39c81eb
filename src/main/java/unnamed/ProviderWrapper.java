/*
 * Zero-argument callback that hands back the UpdateListener it was built with each time onComplete
 * runs.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ProviderWrapper extends Lambda implements CompletionCallback {
    public final UpdateListener provider;

    @Override
    public final Object onComplete() {
        return this.provider;
    }

    public ProviderWrapper(UpdateListener updateListener) {
        super(0);
        this.provider = updateListener;
    }
}
