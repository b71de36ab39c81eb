package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument composable lambda that calls the wrapped content with the two
 * float values held by the captured {@link wp6}.
 */
public final class ComposableContentLambda extends Lambda implements Function2 {
    public final i22<Float, Float, hm0, Integer, Unit> content;
    public final wp6 state;

    public ComposableContentLambda(i22<? super Float, ? super Float, ? super hm0, ? super Integer, Unit> content, wp6 state) {
        // Arity 2 matches m0's two parameters.
        super(2);
        this.content = (i22<Float, Float, hm0, Integer, Unit>) content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object handler, Object extra) {
        hm0 ch = (hm0) handler;
        // For example, n = 6 gives 6 & 11 = 2, so the call may skip. n = 3 gives 3 and always runs
        // the content.
        int n = ((Number) extra).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((n & 11) == 2 && ch.t()) {
            ch.A();
        } else {
            tz3 sourceInfo = tm0.a;
            // Passes state.v's g, then h, then the composer, then 0, in that order.
            this.content.S(this.state.v.g, this.state.v.h, ch, 0);
        }

        return Unit.INSTANCE;
    }
}
