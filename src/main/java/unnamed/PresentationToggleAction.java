/*
 * One-argument callback that flips the Boolean held in expandedState and copies the result into
 * the static PresentationHomeActivity.showNetworkStats.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PresentationToggleAction extends Lambda implements Function1 {
    public final MutableState2<Boolean> expandedState;

    public PresentationToggleAction(MutableState2<Boolean> expandedState) {
        super(1);
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        MutableState2 mutableState = this.expandedState;
        mutableState.setValue(!( (Boolean) mutableState.getValue()).booleanValue());
        PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        // The static value comes from a fresh getValue after setValue, not from the value computed
        // on the line above.
        PresentationHomeActivity.showNetworkStats = ((Boolean) this.expandedState.getValue()).booleanValue();
        return Unit.INSTANCE;
    }
}
