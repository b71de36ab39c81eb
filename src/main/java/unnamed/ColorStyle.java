/*
 * Wraps a packed color long as a foreground style that has no brush. Alpha, equality, hashing and
 * text all go through Color2 helpers on that one value, while merging and transforming are handed
 * to ForegroundStyleDefaults with this style as the receiver.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        Color2.Companion companion = Color2.Companion;
        // Fails with IllegalArgumentException when value equals Color2.Unspecified. The field is
        // written before the check, but a failing instance is never returned.
        if (!(value != Color2.Unspecified)) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
        }
    }

    @Override
    public final BrushSpec getBrush() {
        // A color style has no brush spec, so this returns null and the long value alone describes
        // the style.
        return null;
    }

    @Override
    public final float getAlpha() {
        // Alpha is not stored as a separate field; Color2 reads it from the packed value each
        // time.
        return Color2.getAlpha(this.value);
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final ForegroundStyle mergeWith(ForegroundStyle other) {
        return ForegroundStyleDefaults.merge(this, other);
    }

    @Override
    public final ForegroundStyle transform(CompletionCallback block) {
        return ForegroundStyleDefaults.transform(this, block);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality uses Color2.equalsColor on the two values, and hashCode uses Color2.hashColor
        // on the same value, which keeps the two consistent.
        return Color2.equalsColor(this.value, ((ColorStyle) obj).value);
    }

    @Override
    public final int hashCode() {
        return Color2.hashColor(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("ColorStyle(value=");
        builder.append((Object) Color2.colorToString(this.value));
        builder.append(')');
        return builder.toString();
    }
}
