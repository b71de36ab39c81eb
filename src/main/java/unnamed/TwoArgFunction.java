package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (composable content: the composer and the changed flags). */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
