package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDB

/**
 * The user's analytics consent (AppticsDeviceTrackingState), kept in the analytics preferences as
 * one stored code: 1 usage and crash reports with the user id, 2 usage with the user id, 3 crash
 * reports with the user id, 4 usage and crash reports without it, 5 usage without it, 6 crash
 * reports without it, -1 nothing shared; 0 until the user has chosen.
 */
class StateStore(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val database: AppticsDB
) {
    var trackingState: Int
        get() = preferences.getInt("trackingState", 0)
        set(value) {
            preferences.edit().putInt("trackingState", value).apply()
        }

    /** Usage statistics (sessions, screens, events) are collected. */
    fun isTrackingEnabled(): Boolean = trackingState in USAGE_STATES

    /** The consent screens' names for the stored code and the usage check. */
    fun getTrackingStatus(): Int = trackingState

    fun saveTrackingStatus(status: Int) {
        trackingState = status
    }

    fun isUsageTrackingEnabled(): Boolean = isTrackingEnabled()

    /** The consent prompts' names for storing the chosen code and reading it. */
    fun setState(status: Int) {
        trackingState = status
    }

    fun updateState(status: Int) {
        trackingState = status
    }

    fun updateStatus(status: Int) {
        trackingState = status
    }

    fun getStatusCode(): Int = trackingState

    /** Crash and non-fatal reports are collected. */
    fun isCrashTrackingEnabled(): Boolean = trackingState in CRASH_STATES

    companion object {
        private val USAGE_STATES = setOf(1, 2, 4, 5)
        private val CRASH_STATES = setOf(1, 3, 4, 6)
    }
}
