package unnamed;

import kotlin.jvm.functions.Function1;

/** A Function1 whose body is apply. */
public interface UnaryFunction<P, R> extends Function1<P, R> {
    R apply(P p);

    @Override
    default R invoke(P p) {
        return apply(p);
    }
}
