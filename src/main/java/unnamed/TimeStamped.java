/*
 * A Timed value that also reports a timestamp as a long.
 */
package unnamed;

public interface TimeStamped extends Timed {
    long getTimestamp();
}
