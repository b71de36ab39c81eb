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

    // The crash module's names (CrashConsentPopup's store): the last crash was recorded, so its
    // consent prompt is not needed; the last crash's report; a crash caught now is stored (and
    // sent at once when the consent allows, or when forced); a non-fatal report.
    fun hasConsent(): Boolean = isLastCrashTracked()

    fun getPendingCrashJson(): String? = getLastCrashInfo()

    suspend fun sendCrashReport(report: JSONObject, shouldSubmit: Boolean) = processCrashWithTimeout(report, shouldSubmit)

    fun save(report: JSONObject) = addNonFatal(report)

    /** The prompt was answered without sending (declined or cancelled): it is not asked again for this crash. */
    fun confirm() = markCrashTracked()

    fun handleCancel() = markCrashTracked()
}
