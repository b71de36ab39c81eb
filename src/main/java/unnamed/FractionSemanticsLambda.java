/*
 * Function1 that stores its fixed fraction in the receiver's state under the key "fraction" and
 * returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FractionSemanticsLambda extends Lambda implements Function1 {
    public final float fraction;

    public FractionSemanticsLambda(float f) {
        super(1);
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj) {
        StateHolder3 state = (StateHolder3) obj;
        // A null receiver throws here, before any state is written.
        Intrinsics.checkNotNullParameter(state, "$this$$receiver");
        state.state.set("fraction", this.fraction);
        return Unit.INSTANCE;
    }
}
