package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.zoho.showtime.viewer.R

/**
 * Once subscribed, tells the media server that the audio bridge gathered all its ICE candidates
 * (TRICKLE_COMPLETED for the owner's session and handle). The request's success completes the
 * emitter; its error goes to the listener.
 */
class GatheringCompleteSender(
    private val owner: IceCandidateOwner,
    private val listener: UpdateListener
) : EmitterSource<Unit> {

    override fun subscribe(emitter: Emitter<Unit>) {
        val config = owner.mediator.session
        val conferenceInfo = ConferenceInfo()
        val event = ClientEventPayload(
            config.serviceIdentifier.serviceId,
            config.roomDetails.roomId,
            EventRequest(
                null,
                null,
                EventEnvelope(
                    EventType(null, WebRtcEvent("TRICKLE_COMPLETED"), 3),
                    TransactionType(Exchange("sending_trickle_completed_event", "SERVER")),
                    EventPayload(owner.handleId, owner.feedId, null, 4),
                    "AUDIOBRIDGE"
                ),
                3
            ),
            conferenceInfo
        )
        // The path takes the room id and then the user id.
        val url = String.format(config.getString(R.string.room_handle_user_media_connection), config.room.id, config.user.id)
        ApiRequest2(
            MonitorParameters("AUDIOBRIDGE", "TRICKLE_COMPLETED", owner.feedId),
            url,
            RequestHeaders.build(config),
            event,
            owner.mediator.preferences,
            null,
            false,
            null,
            owner.mediator.repository,
            listener,
            null,
            SuccessHandler(emitter),
            26528
        )
    }
}
