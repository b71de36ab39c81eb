package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

class RequestPermissionCoroutine {
    suspend fun requestPermissionCoroutine(context: Context): Boolean =
        suspendForResult<Boolean> { cont ->

            val resultReceiver = NotificationPermissionFragment.Companion.BooleanResultReceiver { result ->
                cont.resumeWith(Result.success(result))
            }
            val requestPermissionFragment = NotificationPermissionFragment().apply {
                arguments = bundleOf("permission_result" to resultReceiver)
            }

            // Throws ClassCastException when the context's activity is not a FragmentActivity.
            val activity = context.findActivity() as FragmentActivity
            activity.doFragmentTransaction(NotificationPermissionRequest(requestPermissionFragment))

            // Removes the permission fragment again when the caller is cancelled
            cont.invokeOnCancellation(RemovePermissionFragment(activity, requestPermissionFragment))
        }
}
