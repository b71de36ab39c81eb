/*
 * Wraps another value callback and multiplies its float result by 2.55, so 100 becomes 255 and 50
 * becomes 127.5. A null result stays null.
 */
package unnamed;

public final class PercentToByteValue extends AnimationValueCallback {
    public final AnimationValueCallback source;

    public PercentToByteValue(AnimationValueCallback callback) {
        this.source = callback;
    }

    @Override
    public final Object getValue(RangeValue rangeValue) {
        Float f = (Float) this.source.getValue(rangeValue);
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
