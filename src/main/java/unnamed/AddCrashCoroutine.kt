/*
 * Saves the crash JSON to preferences. It records a CrashStats row only when the tracking state is
 * 1, 3, 4 or 6, or the crash is fatal, and the version is not archived. Otherwise it marks the
 * last crash as untracked and returns null.
 */
package unnamed

import org.json.JSONObject

suspend fun ExceptionReporter.addCrashCoroutine(statJson: JSONObject, isFatal: Boolean): CrashStats? {
    preferences.edit().putString("lastCrashInfo", statJson.toString()).apply()
    val trackingState = deviceTrackingState.trackingState
    return if ((trackingState in listOf(4, 1, 6, 3) || isFatal) &&
        !AppticsModule.helper.isVersionArchived()
    ) {
        markCrashTracked()
        // A device id of -1 falls back to the current device row id. If that is null too, the
        // function returns null after markCrashTracked has run.
        val app = deviceManager.getDeviceId().takeIf { it != -1 }
            ?: deviceManager.getCurrentDeviceInfo()?.rowId
            ?: return null
        val user = userManager.getUserRowId().get().takeIf { it != -1 }
            ?: userManager.fetchCurrentUser()?.rowId ?: -1
        // The tracking state is read again before the user id is attached
        val currentState = deviceTrackingState.trackingState
        CrashStats(
            app,
            if (isFatal.not()) (if (currentState == 4 || currentState == 6) -1 else user)
            else -1
        )
            .apply {
                label = statJson.toString()
                lastCrashTime = AppticsModule.launchTime
                // crashCount holds the value returned by the DAO insert.
                crashCount = database.crashStatsDao().insert(this).toInt()
            }
    } else {
        preferences.edit().putBoolean("isLastCrashTracked", false).commit()
        null
    }
}
