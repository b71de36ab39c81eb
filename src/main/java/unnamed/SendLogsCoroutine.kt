/*
 * Checks a type key and the log content, then uploads the logs gzip-compressed through
 * sessionCollector. If either input fails to parse, it returns an error response with code 2
 * instead.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

internal suspend fun RemoteLogsManagerImpl.sendLogs(type: String, content: String): Any? {
    // The type is either "<a>-<b>" or "<a>-<b>-<c>"
    val types = runCatching {
        // For "3-7" this gives (3, -1) and for "3-7-9" it gives (3, 7); any other part count or a
        // non-numeric part ends in the error response.
        val keys = type.split("-")
        if (keys.size == 2) {
            Pair(keys[0].toInt(), -1)
        } else if (keys.size == 3) {
            Pair(keys[0].toInt(), keys[1].toInt())
        } else {
            null
        }
    }.getOrNull() ?: return ServiceResponse(null).apply {
        isError = true
        errorCode = 2
    }
    val logsJsonObject = runCatching {
        JSONObject().apply {
            // The closing bracket is added here, so content must already hold the opening of a
            // JSON array, such as "[{...}".
            put("logs", JSONArray("$content]"))
        }
    }.getOrNull() ?: return ServiceResponse(null).apply {
        isError = true
        errorCode = 2
    }
    return sessionCollector.collectSession(
        types.first, types.second,
        { retro, accessToken, userIdentifiers, convToken ->
            logsJsonObject.put("meta", userIdentifiers.toJson()!!)
            val str = logsJsonObject.toString()
            val gzipRequestBody = toCompressedRequestBody(context, str)
            val service = retro.create(AppticsService::class.java)
            val str2 = "Bearer $accessToken"
            val appId = userIdentifiers.appId
            val appVersion = userIdentifiers.appVersion
            // With a conversion token, the user is identified by email and the token's user ID;
            // without one, only by device ID.
            val userEmail = if (convToken != null) userIdentifiers.userEmail else null
            val deviceId = if (convToken == null) userIdentifiers.deviceId else null
            val userId = convToken?.userId
            service.addLog(
                str2,
                appId,
                appVersion,
                userEmail,
                deviceId,
                userId,
                gzipRequestBody,
                "application/gzip"
            )
        }
    )
}
