package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Takes the permission fragment off its activity again when the waiting request is cancelled. */
class RemovePermissionFragment(
    private val activity: FragmentActivity,
    private val fragment: Fragment
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        activity.doFragmentTransaction { remove(fragment) }
    }
}
