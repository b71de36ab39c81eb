/*
 * Waits a fixed time, then on the IO dispatcher fetches the current user through g.b and saves it
 * with OAuthLoginUtil. After that it refreshes the activity's profile view.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoginSuccessUserDataLoader(
    private val activity: JoinScreenActivity
) {
    suspend fun load() {

        delay(2500)
        withContext(Dispatchers.IO) {
            // g.b is set from h.f.a on first use; the !! on the next line depends on this.
            if (g.b == null) {
                g.b = h.f.a(activity.application)
            }
            val currentUser = g.b!!.e()
            // A null user is not saved, but the profile is still updated below.
            if (currentUser != null) OAuthLoginUtil.instance.saveUserData(currentUser)
        }
        // Runs back on the caller's dispatcher after the IO block has finished.
        activity.updateUserProfile()
    }
}
