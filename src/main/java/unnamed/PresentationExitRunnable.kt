package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** Leaving the session: the server is told how the viewer left and the presentation is removed. */
class PresentationExitRunnable(private val properQuit: Boolean, private val activity: PresentationHomeActivity) : Runnable {
    override fun run() {
        activity.transferAudience(if (properQuit) "properQuit" else "forceQuit", !properQuit)
        val fragment = activity.presentationFragment ?: return
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        activity.presentationFragment = null
    }
}
