/*
 * Abstract base for anything that reports its width and height as floats.
 */
package unnamed;

public abstract class Measurements {
    public Measurements() {
    }

    public abstract float getWidth();

    public abstract float getHeight();
}
