/*
 * Declares a function mapping one float to another.
 */
package unnamed;

public interface FloatTransform {

    float apply(float f);
}
