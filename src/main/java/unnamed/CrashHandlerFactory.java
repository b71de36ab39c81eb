/*
 * Builds the CrashHandler for crashHandler$delegate around the handler AppDependencies saved at
 * class initialization, not whatever handler is installed when this runs.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashHandlerFactory extends Lambda implements Function0 {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    public CrashHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CrashHandler(AppDependencies.defaultErrorLogger);
    }
}
