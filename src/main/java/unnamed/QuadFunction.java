package unnamed;
import kotlin.Function;

/**
 * Function of four arguments returning R, with arguments passed in declared order.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {
   R invoke(P1 p0, P2 p1, P3 p2, P4 p3);
}
