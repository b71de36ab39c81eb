/*
 * Interpolation contract reporting its current value, whether it has finished, and the value for
 * an input.
 */
package unnamed;

public interface Interpolator3 {
    boolean isFinished();

    float getCurrentValue();

    float getInterpolation(float input);
}
