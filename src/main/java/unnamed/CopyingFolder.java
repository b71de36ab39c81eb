package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CopyingFolder extends Lambda implements Function2 {
    public static final CopyingFolder INSTANCE = new CopyingFolder();

    public CopyingFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object oo1, Object oo2) {
        CoroutineContext acc = (CoroutineContext) oo1;
        CoroutineContext.Element element = (CoroutineContext.Element) oo2;
        if (element instanceof CopyableElement) {
            return acc.plus(((CopyableElement) element).copyForChild());
        }
        return acc.plus(element);
    }
}
