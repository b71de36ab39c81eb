/*
 * Stands for a closed channel-like object that holds an optional close cause. It answers T and g
 * with itself and answers W and a with the fixed symbol ka.a_4, while R, V and r do nothing. When
 * the cause is null, getCloseCause and getClosedException each build a new exception on every call
 * instead of returning a stored one.
 */
package unnamed;

public final class ChannelClosed<E> extends gc5 implements ur4<E> {
    public final Throwable closeCause;

    public ChannelClosed(Throwable th) {
        this.closeCause = th;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("Closed@");
        sb.append(jy0.f(this));
        sb.append('[');
        sb.append(this.closeCause);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final void R() {
    }

    @Override
    public final Object T() {
        return this;
    }

    @Override
    public final void V(ChannelClosed<?> closed) {
    }

    /**
     * Calls op.d() only when op is non-null, then returns the same symbol that a(obj) returns.
     */
    @Override
    public final n16 W(k43.c op) {
        n16 symbol = ka.a_4;
        if (op != null) {
            op.d();
        }
        return symbol;
    }

    public final Throwable getCloseCause() {
        Throwable th = this.closeCause;
        return th == null ? new yf0() : th;
    }

    public final Throwable getClosedException() {
        Throwable th = this.closeCause;
        return th == null ? new gl4("Channel was closed") : th;
    }

    @Override
    public final n16 a(Object obj) {
        return ka.a_4;
    }

    @Override
    public final Object g() {
        return this;
    }

    @Override
    public final void r(E e) {
    }
}
