/*
 * A one-argument function that, given a CallbackContinuation, starts the presenter through
 * Writer2.DefaultImpls.execute. The continuation is wrapped in a SetAudioOutputContinuation and
 * passed along with the dismissOnFinish flag.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterStartLambda extends Lambda implements Function1 {
    public final Writer2 presenter;
    public final boolean dismissOnFinish;

    @Override
    public final Object invoke(Object object) {
        CallbackContinuation continuation = (CallbackContinuation) object;
        // A null continuation throws a NullPointerException here, before execute is called.
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        Writer2 presenter = this.presenter;
        // The continuation is not resumed here. It reaches the presenter only inside
        // SetAudioOutputContinuation.
        Writer2.DefaultImpls.execute(presenter, this.dismissOnFinish, null, new SetAudioOutputContinuation(presenter, continuation), 2, null);
        return Unit.INSTANCE;
    }

    public PresenterStartLambda(Writer2 writer2, boolean dismissOnFinish) {
        super(1);
        this.presenter = writer2;
        this.dismissOnFinish = dismissOnFinish;
    }
}
