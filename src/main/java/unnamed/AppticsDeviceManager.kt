package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.apptics.core.AppticsDB
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsDeviceManagerImpl(
    private val context: Context,
    private val serviceFactory: ServiceFactory,
    private val database: AppticsDB,
    private val appticsJwtManager: AppticsJwtManager,
    private val trackingState: TrackingState,
    private val migration: IDeviceMigration,
    private val preferences: SharedPreferences
) : DeviceManager {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Stays -1 until the launched init block finishes, so early getDeviceId calls see -1.
     */
    private var cachedDeviceId: Int = -1
    override suspend fun getCurrentDeviceInfo(): AppVersionInfo? {
        return withContext(dispatcher) {
            database.userDao.getCurrentSession()
        }
    }

    private val mutex = Mutex()

    override fun getDeviceId(): Int = cachedDeviceId

    override fun init() {
        // Runs asynchronously. The mutex makes syncDeviceWithRetry wait while this block holds the
        // lock.
        CoroutineScope(dispatcher).launch {
            mutex.withLock {
                if (!preferences.getBoolean("isMigratedFromOldSDK", false)) {
                    withContext(Dispatchers.IO) {
                        migration.performMigration(this@AppticsDeviceManagerImpl)
                    }
                    // The flag is written only after migration returns, so a throwing migration is
                    // retried on the next init.
                    preferences.edit().putBoolean("isMigratedFromOldSDK", true).commit()
                }

                val newInfo = buildDeviceInfo(context)
                val current = getCurrentDeviceInfo()
                // An unchanged device reuses the stored row, and any difference inserts a new row
                // flagged for sync.
                if (current != null && current == newInfo) {
                    cachedDeviceId = current.deviceId
                } else {
                    newInfo.isChanged = true
                    newInfo.isSyncPending = true

                    if (current != null && (current.appVersionCode != newInfo.appVersionCode || current.appVersionName != newInfo.appVersionName)) {
                        // A changed version name or code clears the archived flag.
                        AppDependencies.sharedPreferences.edit().putBoolean("is_version_archived", false).apply()
                    }
                    // Retained values carry over from the previous row, or become empty when there
                    // is none.
                    newInfo.retainedId = current?.retainedId ?: ""
                    newInfo.retainedKey = current?.retainedKey ?: ""

                    val id = withContext(dispatcher) {
                        database.userDao.insertNewDeviceInfo(newInfo)
                    }
                    cachedDeviceId = id.toInt()
                }
            }
        }
    }

    override suspend fun syncDeviceWithRetry(deviceId: Int): ApiResponse {
        return mutex.withLock {
            // Step 1: Resolve device ID if unspecified
            val resolvedId = if (deviceId == 0) {
                getCurrentDeviceInfo()?.deviceId
                    ?: return@withLock ApiResponse(null).apply {
                        isSuccess = false
                        statusCode = 4
                    }
            } else {
                deviceId
            }
            var response = withContext(dispatcher) {
                syncDeviceInfo(resolvedId)
            }
            // Status 6 triggers exactly one more attempt with the second argument true.
            if (response.statusCode == 6) {
                response = withContext(dispatcher) {
                    syncDeviceInfo(deviceId, true)
                }
            }
            response
        }
    }

    private fun buildDeviceInfo(context: Context): AppVersionInfo {
        var uniqueID = preferences.getString("randomId", null)
        // The random id is generated once and persisted, so later builds reuse it.
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString()
            preferences.edit().putString("randomId", uniqueID).apply()
        }
        return AppVersionInfo(
            uniqueID,
            getDeviceName(),
            getDeviceType(context).sanitize(),
            getAppVersionName(context),
            getAppVersionCode(context),
            getCarrierName(context),
            TimeZone.getDefault().id,
            getTotalMemory(context),
            getTotalStorage(),
            Build.VERSION.RELEASE,
            context.getDisplayMetrics2().widthPixels.toString(),
            context.getDisplayMetrics2().heightPixels.toString(),
            getAppVersionId(context),
            getStringResource(context, "apptics_app_release_version_id"),
            getStringResource(context, "apptics_platform_id"),
            getStringResource(context, "apptics_framework_id"),
            getAaid(context),
            getApid(context),
            getMapId(context),
            getRsaKey(context)
        )
    }

    override suspend fun getDeviceInfoWithId(id: Int): AppVersionInfo? {
        return withContext(dispatcher) {
            database.userDao.getSessionAt(id)
        }
    }

    private suspend fun saveDeviceInfo(info: AppVersionInfo, current: String?, migrated: Boolean = false, anr: Boolean = false) =
        withContext(Dispatchers.IO) {
            database.userDao.insertOrUpdateDeviceInfo(info, current, anr, migrated)
        }

}
