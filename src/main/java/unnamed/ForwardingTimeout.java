/*
 * Wraps another oc6 and forwards each overridden call to it unchanged. The delegate's own results
 * are returned, so a chained call may hand back the delegate rather than this wrapper.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends oc6 {
    /**
     * Public and non-final, so the target can be replaced, and later calls then go to the new
     * delegate.
     */
    public oc6 delegate;

    public ForwardingTimeout(oc6 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final oc6 a() {
        return this.delegate.a();
    }

    @Override
    public final oc6 b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
    }

    @Override
    public final oc6 d(long j) {
        return this.delegate.d(j);
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    @Override
    public final void f() throws IOException {
        this.delegate.f();
    }

    @Override
    public final oc6 g(long duration, TimeUnit unit) {
        // The unit is null-checked here before forwarding, so a null unit fails in this wrapper
        // and not in the delegate.
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this.delegate.g(duration, unit);
    }

    @Override
    public final long h() {
        return this.delegate.h();
    }
}
