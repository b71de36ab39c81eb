package unnamed

/**
 * A media event of the local member's connection that failed: its code (when the media server gave
 * one), the process that failed and the message.
 */
sealed class ConnectionErrorDetails : Labeled {
    data class Generic(
        val code: Int? = null,
        val process: String? = null,
        val message: String? = null,
    ) : ConnectionErrorDetails() {
        override fun getTitle(): String? = process

        override fun getSubtitle(): String? = message

        override fun getCount(): Int? = code
    }
}
