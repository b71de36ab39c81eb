/*
 * Casts target and argument by kind, and kinds other than 5 and 6 do nothing. Kind 5 wraps data
 * whose presenter answer was seen in a PEXMessageChangeResponse and passes it to the activity's
 * PEX listener. Kind 6 sets the join screen app bar's elevation to zero, resizes it from the
 * header's window position, and then posts a TaskRunner of kind 6 on it.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.application.util.customviews.ZAppBarLayout
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse
import unnamed.TaskRunner as LayoutTaskRunnable

// Runs one of several small tasks, chosen by kind
class ViewTaskRunnable(
    val target: Object?,
    val argument: Object?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                // The casts throw if target or argument is not of the type this kind expects.
                val activity = target as SessionBaseActivity
                val data = argument as Data
                if (data.presenterAnswer.viewerSeen && activity.pexResponseListener != null) {
                    val response = PEXMessageChangeResponse()
                    response.data = data
                    activity.pexResponseListener?.onMessageChanged(response)
                }
            }
            6 -> {
                val binding = target as JoinScreenBinding
                val activity = argument as JoinScreenActivity
                val appBarLayout: ZAppBarLayout = binding.appBarLayout
                ViewCompat.setElevation(appBarLayout, 0.0f)
                // The app bar is sized to reach the bottom of the header view
                val location = IntArray(2)
                activity.binding.headerView.getLocationInWindow(location)
                // Example: a header 200 px tall whose top sits at y=80 in the window gives bottom
                // 280, which goes to computeAppBarHeight.
                val bottom = activity.binding.headerView.height + location[1]
                val view: View = activity.binding.appBarLayout
                val layoutParams = view.layoutParams
                layoutParams.height = activity.computeAppBarHeight(bottom)
                view.layoutParams = layoutParams
                binding.appBarLayout.post(LayoutTaskRunnable(activity, binding, 6))
            }
        }
    }
}
