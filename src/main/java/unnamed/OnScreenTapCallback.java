/*
 * Zero-argument Kotlin function that forwards to the view's onScreenTapped callback, reading it at
 * call time so a callback replaced later is still the one invoked.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnScreenTapCallback extends Lambda implements Function0 {
    public final TrainerMaterialView view;

    public OnScreenTapCallback(TrainerMaterialView view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.view.getOnScreenTapped().invoke();
        return Unit.INSTANCE;
    }
}
