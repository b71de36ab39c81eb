/*
 * Lambda that null-checks its Scope receiver and then ignores it. It returns a new Offset that
 * copies the packed value positionProvider supplies. The provider is asked on every call, so each
 * result reflects the current position.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.common.api.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class MagnifierCenterLambda extends Lambda implements Function1 {
    public final CompletionCallback<Offset> positionProvider;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Scope) obj, "$this$magnifier");
        return new Offset(this.positionProvider.onComplete().packedValue);
    }

    public MagnifierCenterLambda(CompletionCallback<Offset> positionProvider) {
        super(1);
        this.positionProvider = positionProvider;
    }
}
