/*
 * Turns the audience map pushed through PexManager into a waiting-room status for the viewer.
 * waitingRoomStatus maps each emitted map to a JoinRequestStatus and shares the result as a
 * StateFlow in the view model's scope. joinRequestStatusOf returns a fixed JoinSession when the
 * waiting room is off, and otherwise a flow that starts at StayInWaitingRoom and follows that
 * mapping.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.Audience
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import unnamed.PresentationViewModel as PresentationHomeViewModel

suspend fun waitingRoomStatus(viewModel: PresentationHomeViewModel, audienceTalkMappingId: Ref.ObjectRef<String>): StateFlow<JoinRequestStatus> {
    val first = PexManager.audienceMap
    val sharedFlow = object : Flow<JoinRequestStatus> {
        override suspend fun collect(collector: FlowCollector<JoinRequestStatus>) {
            first.collect(object : FlowCollector<Map<Long?, Audience>> {
                override suspend fun emit(audienceMap: Map<Long?, Audience>) {
                    // The mapping id is looked up lazily on the first emission and then reused
                    if (audienceTalkMappingId.element == null) {
                        audienceTalkMappingId.element = ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
                    }
                    // Example: status -5 gives AllowedForSession and -6 gives RejectedForSession.
                    // Null or -4 keeps the viewer waiting, and any other value, such as 0, gives
                    // JoinSession.
                    val status = audienceMap[audienceTalkMappingId.element.toLong()]?.status
                    val joinRequestStatus = if (status == null || status == -4) JoinRequestStatus.StayInWaitingRoom
                    else if (status == -6) JoinRequestStatus.RejectedForSession
                    else if (status == -5) JoinRequestStatus.AllowedForSession
                    else JoinRequestStatus.JoinSession
                    collector.emit(joinRequestStatus)
                }
            })
        }
    }.stateIn(viewModel.viewModelScope)
    return sharedFlow
}

/**
 * The home screen's waiting-room status: JoinSession when the talk has no waiting room, else the
 * status the push's audience list gives the viewer, as [waitingRoomStatus] maps it.
 */
fun joinRequestStatusOf(viewModel: PresentationHomeViewModel): StateFlow<JoinRequestStatus> {
    if (TalkDetails.sessionSettings?.waitingRoomEnabled != true) {
        return MutableStateFlow(JoinRequestStatus.JoinSession)
    }
    val status = MutableStateFlow(JoinRequestStatus.StayInWaitingRoom)
    viewModel.viewModelScope.launch {
        // Collecting in a launched coroutine lets this function return at once, since
        // waitingRoomStatus suspends until its first status.
        waitingRoomStatus(viewModel, Ref.ObjectRef()).collect { status.value = it }
    }
    return status
}
