/*
 * Shows a Compose list of the presenters and audience members for one talk. onCreateView supplies
 * a bare ComposeView, and onViewCreated then fills it with content. Two adapter flows turn the
 * shared presenter and audience maps into ListItem lists, emitting a whole new list each time
 * their upstream map emits. flowOn moves that filtering and mapping onto the Default dispatcher.
 * Showing the fragment again reports a view event to the activity-scoped view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.TalkPresenterDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import unnamed.PresentationViewModel as HomeViewModel

class PeopleFragment : BaseNetworkFragment() {

    /**
     * The view model is scoped to the activity, so the event written here is seen by anything else
     * in that activity that obtains the same view model.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun getSubscriberKey(): String = "PeopleFragment"

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The event is set only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            viewModel.viewPresentationEvent.value = "people_home"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This throws if the arguments lack the "talk id" string, because the !! gives no
        // fallback.
        val talk = requireArguments().getString("talk id")!!
        val presenters = TalkPresentersFlow(TalkState.presentersMapFlow as Flow<Map<String, TalkPresenterDetail>>, talk)
            .flowOn(Dispatchers.Default)
        val audiences = AudiencesFlow(PexManager.audiencesFlow)
            .flowOn(Dispatchers.Default)
        (view as ComposeView).setContent {
            PexTheme {
                ItemListContent(
                    presenters,
                    audiences,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext())

    class TalkPresentersFlow(
        private val presentersFlow: Flow<Map<String, TalkPresenterDetail>>,
        private val talk: String?,
    ) : Flow<List<ListItem>> {
        // Each collection subscribes to the upstream map flow again, and nothing is cached between
        // collectors.
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            presentersFlow.collect(TalkPresenterCollector(collector, talk))
        }

        class TalkPresenterCollector(
            private val collector: FlowCollector<List<ListItem>>,
            private val talk: String?,
        ) : FlowCollector<Map<String, TalkPresenterDetail>> {
            /**
             * Keeps only presenters whose talk equals this fragment's talk and who are inside the
             * talk. For example, three entries with one for another talk yield two items.
             * Presenters are always marked with false for the third ListItem field.
             */
            override suspend fun emit(presenters: Map<String, TalkPresenterDetail>) {
                val items = presenters.values.filter {
                    it.talk == talk && it.isInsideTalk()
                }.map {
                    ListItem(it.id, it.name, false)
                }
                collector.emit(items)
            }
        }
    }

    class AudiencesFlow(
        private val audiencesFlow: Flow<Map<String, Audience>>,
    ) : Flow<List<ListItem>> {
        /**
         * The upstream flow is collected directly, so every map it emits becomes one list for the
         * collector.
         */
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            audiencesFlow.collect(AudienceCollector(collector))
        }

        class AudienceCollector(
            private val collector: FlowCollector<List<ListItem>>,
        ) : FlowCollector<Map<String, Audience>> {
            override suspend fun emit(audiences: Map<String, Audience>) {
                // Only audiences with status 1 are listed. Their ids are turned into strings and
                // isMe is passed through unchanged.
                val items = audiences.values.filter {
                    it.status == 1
                }.map {
                    ListItem(
                        it.id.toString(),
                        it.name,
                        it.isMe,
                    )
                }
                collector.emit(items)
            }
        }
    }

    companion object
}
