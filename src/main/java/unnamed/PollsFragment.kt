package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * The polls tab of the home screen: the talk's unanswered polls above its answered ones, each a
 * PollListFragment over the session's poll lists. A change of the polls refreshes both; while
 * skipUpdates is set, changes are dropped. The host hears each refresh when it is a Listener.
 */
class PollsFragment : Fragment() {

    fun interface Listener {
        fun onUpdated()
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var skipUpdates = false

    /** Set when a refresh came while the lists were not shown; the next view shows it. */
    var isUpdatePending = false

    private val viewModel: PresentationViewModel by activityViewModels()

    /** Shown, the tab is the current screen ("poll_home"), as the People tab names its own. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.viewPresentationEvent.value = "poll_home"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        for (answered in listOf(false, true)) {
            val frame = FrameLayout(inflater.context)
            frame.id = if (answered) ANSWERED_CONTAINER_ID else UNANSWERED_CONTAINER_ID
            layout.addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            updateUi()
        }
        isUpdatePending = false
        viewModel.pollDetailUpdate.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
    }

    /** Shows the lists again from the session's current polls. */
    fun refresh() {
        if (view == null) {
            isUpdatePending = true
            return
        }
        updateUi()
        isUpdatePending = false
        if (activity != null) {
            requireListener().onUpdated()
        }
    }

    fun updateUi() {
        val transaction = childFragmentManager.beginTransaction()
        for (answered in listOf(false, true)) {
            val list = PollListFragment()
            list.arguments = bundleOf("answeredPolls" to answered, "talk_id" to arguments?.getString("talk_id"))
            transaction.replace(if (answered) ANSWERED_CONTAINER_ID else UNANSWERED_CONTAINER_ID, list)
        }
        transaction.commitAllowingStateLoss()
    }

    /** The host, when it follows the polls; otherwise nobody is told. */
    fun requireListener(): Listener = activity as? Listener ?: Listener { }

    private companion object {
        val UNANSWERED_CONTAINER_ID = View.generateViewId()
        val ANSWERED_CONTAINER_ID = View.generateViewId()
    }
}
