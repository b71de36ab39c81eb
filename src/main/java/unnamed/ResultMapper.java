/*
 * Provider that adapts another source according to mappingType, either passing its instance
 * through or wrapping the value an InstanceFactory creates.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Provider {
    public final int mappingType;
    public final Provider source;

    public ResultMapper(Provider source, int mappingType) {
        this.mappingType = mappingType;
        this.source = source;
    }

    // 0 returns the provided instance after a null check; any other value wraps the factory's result
    @Override
    public final Object get() {
        switch (mappingType) {
            case 0:
                {
                    ProvidedInstance instance = (ProvidedInstance) source.get();
                    // Throws NullPointerException when the source returned null, so this branch
                    // never yields null.
                    Intrinsics.checkNotNull(instance);
                    return instance;
                }
            default:
                // The source is cast here, so a non-zero type needs an InstanceFactory source or
                // ClassCastException follows.
                return ValueWrapper.wrap(((InstanceFactory) source).create());
        }
    }
}
