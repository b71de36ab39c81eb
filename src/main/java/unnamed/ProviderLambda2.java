/*
 * Kotlin one-argument lambda that checks its argument is a non-null List and returns the
 * KSerializer captured at construction, whatever the list holds.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlinx.serialization.KSerializer;

public final class ProviderLambda2 extends Lambda implements Function1 {
    public final KSerializer<Object> $result;

    public ProviderLambda2(KSerializer<Object> flow3) {
        super(1);
        this.$result = flow3;
    }

    @Override
    public final Object invoke(Object o) {
        // The list only has to be non-null and castable to List. Its contents are not used.
        Intrinsics.checkNotNullParameter((List) o, "it");
        return this.$result;
    }
}
