package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

public final class ErrorReporter implements ExceptionHandler {
    @Override
    public final Object handleException(Throwable exception, Continuation continuation) {
        // Runs the reporting block under Dispatchers.c. A suspension passes through, otherwise
        // Unit is returned.
        Object withContextInternal = BuildersKt.withContextInternal(Dispatchers.c, new ErrorReporter$handleException$2(exception, null), continuation);
        if (withContextInternal == CoroutineState.COROUTINE_SUSPENDED) {
            return withContextInternal;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * context is not kept.
     */
    public ErrorReporter(Context context) {
    }
}
