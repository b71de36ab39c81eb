/*
 * Zero-argument function that builds an sw2. It creates a fresh nx2, runs on it the function taken
 * from builderProvider, then passes the nx2's b, the value of optionsProvider, the nx2's c list
 * and config to sw2. A null c list becomes an empty list.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProviderBuildAction extends Lambda implements Function0 {
    public final dt5<Function1<jx2, Unit>> builderProvider;
    public final kv2 config;
    public final dt5<oi2> optionsProvider;

    @Override
    public final Object invoke() {
        nx2 scope = new nx2();
        this.builderProvider.getValue().invoke(scope);
        List list;
        return new sw2(scope.b, this.optionsProvider.getValue(), (list = scope.c) == null ? EmptyList.o : list, this.config);
    }

    public ProviderBuildAction(dt5<? extends Function1<? super jx2, Unit>> builderProvider, dt5<oi2> optionsProvider, kv2 config) {
        super(0);
        this.builderProvider = (dt5<Function1<jx2, Unit>>) (dt5) builderProvider;
        this.optionsProvider = optionsProvider;
        this.config = config;
    }
}
