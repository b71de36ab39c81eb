/*
 * Shows a password fragment over the activity's content area and suspends until that fragment
 * reports back, then resumes the caller with the token it returns or with null. If the waiting
 * coroutine is cancelled, the fragment is removed again.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import android.os.Bundle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AskPasswordAndVerify(
    private val sessionId: String,
    private val orgName: String,
    private val sessionName: String,
    private val portalLogoUrl: String?,
    private val fragmentManager: AppCompatActivity
) {

    suspend fun askPasswordAndVerify(): String? = suspendCancellableCoroutine { cancellableContinuation ->
        val callback = PasswordFragment.Companion.CallbackResultReceiver { token: String? ->
            cancellableContinuation.resume(token)
        }

        val fragment = PasswordFragment()
        val bundle = Bundle()
        bundle.putString("session id", sessionId)
        bundle.putString("org name", orgName)
        bundle.putString("session name", sessionName)
        bundle.putString("portal logo url", portalLogoUrl)
        // The fragment resumes this coroutine through this receiver, with the password or null.
        bundle.putParcelable("result receiver", callback)
        fragment.arguments = bundle

        fragmentManager.doFragmentTransaction {
            add(android.R.id.content, fragment)
        }


        // Without this, a cancelled caller would leave the password fragment on screen with nobody
        // waiting for its result.
        cancellableContinuation.invokeOnCancellation {
            fragmentManager.doFragmentTransaction {
                remove(fragment)
            }
        }
    }

}
