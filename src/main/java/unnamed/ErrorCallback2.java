package unnamed;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element that receives errors; found under ErrorCallbackCreator.INSTANCE.
 */
public interface ErrorCallback2 extends CoroutineContext.Element {
    public void handleError(Throwable th);

    public static final class ErrorCallbackCreator implements CoroutineContext.Key<ErrorCallback2> {
        public static final ErrorCallbackCreator INSTANCE = new ErrorCallbackCreator();
    }
}
