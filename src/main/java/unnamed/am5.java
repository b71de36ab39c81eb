/*
 * Each g call runs the stored Callable for one observer. It first hands observer.c the disposable
 * from gg0.p(), then passes the result to observer.d or the thrown error to observer.b. Delivery
 * is skipped once emitter.a() is true.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class am5<T> extends pl5<T> {
    public final Callable<? extends T> o;

    @Override
    public final void g(gm5<? super T> observer) {
        z61 disposable = gg0.p();
        observer.c(disposable);
        xs4 emitter = (xs4) disposable;
        if (emitter.a()) {
            return;
        }
        Object value;
        try {
            value = this.o.call();
            // A null result throws NullPointerException, which the catch below routes like any
            // other error.
            Objects.requireNonNull(value, "The callable returned a null value");
        } catch (Throwable e) {
            fo.f(e);
            if (!emitter.a()) {
                observer.b(e);
            } else {
                j45.b(e);
            }
            return;
        }
        if (!emitter.a()) {
            observer.d((T) value);
        }
    }


    public am5(Callable<? extends T> o) {
        this.o = o;
    }

}
