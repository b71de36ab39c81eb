/*
 * Contract for something that reports a count and can be reset.
 */
package unnamed;

public interface ItemCounter {
    int getCount();

    void reset();
}
