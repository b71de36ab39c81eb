package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments, as composable content is called: its scope or receiver, the composer and the changed flags. */
public interface ComposableFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
