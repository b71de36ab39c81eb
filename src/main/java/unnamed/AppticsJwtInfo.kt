package unnamed

/**
 * A row of the analytics database's AppticsJwtInfo table: the token the analytics server gave for
 * a device id, when it was fetched, whether it is an anonymous one, and the user ids mapped to it.
 * For an anonymous token, mappedIdForRefresh holds the device id it stands for and anonymousIdTime
 * the time the anonymous id was made; both are sent back when the token is refreshed.
 */
class AppticsJwtInfo(
    @JvmField var mappedDeviceId: String,
    @JvmField var authToken: String,
    @JvmField var fetchedTimeInMillis: Long,
    @JvmField var isAnonymous: Boolean
) {
    @JvmField
    var anonymousIdTime = 0L

    @JvmField
    var mappedIdForRefresh = ""

    @JvmField
    var mappedUserIds = ArrayList<String>()

    fun setMappedIdForRefresh(mappedIdForRefresh: String?) {
        this.mappedIdForRefresh = mappedIdForRefresh ?: ""
    }

    /** The names the token manager and the token refresher give to the columns. */
    val key: String
        get() = mappedDeviceId

    val deviceId: String
        get() = mappedDeviceId

    var token: String
        get() = authToken
        set(value) {
            authToken = value
        }

    var timestamp: Long
        get() = fetchedTimeInMillis
        set(value) {
            fetchedTimeInMillis = value
        }

    var lastRefreshTime: Long
        get() = fetchedTimeInMillis
        set(value) {
            fetchedTimeInMillis = value
        }

    val hasRefreshToken: Boolean
        get() = isAnonymous

    var refreshToken: String
        get() = mappedIdForRefresh
        set(value) {
            mappedIdForRefresh = value
        }

    val anonDeviceId: String
        get() = mappedIdForRefresh

    var expiry: Long
        get() = anonymousIdTime
        set(value) {
            anonymousIdTime = value
        }

    val time: Long
        get() = anonymousIdTime

    val userIds: ArrayList<String>
        get() = mappedUserIds

    val privileges: ArrayList<String>
        get() = mappedUserIds
}
