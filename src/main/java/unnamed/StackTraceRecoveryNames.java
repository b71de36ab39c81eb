/*
 * Resolves class names once, when the class is initialized. Each lookup is wrapped in a failure
 * value, and a fixed fully qualified name replaces any lookup that throws.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.ResultKt;

public final class StackTraceRecoveryNames {

    public static final String CONTINUATION_IMPL_NAME;

    static {
        Object canonicalName;
        Object c;
        try {
            canonicalName = Class.forName("wv").getCanonicalName();
        } catch (Throwable th) {
            canonicalName = ResultKt.createFailure(th);
        }
        // Any throwable from the lookup, class-not-found included, is captured as a failure and
        // replaced with the fixed name.
        if (Result.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        CONTINUATION_IMPL_NAME = (String) canonicalName;
        try {
            c = StackTraceRecoveryNames.class.getCanonicalName();
        } catch (Throwable th2) {
            c = ResultKt.createFailure(th2);
        }
        if (Result.exceptionOrNull(c) != null) {
            c = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String supportName = (String) c;
    }
}
