/*
 * Reports whether an app update is available. It returns false at once for the China data center.
 * Otherwise it fetches update info with a 5-second limit and returns true only when the v field
 * equals "3". When logging is enabled, it records the call and the result, and any failure while
 * logging is ignored.
 */
package unnamed

import com.zoho.showtime.viewer.application.ViewerUpdateHandler
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

public suspend fun ViewerUpdateHandler.isUpdateAvailable(): Boolean {

    if (OAuthLoginUtil.isChinaDataCenter(AppGlobals.getAppContext())) {
        return false
    }

    if (LogConfig.enabled) {
        try {
            AppGlobals.analytics.debug(
                "${javaClass.simpleName}:${System.identityHashCode(this)}",
                "isUpdateAvailable() called"
            )
        } catch (e: Exception) {
        }
    }
    // After 5000 ms withTimeoutOrNull gives null, which the elvis turns into false. A null fetch
    // result also gives false through data?.v.
    val result = withTimeoutOrNull(5000) {
        // Suspends until the update info is fetched
        @Suppress("UNCHECKED_CAST")
        val data = (wj(null) as suspend CoroutineScope.() -> ci?).invoke(this)
        data?.v == "3"
    } ?: false
    if (LogConfig.enabled) {
        try {
            AppGlobals.analytics.info(
                "${javaClass.simpleName}:${System.identityHashCode(this)}",
                "isUpdateAvailable() result: $result"
            )
        } catch (e: Exception) {
        }
    }
    return result
}
