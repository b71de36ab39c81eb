/*
 * Kotlin one-argument lambda that configures an AnimationScope.Builder receiver. It aims the
 * animation at the captured ScaledPoint, clears from, and marks the animation as enabled and
 * interruptible. It then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateUpdateLambda extends Lambda implements Function1 {
    public final ScaledPoint target;

    @Override
    public final Object invoke(Object obj) {
        AnimationScope.Builder animateUpdate = (AnimationScope.Builder) obj;
        Intrinsics.checkNotNullParameter(animateUpdate, "$this$animateUpdate");
        animateUpdate.target = this.target;
        animateUpdate.from = null;
        animateUpdate.enabled = true;
        animateUpdate.interruptible = true;
        return Unit.INSTANCE;
    }

    public AnimateUpdateLambda(ScaledPoint scaledPoint) {
        super(1);
        this.target = scaledPoint;
    }
}
