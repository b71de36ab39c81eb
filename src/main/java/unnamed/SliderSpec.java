/*
 * Describes a float slider's range, step count, color scheme and track shape.
 */
package unnamed;

public interface SliderSpec extends ActionResult<Float> {
    Measurements getColorScheme();

    float getMaxValue();

    float getMinValue();

    int getStepCount();

    TrackShape getTrackShape();
}
