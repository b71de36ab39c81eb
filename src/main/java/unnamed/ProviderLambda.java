/*
 * No-argument function wrapping one UpdateListener; every invoke returns that same reference as
 * given to the constructor.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda extends Lambda<Object> implements Function0<Object> {


    public ProviderLambda(UpdateListener updateListener) {
        super(0);
        this.provider = updateListener;
    }

    @Override
    public final Object invoke() {
        return this.provider;
    }

    public final UpdateListener provider;
}
