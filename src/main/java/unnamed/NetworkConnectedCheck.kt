/*
 * Reports whether the app context's ConnectivityManager has an active network marked connected,
 * and returns false when there is no active network.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

class NetworkConnectedCheck {
    fun invoke(): Boolean {
        val connectivityManager =
            AppGlobals.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }
}
