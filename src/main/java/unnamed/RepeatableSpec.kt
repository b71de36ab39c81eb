/*
 * An infinite animation spec that repeats a duration-based base spec. It maps elapsed time into a
 * position within one iteration and delegates value and velocity to the base spec. The initial
 * start offset shifts play time forward. repeatMode 1 restarts each iteration, while other modes
 * alternate direction.
 */
package unnamed
import androidx.compose.animation.core.AnimationSpec

class RepeatableSpec<V : AnimationVector2>(
    val baseSpec: DurationSpec<V>,
    val repeatMode: Int,
    initialStartOffset: Long,
) : AnimationSpec<V> {

    /**
     * One iteration is the base spec's delay plus its duration, converted from milliseconds to
     * nanoseconds; for example, 0 + 300 ms gives 300_000_000.
     */
    private val iterationNanos: Long = (baseSpec.delayMillis() + baseSpec.durationMillis()) * 1_000_000L
    private val delayNanos: Long = initialStartOffset * 1_000_000L

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val repeatedPlayTimeNanos = repeatedPlayTime(playTimeNanos)
        val offsetPlayTime = playTimeNanos + delayNanos
        // The recursive call passes a time whose offset equals iterationNanos exactly. That is not
        // greater, so the call takes the else branch and recursion stops after one level.
        val adjustedVelocity =
            if (offsetPlayTime > iterationNanos) {
                // Past the first iteration, the velocity is taken from the velocity at the end of it.
                getVelocityFromNanos(
                    playTimeNanos = iterationNanos - delayNanos,
                    initialValue = initialValue,
                    targetValue = targetValue,
                    initialVelocity = initialVelocity
                )
            } else {
                initialVelocity
            }
        return baseSpec.getValueFromNanos(
            playTimeNanos = repeatedPlayTimeNanos,
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocity = adjustedVelocity,
        )
    }

    override val isInfinite: Boolean
        get() = true

    /**
     * Never finishes on its own, which matches isInfinite.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        Long.MAX_VALUE

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V,
    ): V {
        val repeatedPlayTimeNanos = repeatedPlayTime(playTimeNanos)
        val offsetPlayTime = playTimeNanos + delayNanos
        val adjustedVelocity =
            if (offsetPlayTime > iterationNanos) {
                // Past the first iteration, the velocity is taken from the velocity at the end of it.
                getVelocityFromNanos(
                    playTimeNanos = iterationNanos - delayNanos,
                    initialValue = initialValue,
                    targetValue = targetValue,
                    initialVelocity = initialVelocity
                )
            } else {
                initialVelocity
            }
        return baseSpec.getVelocityFromNanos(
            playTimeNanos = repeatedPlayTimeNanos,
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocity = adjustedVelocity
        )
    }

    private fun repeatedPlayTime(playTimeNanos: Long): Long {
        val offsetPlayTimeNanos = playTimeNanos + delayNanos
        // Times before the offset start are clamped to the start of the iteration.
        if (offsetPlayTimeNanos <= 0) {
            return 0
        }
        val duration = iterationNanos
        val iterations = offsetPlayTimeNanos / duration
        // Repeat mode 1 restarts every iteration; any other mode plays odd iterations backwards
        return if (repeatMode == 1 || iterations % 2 == 0L) {
            offsetPlayTimeNanos - iterations * duration
        } else {
            duration - (offsetPlayTimeNanos - iterations * duration)
        }
    }
}
