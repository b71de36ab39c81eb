package unnamed

/** The ICE connection of a member's peer connection failed: why (the cause) and a count of it. */
class IceConnectionError(
    private val text: String,
    val reason: String,
    val count: Int,
) : ConnectionStateCause, ErrorInfo {
    override fun getMessage(): String = text

    override fun getTitle(): String? = text

    override fun getSubtitle(): String? = reason

    override fun getCode(): Int? = count
}
