/*
 * Collects crash and non-fatal exception records in the Apptics database and uploads them in
 * batches, one batch per device and user group, through sendData. addNonFatal stores a new
 * non-fatal record off the caller's thread. syncNonFatal and syncCrash later walk the stored rows
 * by row id and pack JSON up to the payload limit. After sending, they delete the rows or raise
 * their failure counter, depending on the response flag. Each sync has its own mutex, so a second
 * call while one is running returns at once, and crash-tracking flags live in the injected
 * SharedPreferences.
 */
package unnamed
import com.google.android.exoplayer2.C

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDB
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NonFatalStat as StatRecord

class ExceptionReporter(
    val context: Context,
    val database: AppticsDB,
    val network: SessionFlowCollector,
    val deviceManager: AppticsDeviceManager,
    val userManager: AppticsUserManager,
    val deviceTrackingState: StateStore,
    val preferences: SharedPreferences
) : CrashRepository {

    /**
     * Fixed when the instance is built and written into every non-fatal record this instance
     * stores, so those records share one value.
     */
    internal val createdAtMillis: Long = System.currentTimeMillis()
    /**
     * Serializes the insert-then-rotate step of addNonFatal across its separate launches.
     */
    private val nonFatalMutex = Mutex()
    /**
     * Cap, in characters, on the serialized JSONArray string of one upload batch.
     */
    private val maxPayloadSize = 500000
    /**
     * Rows whose sync-failed counter is above this value are deleted before each sync.
     */
    private val batchLimit = 3
    internal val retryLimit = 3
    private val syncNonFatalMutex = Mutex()
    private val syncCrashMutex = Mutex()

    /**
     * Sends at most one batch per group per call. For example, with rows of 300000 and 250000
     * characters, the first fits, but the second would pass 500000, so only the first is sent and
     * the second waits for a later sync.
     */
    override suspend fun syncNonFatal() {
        withContext(Dispatchers.IO) {
            // Returns instead of waiting when a non-fatal sync already holds the mutex.
            if (syncNonFatalMutex.isLocked) return@withContext

            syncNonFatalMutex.lock()
            try {
                val dao = database.nonFatalDao()
                val allCrashDevices = dao.getGroupedByDeviceAndUser()

                if (allCrashDevices.isNotEmpty()) {
                    // Drop entries older than seven days
                    val cutoffDate = Calendar.getInstance().apply {
                        add(5, -7)
                    }
                    // The groups were fetched before pruning, so a group may have no rows left;
                    // its array then stays empty and nothing is sent for it.
                    dao.deleteBySyncFailedCounterAbove(batchLimit)
                    dao.deleteSessionsStartedBefore(cutoffDate.timeInMillis)
                }

                for (device in allCrashDevices) {
                    val records = JSONArray()
                    val batchIds = ArrayList<Int>()
                    var dataSize = 0

                    // Starting from row id 0 and passing the last row id each time reads the
                    // group's rows in row-id order, one query per row.
                    var current = dao.getFirstAfterRowId(device.deviceRowId, device.userRowId, 0)
                    while (current != null) {
                        val size = current.json.length
                        // dataSize is recomputed from the whole array string, brackets and commas
                        // included, so it slightly exceeds the sum of row lengths. A single row
                        // longer than 500000 is never added, so that group never sends.
                        if (dataSize >= maxPayloadSize || dataSize + size > maxPayloadSize) {
                            break
                        }
                        records.put(JSONObject(current.json))
                        val currentId = current.rowId
                        batchIds.add(currentId)
                        dataSize = records.toString().length
                        current = dao.getFirstAfterRowId(device.deviceRowId, device.userRowId, currentId)
                    }

                    if (records.length() > 0) {
                        val result = sendDataWithoutFlag(2, device.deviceRowId, device.userRowId, records)
                        val statusCode = result!!.statusCode
                        // A status code of 5 stops the loop over all groups, leaving later groups
                        // for a later sync.
                        if (5 == statusCode) break

                        val markSent = result.flag
                        // A true flag raises the failure counter of every row in the batch, which
                        // makes them prunable once past batchLimit; false deletes them.
                        if (markSent) {
                            dao.incrementSyncFailedCounter(batchIds)
                        } else {
                            dao.deleteByRowIds(batchIds)
                        }
                    }
                }
            } finally {
                syncNonFatalMutex.unlock()
            }
        }
    }

    override suspend fun processCrash(crashJson: JSONObject) {
        withContext(Dispatchers.IO) {
            ProcessCrashSuspendLambda(this@ExceptionReporter, crashJson, true).invokeSuspend()
        }
    }

    override suspend fun processCrashWithTimeout(crashJson: JSONObject, forceAdd: Boolean) {
        withContext(Dispatchers.IO) {
            // The whole add-and-send must finish within 3000 ms, or withTimeout cancels it with a
            // TimeoutCancellationException.
            withTimeout(3000L) {
                val pendingIds = ArrayList<Int>()
                // A null result from addCrashCoroutine ends the block without sending anything.
                val newLog = withContext(Dispatchers.IO) {
                    addCrashCoroutine(crashJson, forceAdd)
                } ?: return@withTimeout

                val payload = JSONArray()
                payload.put(JSONObject(newLog.label))
                // crashCount serves as the stored crash's row id here, matching how syncCrash
                // pages and deletes by it.
                pendingIds.add(newLog.crashCount)

                // This is the only path that passes true as the flag to sendData.
                val result = sendData(1, newLog.deviceRowId, newLog.userRowId, payload, true)
                if (result != null && pendingIds.isNotEmpty()) {
                    sendBatch(result, pendingIds)
                }
            }
        }
    }

    override suspend fun isExceptionDataAvailable(): Boolean {
        return database.crashStatsDao().getCount() > 0
    }

    override suspend fun syncCrash() {
        withContext(Dispatchers.IO) {
            if (syncCrashMutex.isLocked) return@withContext

            syncCrashMutex.lock()
            try {
                val dao = database.crashStatsDao()
                val allEvents = dao.getGroupedStats()

                if (allEvents.isNotEmpty()) {
                    // Drop entries older than seven days
                    val cutoffDate = Calendar.getInstance().apply {
                        add(5, -7)
                    }
                    dao.deleteBySyncFailedCounter(batchLimit)
                    dao.deleteOlderThan(cutoffDate.timeInMillis)
                }

                for (event in allEvents) {
                    val batch = JSONArray()
                    val batchIds = ArrayList<Int>()
                    var totalSize = 0

                    var current = dao.getNext(event.deviceRowId, event.userRowId, 0)
                    while (current != null) {
                        // Uses the same size rules as the non-fatal loop, with label holding the
                        // stored JSON.
                        val size = current.label.length
                        if (totalSize >= maxPayloadSize || totalSize + size > maxPayloadSize) {
                            break
                        }
                        batch.put(JSONObject(current.label))
                        val currentId = current.crashCount
                        batchIds.add(currentId)
                        totalSize = batch.toString().length
                        current = dao.getNext(event.deviceRowId, event.userRowId, currentId)
                    }

                    if (batch.length() > 0) {
                        val result = sendDataWithoutFlag(1, event.deviceRowId, event.userRowId, batch)
                        // Status 5 leaves the remaining groups unsent; any other response goes to
                        // sendBatch to delete or mark the rows.
                        if (5 == result!!.statusCode) break
                        sendBatch(result, batchIds)
                    }
                }
            } finally {
                syncCrashMutex.unlock()
            }
        }
    }

    override fun markCrashTracked() {
        // apply() writes the preference asynchronously and does not report failure.
        preferences.edit().putBoolean("isLastCrashTracked", true).apply()
    }

    override fun addNonFatal(statJson: JSONObject) {
        val currentState = deviceTrackingState.trackingState
        // Only tracking states 4, 1, 6 and 3 allow recording; in any other state the stat is
        // silently dropped.
        if (currentState != 4 && currentState != 1 && currentState != 6 && currentState != 3) {
            return
        }
        if (AppticsModule.helper.isVersionArchived()) {
            return
        }

        // The caller returns before the insert happens, and errors inside the launched coroutine
        // are not passed back to it.
        CoroutineScope(Dispatchers.IO).launch {
            nonFatalMutex.lock()
            try {
                var versionCode = deviceManager.getDeviceId()
                // -1 means no device id is available, so the current device info row id is used
                // instead. If that is null too, the stat is dropped, and finally still unlocks the
                // mutex.
                if (versionCode == -1) {
                    val localVersion = deviceManager.getCurrentDeviceInfo()
                    if (localVersion == null) return@launch
                    versionCode = localVersion.rowId
                }

                val sessionCount = userManager.getUserRowId().get()
                val currentVersion = deviceTrackingState.trackingState
                // In states 4 and 6 the user row id is stored as -1; otherwise the row id from
                // userManager is stored.
                val finalVersionCode = if (currentVersion != 4 && currentVersion != 6) sessionCount else -1

                val statRecord = StatRecord(versionCode, finalVersionCode, createdAtMillis)
                statRecord.json = statJson.toString()
                statRecord.launchTime = AppticsModule.launchTime

                database.nonFatalDao().insert(statRecord)
                withContext(Dispatchers.IO) {
                    // rotateNonFatals runs after every insert while the mutex is still held.
                    rotateNonFatals()
                }
            } finally {
                nonFatalMutex.unlock()
            }
        }
    }

    private suspend fun sendData(type: Int, deviceRowId: Int, userRowId: Int, records: JSONArray, flag: Boolean): ApiResponse3? {
        return withContext(Dispatchers.IO) {
            // Builds a SendExceptionsCoroutine for this batch and returns whatever sendExceptions
            // yields, which may be null.
            with(SendExceptionsCoroutine(this@ExceptionReporter, deviceRowId, userRowId, type, records, flag)) { sendExceptions() }
        }
    }

    internal suspend fun sendDataWithoutFlag(type: Int, deviceRowId: Int, userRowId: Int, records: JSONArray): ApiResponse3? {
        return sendData(type, deviceRowId, userRowId, records, false)
    }

    override fun getLastCrashInfo(): String? {
        // Returns null when no crash info has been stored.
        return preferences.getString("lastCrashInfo", null)
    }

    override fun isLastCrashTracked(): Boolean {
        // Defaults to false when the key was never written.
        return preferences.getBoolean("isLastCrashTracked", false)
    }

    /**
     * Shared by syncCrash and processCrashWithTimeout as the crash-table version of the non-fatal
     * delete-or-mark step.
     */
    internal suspend fun sendBatch(result: ApiResponse3, batchIds: ArrayList<Int>) {
        val markSent = result.flag
        if (markSent) {
            database.crashStatsDao().incrementSyncFailedCounter(batchIds)
        } else {
            database.crashStatsDao().deleteByRowIds(batchIds)
        }
    }
}
