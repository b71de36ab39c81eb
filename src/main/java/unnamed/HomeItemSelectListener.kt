package unnamed

import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView

/**
 * The bottom bar's item selection, handed to the home screen: a tab other than the open one is
 * shown in one fragment transaction (NavigationFragmentTransaction), which takes the selection.
 */
class HomeItemSelectListener(@JvmField val activity: Any, private val kind: Int) :
    CustomBottomNavigationView.OnCustomItemSelectedListener {

    override fun onItemSelected(item: MenuItem): Boolean {
        val activity = activity as PresentationHomeActivity
        val itemId = item.itemId
        activity.prepareForNavigation()
        if (activity.bottomNavigationView.selectedItemId == itemId) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        activity.doFragmentTransaction(NavigationFragmentTransaction(itemId, activity) as FragmentTransaction.() -> kotlin.Unit)
        return true
    }
}
