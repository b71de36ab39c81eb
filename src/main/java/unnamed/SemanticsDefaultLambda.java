/*
 * Semantics block that adds nothing: it only checks that its SemanticsScope receiver is non-null
 * and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsDefaultLambda extends Lambda implements Function1
{
    public static final SemanticsDefaultLambda INSTANCE;
    
    static {
        // A single stateless instance is shared by every use.
        INSTANCE = new SemanticsDefaultLambda();
    }
    
    public SemanticsDefaultLambda() {
        super(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        Intrinsics.checkNotNullParameter((SemanticsScope)o, "$this$semantics");
        return Unit.INSTANCE;
    }
}
