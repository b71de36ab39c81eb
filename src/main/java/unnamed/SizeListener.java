/*
 * Listener notified with the start and end of a changed range.
 */
package unnamed;

public interface SizeListener {
    void onRangeChanged(int start, int end);
}
