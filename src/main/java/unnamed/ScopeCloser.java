/*
 * Coroutine scope usable as a Closeable: close passes the wrapped context to
 * ScopeCancellation.cancel with no cause, so closing it, for example in try-with-resources,
 * cancels the scope.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import java.io.Closeable;

public final class ScopeCloser implements Closeable, CoroutineScope {

    public final ScopeContext scope;

    public ScopeCloser(ScopeContext context) {

        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.scope = context;

    }


    @Override
    public final void close() {
        ScopeCancellation.cancel(this.scope, null);

    }

    @Override
    public final ScopeContext getContext() {
        return this.scope;
    }
}
