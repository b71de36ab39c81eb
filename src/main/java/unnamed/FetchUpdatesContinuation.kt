/*
 * Fetches update data for one module from the updates service and returns its "appupdate" object,
 * or null. It resets the device record when its id is -1. It then holds the config lock while
 * loading the app version and making the network call, and the finally block releases the lock
 * even on an early return or an exception.
 */
package unnamed

import android.os.Build
import org.json.JSONObject

suspend fun AppticsModuleUpdates.fetchUpdatesForModule(
    moduleType: ModuleType
): JSONObject? {
    if (deviceManager.getId() == -1) {
        deviceManager.reset()
    }

    config.lock()
    try {
        val appVersionInfo = deviceManager.loadAppVersion() ?: return null

        val response = network.collectSession(
            appVersionInfo.appId,
            -1
        ) { serviceFactory, token, info, session ->
            val requestBody = JSONObject()
            requestBody.put("appversionid", info.appVersionId)
            requestBody.put("osversionid", info.osVersionId)
            requestBody.put("flagtime", 0L)
            requestBody.put("apilevel", Build.VERSION.SDK_INT)
            requestBody.put("languagecode", "en")
            requestBody.put("moduleids", listOf(moduleType.code))

            serviceFactory.create(UpdatesApi::class.java).getUpdates(
                authorization = "Bearer $token",
                deviceId = info.clientId,
                appKey = info.deviceId,
                payload = createJwt(this@fetchUpdatesForModule.context, requestBody.toString())
            )
        }

        // A successful response is still discarded for every module except IN_APP_UPDATE.
        if (!response.isSuccessful || moduleType != ModuleType.IN_APP_UPDATE) {
            return null
        }

        if (!response.body.has("appupdate")) {
            return null
        }

        return response.body.getJSONObject("appupdate")
    } finally {
        config.unlock()
    }
}
