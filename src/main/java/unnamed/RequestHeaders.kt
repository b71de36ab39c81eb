package unnamed

/**
 * The headers of a conference request, as name and value pairs flattened into one array: the
 * room's service and the user's token.
 */
object RequestHeaders {
    @JvmStatic
    fun build(config: RoomConfig): Array<String> = arrayOf(
        "serviceId", config.serviceIdentifier.id,
        "userToken", config.userDetails.token,
    )

    @JvmStatic
    fun of(config: RoomConfig): Array<String> = build(config)

    @JvmStatic
    fun from(config: RoomConfig): Array<String> = build(config)

    @JvmStatic
    fun forSession(config: RoomConfig): Array<String> = build(config)

    @JvmStatic
    fun fromSession(config: RoomConfig): Array<String> = build(config)

    @JvmStatic
    fun resolve(config: RoomConfig): Array<String> = build(config)
}
