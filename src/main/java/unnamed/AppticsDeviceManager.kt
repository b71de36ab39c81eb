/*
 * Keeps one local database row describing this device and app build, and registers that row with
 * the analytics server. init starts a background coroutine that runs a one-time migration, builds
 * fresh device info, and compares it with the stored row. If they match, the stored row id is
 * reused; otherwise a new row is inserted and marked as changed and pending sync.
 * syncDeviceWithRetry uploads a row and retries once with a forced token refresh. Both init's body
 * and the sync take the same mutex, so a sync called while init holds the lock waits for it to
 * finish.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.apptics.core.AppticsDB
import java.util.TimeZone
import retrofit2.Retrofit as ServiceFactory
import unnamed.StateStore as TrackingState
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppticsDeviceManager(
    val context: Context,
    private val serviceFactory: ServiceFactory,
    val database: AppticsDB,
    val jwtManager: AppticsJwtManager,
    val trackingState: TrackingState,
    val sessionMigrator: DeviceMigration,
    private val preferences: SharedPreferences
) : DeviceManager {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Holds -1 until init's coroutine assigns a row id. getDeviceId returns it without waiting, so
     * a caller right after init() can still see -1.
     */
    private var cachedDeviceId: Int = -1
    override suspend fun getCurrentDeviceInfo(): AppVersionInfo? {
        return withContext(dispatcher) {
            database.userDao.getCurrentSession()
        }
    }

    private val mutex = Mutex()

    override fun getDeviceId(): Int = cachedDeviceId

    /** The user registration's name for the current device row. */
    suspend fun fetchVersionInfo(): AppVersionInfo? = getCurrentDeviceInfo()

    override fun init() {
        CoroutineScope(dispatcher).launch {
            mutex.withLock {
                // The flag is written with commit only after the migration call returns, so a run
                // that throws before then leaves the flag unset.
                if (!preferences.getBoolean("isMigratedFromOldSDK", false)) {
                    withContext(Dispatchers.IO) {
                        AppticsMigrateFromOldSdk(this@AppticsDeviceManager)()
                    }
                    preferences.edit().putBoolean("isMigratedFromOldSDK", true).commit()
                }

                val newInfo = buildDeviceInfo(context)
                val current = getCurrentDeviceInfo()
                // When the stored row equals the freshly built info, only its row id is cached and
                // nothing is written.
                if (current != null && current == newInfo) {
                    cachedDeviceId = current.rowId
                } else {
                    newInfo.isChanged = true
                    newInfo.isSyncPending = true

                    // The archive flag is reset only when a previous row exists and either the
                    // version code or the version name differs. A first install leaves the flag
                    // untouched.
                    if (current != null && (current.appVersionCode != newInfo.appVersionCode || current.appVersionName != newInfo.appVersionName)) {
                        preferences.edit().putBoolean("is_version_archived", false).apply()
                    }
                    // Retained values carry over from the previous row and become empty strings
                    // when there is no previous row.
                    newInfo.retainedId = current?.retainedId ?: ""
                    newInfo.retainedKey = current?.retainedKey ?: ""

                    // The id returned by insertSession becomes the cached device id, so later
                    // calls refer to the new row.
                    val id = withContext(dispatcher) {
                        database.userDao.insertSession(newInfo)
                    }
                    cachedDeviceId = id.toInt()
                }
            }
        }
    }

    override suspend fun syncDeviceWithRetry(deviceId: Int): ApiResponse3 {
        return mutex.withLock {
            // Step 1: Resolve device ID if unspecified
            val resolvedId = if (deviceId == 0) {
                getCurrentDeviceInfo()?.rowId
                    ?: return@withLock ApiResponse3(null).apply {
                        isSuccess = false
                        statusCode = 4
                    }
            } else {
                deviceId
            }
            var response = withContext(dispatcher) {
                syncDeviceInfo(resolvedId)
            }
            // Only status 6 triggers a single second attempt that asks for a new token. Every
            // other status, including one from that retry, is returned unchanged.
            if (response.statusCode == 6) {
                response = withContext(dispatcher) {
                    syncDeviceInfo(resolvedId, true)
                }
            }
            response
        }
    }

    private fun buildDeviceInfo(context: Context): AppVersionInfo {
        // The random id is generated once and saved, so the row's first field stays the same
        // across launches. apply saves it asynchronously.
        var uniqueID = preferences.getString("randomId", null)
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString()
            preferences.edit().putString("randomId", uniqueID).apply()
        }
        return AppVersionInfo(
            uniqueID,
            getDeviceName(),
            context.getDeviceType().toString(),
            context.getAppVersionName(),
            context.getAppVersionCode(),
            context.getCarrierName(),
            TimeZone.getDefault().id,
            context.getTotalMemory(),
            getTotalStorage(),
            Build.VERSION.RELEASE,
            context.getDisplayMetrics2().widthPixels.toString(),
            context.getDisplayMetrics2().heightPixels.toString(),
            context.getAppVersionId(),
            context.getStringResource("apptics_app_release_version_id"),
            context.getStringResource("apptics_platform_id"),
            context.getStringResource("apptics_framework_id"),
            context.getAaid(),
            context.getApid(),
            context.getMapId(),
            context.getRsaKey()
        )
    }

    override suspend fun getDeviceInfoWithId(id: Int): AppVersionInfo? {
        return withContext(dispatcher) {
            database.userDao.getSessionAt(id)
        }
    }

    private suspend fun saveDeviceInfo(info: AppVersionInfo, current: String?, migrated: Boolean = false, anr: Boolean = false) =
        withContext(Dispatchers.IO) {
            database.userDao.updateSession(info)
        }

    /**
     * Registers the device row with the analytics server when it has no server id yet or has
     * changed (error 2, nothing to do, otherwise), and stores the ids and the token that the server
     * gives. forceRefresh asks for a new token first.
     */
    private suspend fun syncDeviceInfo(rowId: Int, forceRefresh: Boolean = false): ApiResponse3 {
        // A missing row yields a bare ApiResponse3(null) with no flags set.
        val info = database.userDao.getSessionAt(rowId) ?: return ApiResponse3(null)
        if (!info.isDirty && info.deviceId.isNotEmpty()) {
            return ApiResponse3(null).apply {
                success = true
                errorCode = 2
            }
        }
        // The token is looked up by the row's deviceTokenKey, or by its uuid when that key is
        // empty. The same key is used later to store a returned token. Without a token the call
        // returns before any request is made.
        val token = jwtManager.getBearerToken(info.deviceTokenKey.ifEmpty { info.uuid }, forceRefresh)
            ?: return ApiResponse3(null)
        val state = trackingState.trackingState
        val response = runCatching {
            // The tracking flag is true for states 4, 5 and 6, and the raw state is sent as text
            // as well. An empty server device id is sent as null.
            val call = serviceFactory.create(UpdatesApi::class.java).addDevice(
                "Bearer $token", context.getMapId(), context.getApid(), info.uuid,
                context.createJwt(info.toJson().toString()), state in listOf(4, 5, 6), state.toString(),
                info.deviceId.ifEmpty { null }
            ).execute()
            // The response is built from the success body or the error body as text. Any exception
            // thrown while creating or executing the call becomes ApiResponse3(null).
            ApiResponse3(if (call.isSuccessful) call.body()?.string() else call.errorBody()?.string())
        }.getOrElse { ApiResponse3(null) }
        if (response.isSuccess) {
            // optString falls back to the current values, so ids missing from the reply keep what
            // the row already had.
            info.deviceId = response.data.optString("deviceid", info.deviceId)
            info.anonymousId = response.data.optString("anondeviceid", info.anonymousId)
            info.isDirty = false
            info.isAnonDirty = false
            info.isValid = true
            database.userDao.updateSession(info)
            // A token is stored only when the reply contains a non-empty one, stamped with the
            // current time.
            val newToken = response.data.optString("token")
            if (newToken.isNotEmpty()) {
                jwtManager.addOrUpdateToken(info.deviceTokenKey.ifEmpty { info.uuid }, newToken, System.currentTimeMillis(), "", 0L)
            }
        }
        return response
    }

}
