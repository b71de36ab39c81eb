/*
 * Fold step for CoroutineContext.fold that ORs the running Boolean with whether the current
 * element is a CopyableThreadContextElement. Folded from FALSE, it gives true when any element is
 * copyable.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ContainsCopyableFolder extends Lambda implements Function2 {
    public static final ContainsCopyableFolder INSTANCE = new ContainsCopyableFolder();

    public ContainsCopyableFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object oo1, Object oo2) {
        boolean acc = ((Boolean) oo1).booleanValue();
        CoroutineContext.Element element = (CoroutineContext.Element) oo2;
        // Once the accumulator is true it stays true for the remaining elements.
        return Boolean.valueOf(acc || (element instanceof CopyableThreadContextElement));
    }

}
