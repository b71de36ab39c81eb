package unnamed

import org.json.JSONObject

/**
 * Nothing to do returns success with error 2. Missing prerequisites or a failed call return
 * failure with error 4. Otherwise the server's response is returned.
 */
internal suspend fun syncUser(
    manager: AppticsUserManager,
    projectId: Int,
    hasToken: Boolean
): ApiResponse {
    val userInfo = manager.database.sessionRepository().findProfileById(projectId)

    // session uninit.
    if (userInfo == null) {
        return ApiResponse(null).apply {
            success = false
            error = 4
        }
    }

    // profile already logged in.
    if (!userInfo.userId.isEmpty() && !userInfo.needsSync) {
        return ApiResponse(null).apply {
            success = true
            error = 2
        }
    }

    // required context uninit.
    if (!createJwtContextCheck(manager.context)) {
        return ApiResponse(null).apply {
            success = false
            error = 4
        }
    }

    //app_version data uninit.
    val appVersion = manager.versionInfoSource.fetchVersionInfo()
    if (appVersion == null || appVersion.accessToken.isEmpty()) {
        return ApiResponse(null).apply {
            success = true
            error = 2
        }
    }

    // check login key present
    val token = manager.tokenStore.fetchToken(appVersion.accessToken, hasToken)
    if (token == null) {
        return ApiResponse(null).apply {
            success = false
            error = 4
        }
    }

    // The payload is {"status":1,"appversionid":<id>}, signed into the JWT.
    val json = JSONObject()
    json.put("status", 1)
    json.put("appversionid", userInfo.appVersionId)
    val finalJson = json.toString()

    val jwt = createJwt(manager.context, finalJson)
    val response = runCatching {
        val call = manager.retrofit.create(AppticsService::class.java).registerStatus(
            "Bearer $token",
            appVersion.appId,
            appVersion.appKey,
            encryptRsa(manager.context, userInfo.deviceId),
            appVersion.accessToken,
            jwt,
            null
        ).execute()
        // The error body is read too, so ApiResponse parses server errors. An exception or a null
        // body gives error 4.
        if (call.isSuccessful) call.body()?.string() else call.errorBody()?.string()
    }.getOrNull() ?: return ApiResponse(null).apply {
        success = false
        error = 4
    }

    val apiResponse = ApiResponse(response)
    if (!apiResponse.success) {
        return apiResponse
    }

    // getString throws if "userid" is absent.
    userInfo.userId = apiResponse.dataJson.getString("userid")
    userInfo.needsSync = false
    // A token in the response replaces the one used for this call.
    manager.tokenStore.saveToken(
        appVersion.accessToken,
        userInfo.userId,
        if (apiResponse.dataJson.has("token")) apiResponse.dataJson.getString("token") else token
    )
    // needsSync is now false, so later calls return early with error 2.
    manager.database.sessionRepository().saveProfile(userInfo)
    return apiResponse
}
