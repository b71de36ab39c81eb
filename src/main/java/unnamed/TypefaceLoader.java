/*
 * Holds the async typeface cache together with a coroutine scope for loading work. The scope
 * combines one error handler shared by every loader, DefaultContext and a new JobElement. The
 * handler drops any exception that reaches it instead of passing it on.
 */
package unnamed;
import androidx.compose.ui.text.font.AsyncTypefaceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TypefaceLoader {

    public final AsyncTypefaceCache asyncTypefaceCache;

    public CoroutineScope scope;

    public static final IgnoringErrorCallback exceptionHandler;

    public TypefaceLoader(AsyncTypefaceCache asyncTypefaceCache) {
        DefaultContext injectableDispatcher = DefaultContext.INSTANCE;
        Intrinsics.checkNotNullParameter(asyncTypefaceCache, "asyncTypefaceCache");
        this.asyncTypefaceCache = asyncTypefaceCache;
        IgnoringErrorCallback handler = exceptionHandler;
        // Handler and dispatcher are combined first and the JobElement is added last, so each
        // loader's scope carries its own job element.
        this.scope = (CoroutineScope) CoroutineScopeKt.createScope(
                CoroutineContext.Combiner.INSTANCE.combine(handler, injectableDispatcher).plus(new JobElement(null)));
    }

    static {
        exceptionHandler = new IgnoringErrorCallback();
    }

    private static final class IgnoringErrorCallback extends AbstractContextElement implements CoroutineExceptionHandler {

        IgnoringErrorCallback() {
            super(CoroutineExceptionHandler.Key.INSTANCE);
        }

        // Errors from loading typefaces are dropped.
        @Override
        public void handleException(Throwable exception) {
        }
    }
}
