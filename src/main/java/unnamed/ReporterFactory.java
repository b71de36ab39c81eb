/*
 * Zero-argument function that builds a new ErrorReporter from the CrashConsentPopup context on
 * each invoke; AppticsStorage wraps it in a LazyValue.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReporterFactory extends Lambda implements Function0 {
    public static final ReporterFactory INSTANCE = new ReporterFactory();

    public ReporterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ErrorReporter(CrashConsentPopup.INSTANCE.getContext());
    }
}
