/*
 * Packs a target object and an integer code into a Runnable, so that one class can carry several
 * deferred activity, fragment and service actions. When run, the code picks a branch, which casts
 * target to the type that branch expects and calls its methods. The caller must pair each code
 * with a target of the matching type, because each cast uses as and throws on a mismatch or a null
 * target. Codes with no branch, such as 16 or 17, make run do nothing.
 */
package unnamed
import com.google.android.exoplayer2.C

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.work.CoroutineWorker
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.util.service.ViewerForegroundService
import com.zoho.showtime.viewer.view.PresentationFrameLayout
import com.zoho.showtime.viewer.view.custom.StarRatingView
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import java.util.Objects

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class DispatchRunnable5(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                val activity = target as SessionDetailsActivity
                activity.refreshSession()
            }
            14 -> {
                val activity = target as PresentationHomeActivity
                // While refresh is suspended, both calls are skipped together, so views and data
                // are refreshed as a pair or not at all.
                if (!activity.isRefreshSuspended) {
                    activity.refreshViews()
                    activity.refreshData()
                }
            }
            12 -> {
                val activity = target as JoinScreenActivity
                activity.continueJoin()
            }
            13 -> {
                // Removes a PasswordFragment that the system restored.
                val activity = target as JoinSessionActivity
                // Only the first matching fragment is taken, so any further PasswordFragment
                // instances stay in the manager.
                val restoredFragment = activity.supportFragmentManager.fragments
                    .firstOrNull { it is PasswordFragment }
                if (restoredFragment != null) {
                    // Logging depends on the flag, and any exception from it is swallowed, so the
                    // fragment is removed whether or not logging succeeds.
                    if (DebugFlags.enabled) {
                        try {
                            val analytics = AppGlobals.analytics
                            analytics.info("JoinSessionActivity:" + System.identityHashCode(activity),
                                PasswordFragment::class.java.simpleName + " restored by system, removing it..")
                        } catch (e: Exception) {
                        }
                    }
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(restoredFragment)
                    // commit() schedules the removal on the fragment manager instead of running it
                    // at once.
                    transaction.commit()
                }
            }
            15 -> {
                val fragment = target as PollsFragment
                fragment.refresh()
            }
            18 -> {
                val service = target as ViewerForegroundService
                // The log entry is written before stopSelf(), so it is recorded ahead of the
                // service's shutdown, and logging failures cannot stop the service from being
                // stopped.
                if (DebugFlags.enabled) {
                    try {
                        val analytics = AppGlobals.analytics
                        analytics.info(service.javaClass.simpleName + ":" + System.identityHashCode(service), "stopSelf() called")
                    } catch (e: Exception) {
                    }
                }
                service.stopSelf()
            }
        }
    }
}
