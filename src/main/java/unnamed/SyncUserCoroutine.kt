/*
 * Registers a stored profile with the server once, then keeps the user id and token that come
 * back. In order, it checks that the profile exists, that it has no server id yet, that the app
 * has the required keys, that the device info has a device id, and that a bearer token exists. A
 * failed check returns an unsuccessful response with code 4. A profile that already has an id
 * returns success with code 2. After the checks it sends a signed status request, parses the reply
 * and, on success, saves the token and the profile.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

internal suspend fun syncUser(
    manager: AppticsUserManager,
    projectId: Int,
    hasToken: Boolean
): ApiResponse3 {
    val userInfo = manager.database.sessionRepository().findProfileById(projectId)

    // session uninit.
    if (userInfo == null) {
        return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
    }

    // profile already logged in.
    if (!userInfo.appticsUserId.isNullOrEmpty()) {
        return ApiResponse3(null).apply {
            success = true
            errorCode = 2
        }
    }

    // required context uninit.
    if (!createJwtContextCheck(manager.context)) {
        return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
    }

    //app_version data uninit.
    val appVersion = manager.versionInfoSource.getCurrentDeviceInfo()
    if (appVersion == null || appVersion.deviceId.isEmpty()) {
        return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
    }

    // check login key present
    val token = manager.tokenStore.getBearerToken(appVersion.userTokenKey, hasToken)
    if (token == null) {
        return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
    }

    val json = JSONObject()
    json.put("status", 1)
    json.put("appversionid", userInfo.appVersionId)
    val finalJson = json.toString()

    val jwt = manager.context.createJwt(finalJson)
    // An exception while building or running the call, or a missing body, becomes the code 4
    // failure.
    val response = runCatching {
        val call = manager.retrofit.create(UpdatesApi::class.java).registerStatus(
            "Bearer $token",
            manager.context.getMapId(),
            manager.context.getApid(),
            manager.context.encryptRsa(userInfo.userId.orEmpty()),
            appVersion.deviceId,
            jwt,
            null
        ).execute()
        // A failed HTTP reply still passes its error body on to be parsed.
        if (call.isSuccessful) call.body()?.string() else call.errorBody()?.string()
    }.getOrNull() ?: return ApiResponse3(null).apply {
        success = false
        errorCode = 4
    }

    val apiResponse = ApiResponse3(response)
    if (!apiResponse.success) {
        return apiResponse
    }

    userInfo.appticsUserId = apiResponse.data.getString("userid")
    manager.tokenStore.addOrUpdateToken(
        appVersion.userTokenKey,
        if (apiResponse.data.has("token")) apiResponse.data.getString("token") else token,
        System.currentTimeMillis(), "", 0L
    )
    // The server id is now set, so later calls return early with error 2.
    manager.database.sessionRepository().saveProfile(userInfo)
    return apiResponse
}

/** Whether the app carries the analytics keys that the signed request and the encrypted user id need. */
private fun createJwtContextCheck(context: Context): Boolean =
    listOf("apptics_zak", "apptics_rsa_key", "apptics_map_id", "apptics_apid").all {
        // getIdentifier returns 0 when no string resource has that name, so a single missing key
        // fails the check.
        context.resources.getIdentifier(it, "string", context.packageName) != 0
    }
