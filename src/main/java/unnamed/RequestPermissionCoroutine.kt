/*
 * Turns a notification permission request into a suspend call. A fragment carrying a result
 * receiver is added to the context's activity, and the coroutine resumes with the Boolean that the
 * receiver gets.
 */
package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.suspendCancellableCoroutine

class RequestPermissionCoroutine {
    suspend fun requestPermissionCoroutine(context: Context): Boolean =
        suspendCancellableCoroutine<Boolean> { cont ->

            val resultReceiver = NotificationPermissionFragment.PermissionHelper.BooleanResultReceiver { result ->
                cont.resumeWith(Result.success(result))
            }
            val requestPermissionFragment = NotificationPermissionFragment().apply {
                // The receiver travels in the fragment's arguments under "permission_result".
                arguments = bundleOf("permission_result" to resultReceiver)
            }

            // The context must resolve to a FragmentActivity, or this cast throws.
            val activity = context.findActivity() as FragmentActivity
            // The request object is cast to the transaction lambda type that doFragmentTransaction
            // takes.
            @Suppress("UNCHECKED_CAST")
            activity.doFragmentTransaction(NotificationPermissionRequest(requestPermissionFragment) as FragmentTransaction.() -> Unit)

            // Removes the permission fragment again when the caller is cancelled
            cont.invokeOnCancellation(RemovePermissionFragment(activity, requestPermissionFragment))
        }
}
