/*
 * Lazily builds a log message naming the failure's error.
 */
package unnamed

internal class FailureLogger(
    private val error: ErrorInfo,
) : () -> String {
    override fun invoke(): String = "onFailure() called with error=$error"
}
