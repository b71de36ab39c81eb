/*
 * One-argument Kotlin function that turns a restored map into a ViewModelHolder built on the o55
 * given at construction. A null map fails the not-null check.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StateRestorer extends Lambda implements Function1 {
    public final o55 store;

    public StateRestorer(o55 owner) {
        super(1);
        this.store = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "restored");
        return new ViewModelHolder(this.store, map);
    }
}
