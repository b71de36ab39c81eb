package unnamed;
import kotlin.jvm.internal.Intrinsics;

/** Logs errors from the event subscription. */
public final class ErrorLogger extends LambdaBase implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // Prints the error with flag true. Nothing is rethrown.
        ZcExtensionsKt.printIfEnabled(error, true);
        return UnitValue.INSTANCE;
    }

    public ErrorLogger() {
        super(1);
    }

}
