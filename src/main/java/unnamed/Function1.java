package unnamed;

/**
 * Function of one argument; implementations built on Lambda pass arity 1. It is Kotlin's
 * Function1, so a Kotlin function type takes it.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R invoke(P1 p1);
}
