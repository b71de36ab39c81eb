/*
 * Runs authenticated HTTP calls. The interface's default withAuthToken adapts a token-only call to
 * collectSession, and the implementation moves onto Dispatchers.IO, loads and syncs the stored
 * device, checks the user when one is given, gets a bearer token and runs the caller-built
 * Retrofit call. Failures come back as an ApiResponse3 with success false and a numeric errorCode
 * rather than being thrown, except when the device row is missing after the sync. A result with
 * errorCode 6 triggers a single retry with a token fetched with the flag set to true.
 */
package unnamed

import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit as RetrofitLike
import unnamed.AppticsJwtManager as UpdateRepository

interface SessionFlowCollector {

	suspend fun collectSession(
		deviceRowId: Int,
		userRowId: Int,
		request: suspend (RetrofitLike, String, AppVersionInfo, UserInfo2?) -> Call<ResponseBody>
	): ApiResponse3

	/** A call that needs only the token. */
	suspend fun withAuthToken(deviceRowId: Int, userRowId: Int, request: suspend (String) -> Call<ResponseBody>): ApiResponse3 =
		collectSession(deviceRowId, userRowId) { _, token, _, _ -> request(token) }
}
class AppticsNetworkImpl(
    private val client: RetrofitLike,
    private val appticsJwtManager: UpdateRepository,
    private val appticsDeviceManager: AppticsDeviceManager,
    private val appticsUserManager: AppticsUserManager
) : SessionFlowCollector {

    override suspend fun collectSession(
        deviceRowId: Int,
        userRowId: Int,
        request: suspend (RetrofitLike, String, AppVersionInfo, UserInfo2?) -> Call<ResponseBody>
    ): ApiResponse3 {
        return withContext(Dispatchers.IO) {
            makeNetworkRequestWithAuth(deviceRowId, userRowId, request)
        }
    }

    private suspend fun makeNetworkRequestWithAuth(
        deviceRowId: Int,
        userRowId: Int,
        request: suspend (RetrofitLike, String, AppVersionInfo, UserInfo2?) -> Call<ResponseBody>
    ): ApiResponse3 {
        // A missing device row fails with errorCode 4 before any sync or network work.
        var deviceInfo = appticsDeviceManager.getDeviceInfoWithId(deviceRowId) ?: return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
        val currentDeviceInfo = appticsDeviceManager.syncDeviceWithRetry(deviceRowId)
        if (!currentDeviceInfo.success) return currentDeviceInfo
        // A userRowId of -1 means a device-only call: the user check is skipped, and the device
        // token key is chosen below.
        if (userRowId != -1) {
            val userStatus = appticsUserManager.getCurrentUser(userRowId)
            if (!userStatus.success) return userStatus
        }
        val user = appticsUserManager.getUser(userRowId)
        // The row is read again after the sync; unlike the first read, a null here throws instead
        // of returning an error code.
        val currentUser = appticsDeviceManager.getDeviceInfoWithId(deviceRowId)
            ?: throw IllegalStateException("Apptics current device info is null.")
        // Fall back to the current device info while the stored one is incomplete.
        if (deviceInfo.deviceId.isEmpty() || deviceInfo.isDirty) {
            deviceInfo = currentUser
        }
        // Only the presence of a registration token is checked; its value is not used here.
        deviceInfo.registrationToken()
            ?: return ApiResponse3(null).apply {
                success = false
                errorCode = 4
            }
        val appKey = if (userRowId != -1) {
            deviceInfo.userTokenKey
        } else {
            deviceInfo.deviceTokenKey
        }
        val token = appticsJwtManager.getBearerToken(appKey, false) ?: return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
        val response = execNetworkRequest(request, token, deviceInfo, user)
        // Any success, or any failure other than 6, is returned as is. For example, errorCode 3
        // from an unknown host is not retried.
        if (response.success || response.errorCode != 6) return response
        // Error code 6: fetch the token again with the flag set and retry once.
        val retryToken = appticsJwtManager.getBearerToken(appKey, true) ?: return ApiResponse3(null).apply {
            success = false
            errorCode = 4
        }
        return execNetworkRequest(request, retryToken, deviceInfo, user)
    }

    internal suspend fun execNetworkRequest(
        request: suspend (RetrofitLike, String, AppVersionInfo, UserInfo2?) -> Call<ResponseBody>,
        token: String, deviceInfo: AppVersionInfo, userInfo: UserInfo2?
    ): ApiResponse3 {
        return try {
            val call = request(client, token, deviceInfo, userInfo)
            val response = call.execute()
            // An HTTP error status still yields a response built from the error body text, so the
            // caller gets the server's message.
            val body = if (response.isSuccessful) {
                response.body()?.string()
            } else {
                response.errorBody()?.string()
            }
            ApiResponse3(body)
        } catch (e: UnknownHostException) {
            if (AppticsDebug.isEnabled()) {
                e.printStackTrace()
            }
            ApiResponse3(null).apply {
                success = false
                errorCode = 3
            }
        } catch (e: Throwable) {
            if (AppticsDebug.isEnabled()) {
                e.printStackTrace()
            }
            ApiResponse3(null).apply {
                success = false
                errorCode = 4
            }
        }
    }
}
