/*
 * A one-argument function that sets the captured tag on a SemanticsPropertyReceiver through
 * SemanticsUtilsKt.setTag and returns Unit. A null receiver is rejected by checkNotNullParameter
 * before anything is set.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsTagLambda extends Lambda implements Function1 {
    public final String $tagA;

    public SemanticsTagLambda(String str) {
        super(1);
        this.$tagA = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$fakeSemanticsNode");
        SemanticsUtilsKt.setTag(semanticsPropertyReceiver, this.$tagA);
        return Unit.INSTANCE;
    }
}
