/*
 * Builds the body for a token refresh, sends it, and stores the token that comes back.
 * getRefreshTokenRequestBody makes a JSON body that carries either the session token taken from
 * the current JWT or, when that is not possible, a stored UUID. refreshToken signs that body into
 * a JWT and sends it synchronously. processResponse reads the new token from the reply and writes
 * it back to the session table. The body from the first step feeds the second, whose response
 * feeds the third.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.zoho.apptics.core.AppticsDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import unnamed.AppticsJwtInfo as RefreshRequest
import unnamed.UpdatesApi as AppticsApi

class TokenRefresher(
    val context: Context,
    val database: AppticsDB,
    val serviceFactory: Retrofit
) {

    /**
     * Runs on IO inside runCatching, so any thrown error gives null instead of an exception, for
     * example a token with no second dot-separated segment or a payload that is not valid JSON.
     * Both paths start from the same app version and aaid fields.
     */
    suspend fun getRefreshTokenRequestBody(refreshRequest: RefreshRequest): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val payloadJson = JSONObject()
            payloadJson.put("appversionid", context.getAppVersionId())
            payloadJson.put("aaid", context.getAaid())

            // Fallback path: no current token available
            if (refreshRequest.token == "") {
                return@runCatching addUuidFields(payloadJson, refreshRequest)
            }

            // Decode session key from JWT payload (second segment)
            val decodedPayload = JSONObject(String(Base64.decode(refreshRequest.token.split(".")[1], Base64.DEFAULT)))
            val decryptedSession = context.decryptRsa(decodedPayload.getString("sessionToken"))

            // If session decryption fails, revert to UUID-based body
            if (decryptedSession == null) {
                return@runCatching addUuidFields(payloadJson, refreshRequest)
            }

            // Session-based auth body
            payloadJson.put("sessionToken", context.encryptRsa(decryptedSession))
            if (refreshRequest.isAnonymous) {
                payloadJson.put("deviceid", refreshRequest.anonDeviceId)
                payloadJson.put("anondeviceid", refreshRequest.deviceId)
                payloadJson.put("time", refreshRequest.time)
            } else {
                payloadJson.put("deviceid", refreshRequest.deviceId)
                if (refreshRequest.userIds.isNotEmpty()) {
                    val idArray = JSONArray()
                    for (id in refreshRequest.userIds) {
                        idArray.put(id)
                    }
                    payloadJson.put("userids", idArray)
                }
            }

            payloadJson
        }.getOrNull()
    }

    /**
     * Returns null, and so no body at all, when no session is stored under the key from getKey or
     * no token can be read. Otherwise it adds the encrypted UUID and the device and user fields to
     * the body it was given and returns that same object.
     */
    private suspend fun addUuidFields(body: JSONObject, refreshRequest: RefreshRequest): JSONObject? {
        // Try to resolve UUID from local session/token store
        if (database.userDao().findSession(getKey(refreshRequest)) == null) {
            return null
        }
        val uuid = database.userDao().getToken() ?: return null

        body.put("uuid", context.encryptRsa(uuid))

        if (refreshRequest.isAnonymous) {
            body.put("deviceid", refreshRequest.anonDeviceId)
            body.put("anondeviceid", refreshRequest.deviceId)
            body.put("time", refreshRequest.time)
        } else {
            body.put("deviceid", refreshRequest.deviceId)

            if (refreshRequest.userIds.isNotEmpty()) {
                val idArray = JSONArray()

                // Only ids whose user is still stored are kept. If none are left,
                // "userids" is left out instead of being sent as an empty array.
                for (id in refreshRequest.userIds) {
                    val cacheManager = AppDependencies.INSTANCE.cacheManager
                    val cachedUser = cacheManager.getUserInfo(id)
                    if (cachedUser != null) {
                        idArray.put(id)
                    }
                }

                if (idArray.length() > 0) {
                    body.put("userids", idArray)
                }
            }
        }

        return body
    }

    /**
     * Anonymous requests use anonDeviceId as the session lookup key, and all others use deviceId.
     */
    private fun getKey(refreshRequest: RefreshRequest): String = if (refreshRequest.isAnonymous) {
        refreshRequest.anonDeviceId
    } else {
        refreshRequest.deviceId
    }

    /**
     * Blocks the calling thread on execute(). A reply with any HTTP status is wrapped with its
     * text, which is the error body for unsuccessful statuses. A thrown error instead gives an
     * empty response that is marked unsuccessful and carries errorCode 4.
     */
    fun refreshToken(requestBody: JSONObject): ApiResponse3 {
        val response: ApiResponse3? = try {
            val api = serviceFactory.create(AppticsApi::class.java)
            val httpResponse = api.fetchBearerToken(
                context.getMapId(),
                context.getApid(),
                context.createJwt(requestBody.toString())
            ).execute()

            if (httpResponse.raw().isSuccessful) {
                ApiResponse3(httpResponse.body()?.string())
            } else {
                ApiResponse3(httpResponse.errorBody()?.string())
            }
        } catch (ignored: Throwable) {
            null
        }

        // Request failed with an exception
        return response ?: ApiResponse3(null).apply {
            isSuccess = false
            errorCode = 4
        }
    }

    /**
     * optString returns an empty string for a missing key. So a successful reply without the
     * expected token field returns an empty string rather than null and leaves the stored session
     * unchanged.
     */
    suspend fun processResponse(response: ApiResponse3, refreshRequest: RefreshRequest): String? = withContext(Dispatchers.IO) {
        if (!response.isSuccess) {
            return@withContext null
        }

        val token = if (refreshRequest.isAnonymous) {
            response.json.optString("anon_token")
        } else {
            response.json.optString("token")
        }

        if (token.isNotEmpty()) {
            // The passed request object is changed in place before it is written back through
            // sessionDao, so it holds the new token and refresh time afterwards.
            refreshRequest.lastRefreshTime = System.currentTimeMillis()
            refreshRequest.token = token
            database.sessionDao().update(refreshRequest)
        }

        return@withContext token
    }
}
