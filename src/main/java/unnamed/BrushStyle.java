/*
 * Holds a shader brush and an alpha as one value: equality, hash and text all use both fields,
 * while merge and transform are passed to shared default logic. The reported color is always
 * transparent, so a renderer gets its drawing data from getBrush and getAlpha instead.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements BrushSpec {

    @Override
    public final long getColor() {
        Color2.Companion companion = Color2.Companion;
        // Always the transparent color, whatever brush is held.
        return Color2.Transparent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle other = (BrushStyle)obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alpha, other.alpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The brush hash times 31 is added to the alpha's bit pattern; e.g. brush hash 2 with
        // alpha 0.0f gives 62 + 0 = 62.
        return Float.floatToIntBits(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("BrushStyle(value=")
            .append(this.value).append(", alpha=");
        // The builder already holds the brush text; the helper receives the alpha and the closing
        // ')' to finish the string.
        return ComponentRegistrar2.appendFloatAndChar(builder, this.alpha, ')');
    }

    @Override
    public final BrushSpec merge(BrushSpec other) {
        return BrushDefaults.merge(this, other);
    }

    @Override
    public final BrushSpec transform(CompletionCallback transform) {
        return BrushDefaults.transform(this, transform);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final c30 getBrush() {
        return this.value;
    }

    public final float alpha;
    public final ShaderBrush2 value;

    public BrushStyle(ShaderBrush2 value, float alpha) {
        // A null brush is rejected here with a Kotlin null-check exception; alpha accepts any
        // float, with no range check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.alpha = alpha;
    }
}
