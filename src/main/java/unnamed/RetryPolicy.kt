package unnamed

/**
 * How often a conference may retry on its own: a number of retries, which is given back once
 * resetInterval has passed since the last reset, and one more retry whenever retryInterval has
 * passed since the last one. Its callers know its fields under several names.
 */
class RetryPolicy(
    @JvmField val tag: String = "ConferenceRetryPolicy",
    @JvmField val autoRetryMaxCount: Int = 3,
    @JvmField val resetInterval: Long = 60_000L,
    val retryInterval: Long = 60_000L,
) {
    @JvmField
    var autoRetryAllowedCount: Int = autoRetryMaxCount

    @JvmField
    var lastResetTime: Long = 0L

    var lastRetryTime: Long = 0L

    val name: String get() = tag
    val maxAttempts: Int get() = autoRetryMaxCount
    val retryTimeLimit: Long get() = retryInterval

    var remainingRetries: Int
        get() = autoRetryAllowedCount
        set(value) {
            autoRetryAllowedCount = value
        }

    var remainingAttempts: Int
        get() = autoRetryAllowedCount
        set(value) {
            autoRetryAllowedCount = value
        }
}
