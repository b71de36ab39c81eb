/*
 * Single-method interface whose collect takes a result sink for R and a suspending block from Q to
 * R.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Collectable<Q> {
    <R> void collect(ResultSink<? super R> sink, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
