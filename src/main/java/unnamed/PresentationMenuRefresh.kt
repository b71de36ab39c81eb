/*
 * Asks the session key whether handouts exist, stores the answer on the activity, and rebuilds the
 * options menu only when handouts are available.
 */
package unnamed

import unnamed.HandoutsRepository as SessionKey
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

class PresentationMenuRefresh(private val annotationActivity: PresentationHomeActivity, private val sessionKey: SessionKey) {
    suspend fun run() {
        annotationActivity.isHandoutsAvailable = sessionKey.hasHandouts()
        if (annotationActivity.isHandoutsAvailable) {
            annotationActivity.invalidateOptionsMenu()
        }
    }
}
