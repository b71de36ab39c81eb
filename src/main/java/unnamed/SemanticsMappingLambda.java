/*
 * Semantics block for a slider-like control, applied to a SemanticsPropertyReceiver. It always
 * records the key-to-index mapping and adds vertical or horizontal slider semantics based on
 * isVertical. It adds progress handling only for the callbacks that are non-null. It always writes
 * the selection through selectionProperty. The receiver is filled in one pass, in this order, and
 * the call returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SemanticsMappingLambda extends Lambda implements Function1 {

    /**
     * Maps an item key to its index; stored under KEY_TO_INDEX on every invocation.
     */
    public final Function1<Object, Integer> mapping;
    public final boolean isVertical;
    public final SliderState sliderState;
    /**
     * Optional; when null, no set-progress semantics are added from swipes.
     */
    public final Function2<Float, Float, Boolean> onSwipe;
    /**
     * Optional; when non-null it becomes the setProgress accessibility action.
     */
    public final Function1<Integer, Boolean> onIndexChanged;
    public final SliderSelection selection;

    public SemanticsMappingLambda(Function1<Object, Integer> mapping,
                    boolean isVertical,
                    SliderState sliderState,
                    Function2<? super Float, ? super Float, Boolean> onSwipe,
                    Function1<? super Integer, Boolean> onIndexChanged,
                    SliderSelection selection) {
        super(1);
        this.mapping = mapping;
        this.isVertical = isVertical;
        this.sliderState = sliderState;
        this.onSwipe = (Function2<Float, Float, Boolean>) onSwipe;
        this.onIndexChanged = (Function1<Integer, Boolean>) onIndexChanged;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        Function1<Object, Integer> mappingLocal = this.mapping;
        KProperty<Object>[] delegates = SemanticsUtilsKt.delegates;
        Intrinsics.checkNotNullParameter(mappingLocal, "mapping");

        SemanticsProperties semanticsProps = SemanticsProperties.INSTANCE;
        SemanticsPropertyKey semanticsProperty = SemanticsProperties.KEY_TO_INDEX;
        // The mapping is recorded before the slider semantics are added, so those additions run on
        // a receiver that already holds it.
        semanticsPropertyReceiver.set(semanticsProperty, mappingLocal);
        boolean isVerticalLocal = isVertical;
        SliderState sliderStateLocal = this.sliderState;
        // Exactly one orientation is added for each invocation, chosen from the flag fixed at
        // construction.
        if (isVerticalLocal) {
            SemanticsUtilsKt.addVerticalSlider(semanticsPropertyReceiver, sliderStateLocal);
        } else {
            SemanticsUtilsKt.addHorizontalSlider(semanticsPropertyReceiver, sliderStateLocal);
        }
        Function2<Float, Float, Boolean> onSwipeLocal = this.onSwipe;
        if (onSwipeLocal != null) {
            SemanticsUtilsKt.addSetProgress(semanticsPropertyReceiver, onSwipeLocal);
        }
        Function1<Integer, Boolean> onIndexChangedLocal = this.onIndexChanged;
        if (onIndexChangedLocal != null) {
            SemanticsActions actions = SemanticsActions.INSTANCE;
            // The action is created with a null label, so only the callback is supplied.
            AccessibilityAction<Function1<Integer, Boolean>> action = new AccessibilityAction<>(null, onIndexChangedLocal);
            semanticsPropertyReceiver.set(SemanticsActions.setProgress, action);
        }
        SliderSelection selectionLocal = this.selection;
        // Unlike the two callbacks, selection is mandatory: a null value throws here, after the
        // earlier properties have already been set.
        Intrinsics.checkNotNullParameter(selectionLocal, "<set-?>");
        semanticsProperty = SemanticsUtilsKt.selectionProperty;
        KProperty<Object> kProperty = SemanticsUtilsKt.delegates[13];
        // The selection is written through the selectionProperty delegate, with the property
        // handle taken from SemanticsUtilsKt.delegates.
        semanticsProperty.setValue(semanticsPropertyReceiver, kProperty, selectionLocal);

        return Unit.INSTANCE;
    }
}
