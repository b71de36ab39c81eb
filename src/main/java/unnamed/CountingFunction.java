package unnamed;
import kotlin.Function;

/**
 * ActionTarget that also reports getCount2.
 */
public interface CountingFunction<R> extends Function<R> {
    int getCount2();
}
