/*
 * Adds to TimedListener a setter that takes a time in milliseconds.
 */
package unnamed;

public interface TimedSetter extends TimedListener {

    void setTimeMillis(long millis);

}
