package unnamed

import android.app.Activity
import androidx.databinding.ViewDataBinding
import com.zoho.showtime.viewer.R

/** Inflates a screen's layout through its binding and makes it the screen's content. */
object DataBindingHelper {
    @JvmStatic
    fun setContentView(activity: Activity, layoutId: Int): ViewDataBinding {
        val binding = when (layoutId) {
            R.layout.activity_presentation_home -> ActivityPresentationHomeBinding.inflate(activity.layoutInflater)
            else -> throw IllegalArgumentException("No binding for layout " + activity.resources.getResourceName(layoutId))
        }
        activity.setContentView(binding.root)
        return binding
    }
}
