/*
 * A one-argument failure function. It requires a non-null throwable, reports it through
 * ZcExtensionsKt.reportError with the flag true, then forwards the same throwable to the wrapped
 * failure callback and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeOnErrorCallback extends Lambda implements Function1 {
    
    public final /* synthetic */ Function1<Throwable, Unit> $apiFailureCallback;
    
    public ResumeOnErrorCallback(Function1<? super Throwable, Unit> function1) {
        super(1);
        this.$apiFailureCallback = (Function1<Throwable, Unit>) function1;
    }
    
    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ZcExtensionsKt.reportError(it, true);
        this.$apiFailureCallback.invoke(it);
        return Unit.INSTANCE;
    }
}
