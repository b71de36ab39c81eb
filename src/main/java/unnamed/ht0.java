/*
 * Abstract base that takes Runnable blocks through H0 and wraps continuations in n61. m0 and A0
 * form a pair: A0 casts its argument back to n61 and calls o, so it accepts only continuations
 * built by m0. The nested key class a pairs xr0.b.o with ht0$a$a.p.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public abstract class ht0 extends z implements xr0 {
    public static final ht0.a p = new ht0.a();

    @Override
    public final <E extends et0.a> E h(et0.b<E> key) {
        return xr0.a.a(this, key);
    }

    @Override
    public final <T> Continuation<T> m0(Continuation<? super T> continuation) {
        return new n61<>(this, continuation);
    }

    @Override
    public final void A0(Continuation<?> continuation) {
        ((n61) continuation).o();
    }

    @Override
    public final et0 K(et0.b<?> key) {
        return xr0.a.b(this, key);
    }

    public ht0() {
        super(xr0.b.o);
    }

    public abstract void H0(et0 context, Runnable block);

    public void I0(et0 context, Runnable block) {
        H0(context, block);
    }

    public boolean J0(et0 context) {
        // True for every subclass except uk6.
        return !(this instanceof uk6);
    }

    public ht0 K0(int parallelism) {
        // parallelism goes to lx1.p before this is wrapped in cz2.
        lx1.p(parallelism);
        return new cz2(this, parallelism);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + jy0.f(this);
    }

    public static final class a extends a0<xr0, ht0> {
        public a() {
            super(xr0.b.o, ht0$a$a.p);
        }
    }
}
