/*
 * Tracks network changes by listening for connectivity broadcasts. The base receiver service
 * registers with the filter from getIntentFilter; each matching intent is logged, and the state
 * read from ConnectivityManager is passed to onChanged. getNetworkState reads the same state on
 * demand.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class NetworkChangeMonitor(context: Context, receiverEvent: ReceiverEvent) :
    BroadcastReceiverService(context, receiverEvent) {
    /**
     * The manager is fetched once from the application context and reused for every read.
     */
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onIntentReceived(intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
            onChanged(NetworkStateHelper.getNetworkState(connectivityManager))
        }
    }

    override fun getNetworkState(): Any {
        return NetworkStateHelper.getNetworkState(connectivityManager)
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
