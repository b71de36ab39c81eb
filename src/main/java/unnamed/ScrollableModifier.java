/*
 * Composed modifier that makes a ScrollingState scrollable. It reads the layout direction and
 * remembers a delta consumer and a scrollable state across recompositions. It then passes these,
 * with the orientation, an enabled flag and the nested-scroll handler, to Scrollables.scrollable.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollableModifier extends Lambda implements Function3 {
    public final ScrollingState state;
    public final boolean scrollEnabled;
    public final EventHandler nestedScrollConnection;

    public ScrollableModifier(ScrollingState state, boolean z, EventHandler nestedScrollConnection) {
        super(3);
        this.state = state;
        this.scrollEnabled = z;
        this.nestedScrollConnection = nestedScrollConnection;
    }

    @Override
    public final Object createModifier(Object modifier, Object composer, Object changed) {
        Modifier2 modifier2 = (Modifier2) modifier;
        StateHolder composer2 = (StateHolder) composer;
        // The start and end group calls below nest as pairs, with one extra end at the close; an
        // early return between them would leave them unbalanced.
        ComposedModifiers.begin((Number) changed, modifier2, "$this$composed", composer2, 805428266);
        int rtl = composer2.consume(CompositionLocals.localLayoutDirection) == LayoutDirection.Rtl ? 1 : 0;
        // Vertical orientation always reverses; horizontal reverses in a left-to-right layout and
        // not in a right-to-left one.
        boolean reverseDirection = this.state.getOrientation() == Orientation.Vertical || rtl == 0;
        ScrollingState scrollingState = this.state;
        composer2.startReplaceableGroup(1157296644);
        // The consumer is keyed on the state object: a different ScrollingState gets a new
        // ScrollDeltaConsumer, otherwise the remembered one is reused.
        boolean stateChanged = composer2.changed(scrollingState);
        Object consumer = composer2.rememberedValue();
        if (stateChanged || consumer == StateHolder.Companion.EMPTY) {
            consumer = new ScrollDeltaConsumer(scrollingState);
            composer2.updateRememberedValue(consumer);
        }
        composer2.endReplaceableGroup();
        Function1 consumeScrollDelta = (Function1) consumer;
        Intrinsics.checkNotNullParameter(consumeScrollDelta, "consumeScrollDelta");
        composer2.startReplaceableGroup(-180460798);
        // Holds the latest consumer, so the scrollable state built once below always calls the
        // current one.
        ActionResult updatedDelta = ComposeHelpers.rememberUpdatedState(consumeScrollDelta, composer2);
        composer2.startReplaceableGroup(-492369756);
        Object remembered = composer2.rememberedValue();
        // Built only when nothing is remembered yet and reused afterwards, so the scrollable state
        // persists while deltas still route through updatedDelta.
        if (remembered == StateHolder.Companion.EMPTY) {
            ScrollableStateImpl stateImpl = new ScrollableStateImpl(updatedDelta);
            DelegatingScrollableState wrapper = new DelegatingScrollableState(stateImpl);
            composer2.updateRememberedValue(wrapper);
            remembered = wrapper;
        }
        composer2.endReplaceableGroup();
        ScrollableState scrollableState = (ScrollableState) remembered;
        composer2.endReplaceableGroup();
        Modifier2.Companion base = Modifier2.Companion.INSTANCE;
        Orientation orientation = this.state.getOrientation();
        // Scrolling is off when the flag is off or the state has no range; a range of 0 with
        // scrollEnabled true still gives false.
        boolean enabled = this.scrollEnabled && this.state.getScrollRange() != 0.0F;
        EventHandler handler = this.nestedScrollConnection;
        ScrollableDefaults defaults = Scrollables.DEFAULTS;
        Intrinsics.checkNotNullParameter(scrollableState, "state");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Modifier2 result = Scrollables.scrollable(base, scrollableState, orientation, null, enabled, reverseDirection, null, handler);
        composer2.endReplaceableGroup();
        return result;
    }
}
