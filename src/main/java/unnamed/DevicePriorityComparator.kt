/*
 * Sorts audio devices by ascending priority, so lower priority numbers come first in the returned
 * list.
 */
package unnamed

// Audio qurilmalarni priority bo‘yicha saralaydi.
class DevicePriorityComparator<T> : Comparator<T> {
    override fun compare(audioDevice1: T, audioDevice2: T): Int {
        // Both arguments must be AudioDevice values, or the cast throws ClassCastException.
        return compareValues((audioDevice1 as AudioDevice).priority, (audioDevice2 as AudioDevice).priority)
    }
}
