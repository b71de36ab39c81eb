package unnamed

import android.app.Activity
import android.content.Intent
import com.zoho.showtime.viewer.activity.join.ForceUpdateActivity

/**
 * An update of the app is required before it may join: the force-update screen takes over and the
 * join screen closes.
 */
fun UpdateRequiredCoroutine(activity: Activity) {
    activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
    activity.finish()
}
