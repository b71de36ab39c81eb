package unnamed

import androidx.fragment.app.Fragment

/** The screen the home screen shows while none of its tabs is open. */
class HomeDefaultFragment : Fragment()
