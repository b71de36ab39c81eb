package unnamed

/** The ICE connection of a member's peer connection failed: why (the cause) and a count of it. */
class IceConnectionError(
    message: String,
    val reason: String,
    val count: Int,
) : Exception(message), ConnectionStateCause, ErrorInfo {
    override fun getTitle(): String? = message

    override fun getSubtitle(): String? = reason

    override fun getCode(): Int? = count
}
