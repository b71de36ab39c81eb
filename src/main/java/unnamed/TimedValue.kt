/*
 * Closed set of timing modes, three of which carry a Long.
 */
package unnamed

sealed class TimedValue {
    object Indefinite : TimedValue()
    class Delayed(val value: Long) : TimedValue()
    class Fixed(val value: Long) : TimedValue()
    class Repeating(val value: Long) : TimedValue()
}
