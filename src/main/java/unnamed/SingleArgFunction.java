package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument. */
public interface SingleArgFunction<P1, R> extends Function1<P1, R> {
}
