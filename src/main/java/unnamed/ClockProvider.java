/*
 * Holds a clock state created through ComposeHelpers.createState with a starting TimeValue of
 * zero.
 */
package unnamed;
import androidx.compose.animation.core.TransitionState;

public final class ClockProvider implements ClockSource {
    public final StateHolder clock = (StateHolder) ComposeHelpers.createState(new TimeValue(0L));

    public ClockProvider(StateTransition<TransitionState> transition) {
    }
}
