package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting token request for the push socket with the user's token, or with null when
 * there is none.
 */
class WmsTokenCallback(private val continuation: Continuation<AuthToken?>) : TokenCallback() {

    override fun onTokenFetchComplete(token: AuthToken) {
        continuation.resume(token)
    }

    override fun onTokenFetchFailed(errorCode: AuthErrorCode) {
        continuation.resume(null)
    }
}
