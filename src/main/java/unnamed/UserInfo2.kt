package unnamed

/**
 * A row of the analytics database's AppticsUserInfo table: a signed-in user of an app version,
 * whether it is the current one, the id the analytics server gave it, and whether it came over from
 * the old SDK.
 */
class UserInfo2(@JvmField var userId: String?, profileId: String?, isActive: Boolean) {
    @JvmField
    var appVersionId: String? = profileId

    @JvmField
    var isCurrent: Boolean = isActive

    @JvmField
    var rowId = 0

    @JvmField
    var appticsUserId: String? = null

    @JvmField
    var fromOldSDK = false

    /** A user carried over from the old SDK is registered with the server again. */
    var needsSync: Boolean
        get() = fromOldSDK
        set(value) {
            fromOldSDK = value
        }

    fun setAppticsUserId(appticsUserId: String?) {
        this.appticsUserId = appticsUserId
    }
}
