/*
 * Semantics block for a fake semantics node that applies the state's value, read at each call
 * rather than captured once, to the receiver and returns Unit. A null receiver makes
 * checkNotNullParameter throw before anything is applied.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsUpdater extends Lambda implements Function1 {
    public final SemanticsState $state;

    public SemanticsUpdater(SemanticsState semanticsState) {
        super(1);
        this.$state = semanticsState;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$fakeSemanticsNode");
        SemanticsUtilsKt.apply(semanticsPropertyReceiver, this.$state.value);
        return Unit.INSTANCE;
    }
}
