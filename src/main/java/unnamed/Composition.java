/*
 * Composition contract: set content, check for pending invalidations, dispose, and query whether
 * disposed.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface Composition {
    void dispose();

    boolean isDisposed();

    void setContent(Function2<? super StateHolder, ? super Integer, Unit> function2);

    boolean hasInvalidations();
}
