/*
 * Function type with ten parameters and result type R. It declares no invoke method of its own.
 */
package unnamed;
import kotlin.Function;

public interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {
}
