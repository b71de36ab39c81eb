/*
 * Creates a stroke indication and keeps it across recompositions in StateHolder's remember slots.
 * Defaults come from a bitmask, the colour is held through rememberUpdated, and a new
 * StrokeIndication is built only when bounded or width changes or the slot is empty.
 */
package unnamed;
import androidx.compose.animation.core.AnimationConstants;

public final class StrokeDefaults {
    public static final DurationBasedSpec<Float> DEFAULT_STROKE_WIDTH = new DurationBasedSpec<>(15, AnimationConstants.defaultEasing, 2);

    public static final IndicationFactory createStroke(boolean bounded, float width, long color, StateHolder stateHolder, int changed, int defaultMask) {
        stateHolder.startGroup(1635163520);
        // bits of defaultMask mark the arguments left at their defaults
        if ((defaultMask & 1) != 0) {
            bounded = true;
        }
        // Example: defaultMask 5 sets bits 1 and 4, so bounded becomes true and color becomes
        // ColorValue.UNSPECIFIED, while the passed width is kept.
        if ((defaultMask & 2) != 0) {
            width = Float.NaN;
        }
        if ((defaultMask & 4) != 0) {
            ColorValue.Companion companion = ColorValue.Companion;
            color = ColorValue.UNSPECIFIED;
        }
        // The colour is not a key, so changing only the colour does not build a new indication.
        ValueState colorState = StateUtils.rememberUpdated(new ColorValue(color), stateHolder);
        Boolean boundedKey = bounded;
        DpValue widthKey = new DpValue(width);
        stateHolder.startGroup(-3686552);
        // The non-short-circuit | runs both changed calls, so each key is compared and stored
        // every time.
        boolean keysChanged = stateHolder.changed(boundedKey) | stateHolder.changed(widthKey);
        Object remembered = stateHolder.rememberedValue();
        if (keysChanged || remembered == StateHolder.Companion.EMPTY) {
            remembered = new StrokeIndication(bounded, width, colorState, null);
            stateHolder.updateRememberedValue(remembered);
        }
        // The inner group closes before the outer one, keeping the holder's group nesting
        // balanced.
        stateHolder.endGroup();
        StrokeIndication indication = (StrokeIndication) remembered;
        stateHolder.endGroup();
        return indication;
    }
}
