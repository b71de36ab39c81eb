/*
 * A one-argument function that hands each Throwable to ZcExtensionsKt.printIfEnabled, together
 * with the fatal flag given when it was built.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExceptionHandlerLambda extends Lambda implements Function1 {
    public final boolean fatal;

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable)object;
        // A null argument stops here with a NullPointerException naming "it", before
        // printIfEnabled is reached.
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        ZcExtensionsKt.printIfEnabled(throwable, this.fatal);
        return Unit.INSTANCE;
    }

    public ExceptionHandlerLambda(boolean fatal) {
        super(1);
        this.fatal = fatal;
    }
}
