package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CombinedFlow2 implements cr1 {
    public final cr1 flowA;
    public final cr1 flowB;
    public final g22 transform;

    public CombinedFlow2(cr1 flowA, cr1 flowB, g22 transform) {

        this.flowA = flowA;
        this.flowB = flowB;
        this.transform = transform;
    }

    @Override
    public final Object a(er1 collector, Continuation completion) {
        Object result = xh0.a(collector, new cr1[]{this.flowA, this.flowB}, xs1.p, new ws1(this.transform, null), completion);
        // A suspended result passes through unchanged. Any other result is replaced by Unit.INSTANCE.
        return result == ut0.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
