package unnamed

import android.os.Build
import java.util.Locale
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Asks the analytics server for this app version's updates (the in-app update prompt, rate us,
 * remote config, cross promotion; getupdates) for the current device, and hands the answer to
 * handleResponse on the main thread. The fetcher's mutex is held meanwhile (an update in progress).
 */
suspend fun AppticsFetcher.fetchUpdates() {
    mutex.withLock {
        val device = deviceManager.getCurrentDeviceInfo() ?: return
        val response = network.collectSession(device.rowId, -1) { retrofit, token, info, _ ->
            val body = JSONObject()
                .put("appversionid", info.appticsAppVersionId)
                .put("osversionid", info.osVersionId)
                .put("flagtime", preferences.getLong("getUpdatesFlagTime", 0L))
                .put("apilevel", Build.VERSION.SDK_INT)
                .put("languagecode", Locale.getDefault().language)
            retrofit.create(UpdatesApi::class.java)
                .getUpdates("Bearer $token", context.getMapId(), context.getApid(), context.createJwt(body.toString()))
        }
        dispatchStatus(response)
    }
}
