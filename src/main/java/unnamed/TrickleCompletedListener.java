/*
 * Emitter source that, on subscription, builds a trickle-completed request for one room. It reads
 * the mediator and its own room id from the owner, formats a log message from a string resource
 * with the session's room id and user name, collects the session's user ids, and builds the event
 * through ZcEventFactory. The emitter is only wrapped in an EmitterFunction given to the request
 * as its completion argument, while errors go to an ErrorCallback around errorNotifier.
 */
package unnamed;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;

public final class TrickleCompletedListener implements EmitterSource {
    public final RoomOwner owner;

    public final long roomId;

    public final UpdateListener errorNotifier;

    public TrickleCompletedListener(RoomOwner owner, long roomId, UpdateListener errorNotifier) {
        this.owner = owner;
        this.roomId = roomId;
        this.errorNotifier = errorNotifier;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        RoomOwner owner = this.owner;
        long roomId = this.roomId;
        UpdateListener errorNotifier = this.errorNotifier;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(errorNotifier, "$errorNotifier");
        SessionHost mediator = owner.mediator;
        long ownerRoomId = owner.ownerRoomId;
        EmitterFunction completion = new EmitterFunction(emitter);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        // The event is built with the owner's room id first and this listener's room id second.
        new ApiRequest2(new MonitorParameters("VIDEOROOM", "TRICKLE_COMPLETED", Long.valueOf(roomId)), StringFormatKt.format(new Object[]{Long.valueOf(mediator.getSession().roomDetails.roomId), mediator.getSession().userDetails.name}, 2, mediator.getSession().getString(R.string.room_handle_user_media_connection), "format(format, *args)"), RoomUtils.getUserIds(mediator.getSession()), ZcEventFactory.createTrickleCompletedEvent(mediator.getSession(), ownerRoomId, roomId), mediator.getPreferences(), null, false, null, mediator.getRepository(), new ErrorCallback(errorNotifier), null, completion, 26528);
    }
}
