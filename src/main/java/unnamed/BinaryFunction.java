package unnamed;

import kotlin.jvm.functions.Function2;

/** A Function2 whose body is apply. */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
    R apply(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return apply(p1, p2);
    }
}
