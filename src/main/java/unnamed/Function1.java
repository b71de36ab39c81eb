package unnamed;

/**
 * Function of one argument; implementations built on LambdaBase pass arity 1.
 */
public interface Function1<P1, R> extends ActionTarget<R> {
    R invoke(P1 p1);
}
