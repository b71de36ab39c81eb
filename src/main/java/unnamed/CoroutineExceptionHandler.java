package unnamed;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element that receives errors; found under Key.INSTANCE.
 */
public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    public void handleError(Throwable th);

    public static final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
