/*
 * Two-float lambda that launches a coroutine in the captured scope through p30.f, running an fw2
 * for the cw2 state with one of the floats. It returns true at once, without waiting.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopedFloatLauncher extends Lambda implements Function2 {
    public final boolean $reversed;
    public final tt0 $scope;
    public final cw2 $state;

    public ScopedFloatLauncher(boolean reversed, tt0 coroutineScope2, cw2 state) {
        super(2);
        this.$reversed = reversed;
        this.$scope = coroutineScope2;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        float f = ((Number) first).floatValue();
        float floatValue = ((Number) second).floatValue();
        // For (0.2, 0.8), reversed passes 0.8 and otherwise 0.2.
        float floatValue2 = this.$reversed ? floatValue : f;
        p30.f(this.$scope, null, 0, new fw2(this.$state, floatValue2, null), 3);
        return Boolean.TRUE;
    }
}
