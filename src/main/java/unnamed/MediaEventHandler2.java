/*
 * Two-argument callback that reacts to a room event for a VideoRoom. Every event first goes to the
 * conference mediator's handleMediaEvent. Only MEDIA_SERVER_DOWN also calls onServerDown on the
 * media channel mediator. It returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaEventHandler2 extends Lambda implements Function2 {
    public final VideoRoom owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoomEvent mediaEvent = (RoomEvent) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(mediaEvent, "mediaEvent");
        Intrinsics.checkNotNullParameter(str2, "response");
        this.owner.conferenceMediator.handleMediaEvent();
        VideoRoom videoRoom = this.owner;
        if (mediaEvent == SessionEvent.MEDIA_SERVER_DOWN) {
            videoRoom.mediaChannelMediator.onServerDown();
        }
        return Unit.INSTANCE;
    }

    public MediaEventHandler2(VideoRoom videoRoom) {
        super(2);
        this.owner = videoRoom;
    }
}
