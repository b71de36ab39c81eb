package unnamed

/**
 * Why a member's stream failed: a failure of its media (Generic) or one the media server or the
 * peer connection gave a cause for (WithCause). The cause tells whether it can be ignored
 * (MediaError.Ignorable), retried (an ICE connection failure) or ends the stream
 * (MediaStreamRemovedError).
 */
sealed class ErrorState {
    abstract val cause: Any?

    open val message: String?
        get() = (cause as? ErrorInfo)?.message ?: (cause as? MediaError)?.message ?: cause?.toString()

    data class Generic(override val cause: Any?) : ErrorState()

    data class WithCause(override val cause: Any?, val description: String? = null) : ErrorState() {
        override val message: String?
            get() = description ?: super.message
    }
}
