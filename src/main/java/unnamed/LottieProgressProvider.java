/*
 * A zero-argument callback that reads the wrapped state's current float on each call, so callers
 * see the latest progress. WaitingRoomFragment creates one for each progress animatable and passes
 * it to the animation view.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class LottieProgressProvider extends Lambda implements CompletionCallback {
    public final SliderSpec state;

    public LottieProgressProvider(SliderSpec sliderSpec) {
        super(0);
        this.state = sliderSpec;
    }

    @Override
    public final Object invoke() {
        ReadableState readable = this.state;
        WaitingRoomFragment.Companion companion = WaitingRoomFragment.Companion;
        return ((Number) readable.getValue()).floatValue();
    }
}
