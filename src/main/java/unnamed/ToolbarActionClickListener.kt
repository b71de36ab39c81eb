package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.launch

/** The toolbar's action button: in a breakout room it leaves the room. */
class ToolbarActionClickListener(private val activity: PresentationHomeActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch { activity.onBreakoutLeaveRoomClick() }
    }
}
