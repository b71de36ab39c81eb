/*
 * Holds fixed layout defaults: a spacing of 4, and a padding spec built once from the button
 * elevation metric.
 */
package unnamed;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
    public static final float SPACING;
    public static final PaddingSpec spec;

    static {
        SPACING = 4;
        float buttonContentSpacing = ButtonMetrics.contentSpacing;
        float elevation = ButtonMetrics.elevation;
        spec = (PaddingSpec) Paddings.create(elevation, elevation, 0.0f, 10);
    }
}
