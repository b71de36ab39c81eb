package unnamed;
import kotlin.Function;

/**
 * Function of one argument; implementations built on LambdaBase pass arity 1.
 */
public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
