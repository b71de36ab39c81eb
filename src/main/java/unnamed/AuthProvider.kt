package unnamed

import android.content.Context

/**
 * What an earlier version of the analytics library left in its own preferences, read once when
 * the device is first stored (AppticsMigrateFromOldSdk): the device (its uuid and server id), the
 * signed-in user (their id, token and tracking state). An install that never had that version has
 * none of them, and nothing is migrated.
 */
class AuthProvider(context: Context) : DeviceMigration {
    private val preferences = context.getSharedPreferences("apptics_old_sdk", Context.MODE_PRIVATE)

    /** Clears the old values once they are moved. */
    override suspend fun loadAccount() {
        preferences.edit().clear().apply()
    }

    override suspend fun loadPair(): Pair<String, String>? {
        val uuid = preferences.getString("uuid", null) ?: return null
        val deviceId = preferences.getString("deviceid", null) ?: return null
        return Pair(uuid, deviceId)
    }

    override suspend fun loadTriple(): Triple<String, String, Int>? {
        if (!preferences.contains("trackingstate")) return null
        return Triple(
            preferences.getString("userid", null) ?: "",
            preferences.getString("usertoken", null) ?: "",
            preferences.getInt("trackingstate", 0)
        )
    }
}
