/*
 * Buffers engagement records in memory, writes them to the database as one grouped JSON payload,
 * and later sends the stored payloads to the network collector. bind adds records under a lock and
 * flushes once their summed size reaches the threshold, while release flushes whatever is pending.
 * A flush builds a payload grouped by record index and saves it on an IO coroutine with device and
 * user row ids. syncEngagements runs under a mutex, hands the DAO a seven-day cutoff and the
 * retention count, then sends up to three stored rows.
 */
package unnamed

import android.content.Context
import com.zoho.apptics.core.AppticsDB
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.StateStore as AppticsDeviceTrackingState

internal class AppticsEngagementManagerImpl(
    val context: Context,
    private val database: AppticsDB,
    private val network: SessionFlowCollector,
    private val deviceManager: AppticsDeviceManager,
    private val userManager: AppticsUserManager,
    private val deviceTrackingState: AppticsDeviceTrackingState
) : EngagementManager {
    /**
     * Compared with the running sum of record sizes, not with the number of records.
     */
    private val eventThreshold = 10000
    private val pendingEvents = arrayListOf<JsonRecord>()
    private val pendingCount = AtomicInteger(0)
    private val retentionCount = 3
    private val maxSyncRounds = 3
    private val lock = Any()
    private val mutex = Mutex()

    override suspend fun syncEngagements() {
        withContext(Dispatchers.IO) {
            // A caller that finds a sync already running returns at once instead of waiting.
            if (mutex.isLocked) return@withContext
            mutex.lock()
            try {
                val dao = database.screenDao()
                val timestamp = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.timeInMillis
                dao.setTimeout(timestamp)
                dao.selectIndex(retentionCount)
                var rounds = 0
                var entity = database.screenDao().fetchState()
                // Each next entity comes from getItem with the row id just sent, and the loop
                // stops when that is null or after three rounds.
                while (entity != null && rounds < maxSyncRounds) {
                    val result = sendEvents(entity.rowId, entity.deviceRowId, entity.userRowId, entity.statsJson)
                    // Only code 5 ends the whole sync, while code 4 (offline or failed send) lets
                    // the loop go on.
                    if (result.code == 5) return@withContext
                    entity = database.screenDao().getItem(entity.rowId)
                    rounds++
                }
            } finally {
                // Unlocking in finally frees the mutex even on the early return or a thrown
                // exception.
                mutex.unlock()
            }
        }
    }

    override fun bind(record: JsonRecord) {
        // Records are dropped unless tracking is enabled and the module helper is not disabled.
        if (deviceTrackingState.isTrackingEnabled() && !AppticsModule.helper.isDisabled()) {
            synchronized(lock) {
                pendingEvents.add(record)
                // Example: with 9,990 pending and a record of size 20, the sum reaches 10,010, so
                // every buffered record, this one included, is flushed and the counters reset.
                if (pendingCount.addAndGet(record.size()) >= eventThreshold) {
                    val payload = buildPayload()
                    payload?.let(::insertInDb)
                    // Pending records are cleared even when no payload was built, for instance
                    // when every toJson returned null.
                    clearPending()
                }
            }
        }
    }

    override fun release() {
        if (deviceTrackingState.isTrackingEnabled() && !AppticsModule.helper.isDisabled()) {
            synchronized(lock) {
                buildPayload()?.let(::insertInDb)
                clearPending()
            }
        }
    }

    override suspend fun isEngagementDataAvailable(): Boolean {
        return database.screenDao().fetchCount() > 0
    }

    private suspend fun sendEvents(
        rowId: Int,
        deviceRowId: Int,
        userRowId: Int,
        label: String
    ): ApiResponse3 {
        // Offline, this returns code 4 before touching the row, so the stored row stays as it was.
        if (!context.isNetworkConnected()) {
            return ApiResponse3(null).apply {
                success = false
                code = 4
            }
        }
        // Malformed stored JSON, a throwing collector or a null result all become a failed
        // response with code 4, which then goes to setVolume.
        val response = runCatching {
            val payload = JSONObject(label)
            network.collectSession(deviceRowId, userRowId, SendEventsBlock(payload, this, null))
        }.getOrNull() ?: ApiResponse3(null).apply {
            success = false
            code = 4
        }
        if (response.success) {
            database.screenDao().removeAt(rowId)
        } else {
            database.screenDao().setVolume(rowId)
        }
        return response
    }

    private fun clearPending() {
        pendingEvents.clear()
        pendingCount.set(0)
    }

    private fun buildPayload(): JSONObject? {
        val sessions = JSONArray()
        val events = JSONArray()
        val screens = JSONArray()
        val apis = JSONArray()
        val appUpdates = JSONArray()
        val rateUs = JSONArray()
        val remoteConfig = JSONArray()
        val crossPromo = JSONArray()
        // Each record goes to the array chosen by getIndex() minus one, so index 4 lands in
        // screens; records with a null toJson or an index outside 1 to 8 are skipped.
        pendingEvents.forEach { record ->
            val json = record.toJson() ?: return@forEach
            when (record.getIndex() - 1) {
                0 -> sessions.put(json)
                1 -> events.put(json)
                2 -> apis.put(json)
                3 -> screens.put(json)
                4 -> appUpdates.put(json)
                5 -> rateUs.put(json)
                6 -> crossPromo.put(json)
                7 -> remoteConfig.put(json)
            }
        }
        val payload = JSONObject()
        if (sessions.length() > 0) payload.put("sessions", sessions)
        if (events.length() > 0) payload.put("events", events)
        if (screens.length() > 0) payload.put("screens", screens)
        if (apis.length() > 0) payload.put("apis", apis)
        // App update entries sit one level deeper, under a popup key.
        if (appUpdates.length() > 0) payload.put("appupdates", JSONObject().apply { put("popup", appUpdates) })
        if (rateUs.length() > 0) payload.put("rateus", rateUs)
        if (crossPromo.length() > 0) payload.put("crosspromo", crossPromo)
        if (remoteConfig.length() > 0) payload.put("remoteconfig", remoteConfig)
        // Null when no array got an entry, so nothing is inserted.
        return if (payload.length() > 0) payload else null
    }

    private fun insertInDb(payload: JSONObject) {
        // The state read here later decides whether the user row id is stored.
        val type = deviceTrackingState.trackingState
        if (!deviceTrackingState.isTrackingEnabled()) {
            clearPending()
            return
        }
        launch(payload, type)
    }

    private fun launch(payload: JSONObject, type: Int) {
        // Saving runs on a new IO coroutine, so bind and release return before the row is written.
        CoroutineScope(Dispatchers.IO).launch {
            var accountId = deviceManager.getDeviceId()
            // -1 means there is no device id; this falls back to the current device info, and the
            // payload is dropped if that is null too.
            if (accountId == -1) {
                accountId = deviceManager.getCurrentDeviceInfo()?.rowId ?: return@launch
            }
            var userRowId = userManager.getUserRowId().get()
            if (userRowId == -1) {
                userRowId = userManager.fetchCurrentUser()?.rowId ?: -1
            }
            val label = payload.toString()
            // Tracking states 4 and 5 store the stats with user row id -1.
            val entity = EngagementStats(accountId, if (type == 4 || type == 5) -1 else userRowId)
            entity.statsJson = label
            entity.sessionStartTime = AppticsModule.launchTime
            database.screenDao().saveState(entity)
        }
    }
}
