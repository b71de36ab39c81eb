/*
 * Passes its Function0 straight to pl3's constructor, with null as the second argument.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class LazyStateProvider<T> extends pl3<T> {
    public LazyStateProvider(Function0<? extends T> completionCallback) {
        super(completionCallback, null);
    }
}
