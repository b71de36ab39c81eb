/*
 * Fold step that rebuilds a context element by element. It adds a copyForChild copy of each
 * CopyableThreadContextElement and adds each other element unchanged.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class CopyingFolder extends Lambda implements Function2 {
    public static final CopyingFolder INSTANCE = new CopyingFolder();

    public CopyingFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object oo1, Object oo2) {
        CoroutineContext acc = (CoroutineContext) oo1;
        CoroutineContext.Element element = (CoroutineContext.Element) oo2;
        // Folded from EmptyContext, a context holding copyable A and plain B becomes
        // A.copyForChild() plus B.
        if (element instanceof CopyableThreadContextElement) {
            return acc.plus(((CopyableThreadContextElement) element).copyForChild());
        }
        return acc.plus(element);
    }
}
