package unnamed

import org.json.JSONObject

/** The crash and non-fatal reports of the analytics database, stored and sent (ExceptionReporter). */
interface CrashRepository {
    suspend fun syncNonFatal()

    suspend fun processCrash(crashJson: JSONObject)

    /** Stores a crash and sends it at once, within three seconds. */
    suspend fun processCrashWithTimeout(crashJson: JSONObject, forceAdd: Boolean)

    suspend fun isExceptionDataAvailable(): Boolean

    suspend fun syncCrash()

    fun markCrashTracked()

    fun addNonFatal(statJson: JSONObject)

    fun getLastCrashInfo(): String?

    fun isLastCrashTracked(): Boolean
}
