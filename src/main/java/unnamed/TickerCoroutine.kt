/*
 * Picks a ticker loop by TickerMode and feeds the producer's channel using the given delay and
 * initial delay.
 */
package unnamed
import kotlinx.coroutines.channels.TickerMode

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<Long?>.runTicker(mode: TickerMode, delayMillis: Long, initialDelayMillis: Long) {
    when (mode) {
        TickerMode.FIXED_RATE -> runFixedRate(delayMillis, initialDelayMillis, channel)
        TickerMode.FIXED_PERIOD -> runPeriodically(delayMillis, initialDelayMillis, channel)
    }
}
