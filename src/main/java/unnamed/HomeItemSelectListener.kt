package unnamed

import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView

/** The bottom bar's item selection, handed to the home screen. */
class HomeItemSelectListener(@JvmField val activity: Any, private val kind: Int) :
    CustomBottomNavigationView.OnCustomItemSelectedListener
