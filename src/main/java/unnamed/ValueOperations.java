/*
 * Holds a value and four int-to-int operations named increment, negate, reciprocal and square.
 */
package unnamed;

public interface ValueOperations {
    Object getValue();

    int increment(int value);

    int negate(int value);

    int reciprocal(int value);

    int square(int value);
}
