package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose view is the data binding that the subclass inflates; like BaseAnalyticsFragment,
 * its screen goes to analytics under its name when the view is made and when it resumes.
 */
abstract class BaseBindingDialogFragment : DialogFragment() {

    abstract fun getScreenName(): String

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppGlobals.analytics.trackScreen(getScreenName())
        return onCreateViewBinding(inflater, container).root
    }

    override fun onResume() {
        AppGlobals.analytics.trackScreenView(getScreenName())
        super.onResume()
    }
}
