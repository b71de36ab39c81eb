package unnamed

/** Converts the tickers' millisecond delays to the nanoseconds that their deadlines count in. */
object DelayUnits {
    /** A delay of 0 or less is 0 ns; one too long for nanoseconds is held at Long.MAX_VALUE. */
    @JvmStatic
    fun millisToNanos(millis: Long): Long = when {
        millis <= 0L -> 0L
        millis >= Long.MAX_VALUE / 1_000_000L -> Long.MAX_VALUE
        else -> millis * 1_000_000L
    }
}
