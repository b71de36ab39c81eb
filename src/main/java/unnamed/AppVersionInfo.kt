package unnamed

import org.json.JSONObject

/**
 * A row of the analytics database's AppticsDeviceInfo table: this device and app version as sent
 * to the analytics server. The first twenty values are read from the device and the app's
 * resources; deviceId and anonymousId are the ids the server gives the device (empty until the
 * device is synced), isDirty and isAnonDirty say that the row still has to be sent.
 */
class AppVersionInfo(
    @JvmField var uuid: String,
    @JvmField var model: String,
    @JvmField var deviceType: String,
    @JvmField var appVersionName: String,
    @JvmField var appVersionCode: String,
    @JvmField var serviceProvider: String,
    @JvmField var timeZone: String,
    @JvmField var ram: String,
    @JvmField var rom: String,
    @JvmField var osVersion: String,
    @JvmField var screenWidth: String,
    @JvmField var screenHeight: String,
    @JvmField var appticsAppVersionId: String,
    @JvmField var appticsAppReleaseVersionId: String,
    @JvmField var appticsPlatformId: String,
    @JvmField var appticsFrameworkId: String,
    @JvmField var appticsAaid: String,
    @JvmField var appticsApid: String,
    @JvmField var appticsMapId: String,
    @JvmField var appticsRsaKey: String
) {
    @JvmField
    var isDirty = false

    @JvmField
    var isAnonDirty = false

    @JvmField
    var isValid = false

    @JvmField
    var deviceTypeId = 0

    @JvmField
    var timeZoneId = 0

    @JvmField
    var modelId = 0

    @JvmField
    var deviceId = ""

    @JvmField
    var anonymousId = ""

    @JvmField
    var osVersionId = 0

    @JvmField
    var flagTime = 0L

    @JvmField
    var os = "android"

    @JvmField
    var rowId = 0

    /** The device manager's names for the two sync flags and the two server ids. */
    var isChanged: Boolean
        get() = isDirty
        set(value) {
            isDirty = value
        }

    var isSyncPending: Boolean
        get() = isAnonDirty
        set(value) {
            isAnonDirty = value
        }

    var retainedId: String
        get() = deviceId
        set(value) {
            deviceId = value
        }

    var retainedKey: String
        get() = anonymousId
        set(value) {
            anonymousId = value
        }

    /** The key of the token for calls made for a user (the device id) and for the device alone. */
    val userTokenKey: String
        get() = deviceId

    val deviceTokenKey: String
        get() = deviceId.ifEmpty { anonymousId }

    /** The user registration's names for the server's device id and the app's map and app ids. */
    val accessToken: String
        get() = deviceId

    val appId: String
        get() = appticsMapId

    val appKey: String
        get() = appticsApid

    /** The server's device id, or null while the device is not registered. */
    fun registrationToken(): String? = deviceId.ifEmpty { anonymousId.ifEmpty { null } }

    /** The values the server takes for a device, as sent with a device registration and reports. */
    fun toJson(): JSONObject = JSONObject().apply {
        put("uuid", uuid)
        put("model", model)
        put("devicetype", deviceType)
        put("appversionname", appVersionName)
        put("appversioncode", appVersionCode)
        put("serviceprovider", serviceProvider)
        put("timezone", timeZone)
        put("ram", ram)
        put("rom", rom)
        put("osversion", osVersion)
        put("screenwidth", screenWidth)
        put("screenheight", screenHeight)
        put("appversionid", appticsAppVersionId)
        put("appreleaseversionid", appticsAppReleaseVersionId)
        put("platformid", appticsPlatformId)
        put("frameworkid", appticsFrameworkId)
        put("aaid", appticsAaid)
        put("os", os)
    }

    /** Two rows describe the same device and app version when the values read from them agree. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionInfo) return false
        return uuid == other.uuid && model == other.model && deviceType == other.deviceType &&
            appVersionName == other.appVersionName && appVersionCode == other.appVersionCode &&
            serviceProvider == other.serviceProvider && timeZone == other.timeZone && ram == other.ram &&
            rom == other.rom && osVersion == other.osVersion && screenWidth == other.screenWidth &&
            screenHeight == other.screenHeight && appticsAppVersionId == other.appticsAppVersionId &&
            appticsAppReleaseVersionId == other.appticsAppReleaseVersionId &&
            appticsPlatformId == other.appticsPlatformId && appticsFrameworkId == other.appticsFrameworkId &&
            appticsAaid == other.appticsAaid && appticsApid == other.appticsApid &&
            appticsMapId == other.appticsMapId && appticsRsaKey == other.appticsRsaKey
    }

    override fun hashCode(): Int = uuid.hashCode() * 31 + appVersionCode.hashCode()
}
