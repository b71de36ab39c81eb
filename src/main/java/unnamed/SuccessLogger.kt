/*
 * Lazily builds a log message listing the received streams.
 */
package unnamed

internal class SuccessLogger(
    private val streams: List<Stream>,
) : () -> String {
    override fun invoke(): String = "onSuccess() called with streams=$streams"
}
