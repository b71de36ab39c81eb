/*
 * Abstract base that forwards M() to the object c() returns, and whose l() ignores its receiver
 * and reads the value through its own M().
 */
package unnamed;

import java.util.Objects;

public abstract class AbstractProperty extends mo3 implements zq2 {
    @Override
    public final br2.a M() {
        rq2 reflected = c();
        // If c() returns this same object, delegating would call M() on itself again, so dt2 is
        // thrown instead.
        if (reflected == this) {
            throw new dt2();
        }
        return ((zq2) (cr2) reflected).M();
    }

    @Override
    public final Object l(Object receiver) {
        return ((lo3) this).M().b();
    }

    public AbstractProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // Without full reflection support the reference stands for itself.
    @Override
    public final rq2 d() {
        Objects.requireNonNull(zs4.a);
        return this;
    }
}
