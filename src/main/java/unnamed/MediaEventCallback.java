/*
 * Turns a two-argument media event callback into coroutine work. For each room event and response
 * string, it checks that neither is null and then launches a ListenRoomIdBlock in the view model's
 * coroutine scope, passing along the stored publisher. It returns as soon as the work is launched,
 * without waiting for it to finish.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaEventCallback extends Lambda implements Function2 {
    public final VideoRoom viewModel;
    public final VideoRoom.DummyPublisher callback;

    public MediaEventCallback(VideoRoom viewModel, VideoRoom.DummyPublisher dummyPublisher) {
        super(2);
        this.viewModel = viewModel;
        this.callback = dummyPublisher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoomEvent mediaEvent = (RoomEvent) obj;
        String response = (String) obj2;
        Intrinsics.checkNotNullParameter(mediaEvent, "mediaEvent");
        Intrinsics.checkNotNullParameter(response, "response");
        VideoRoom viewModel = this.viewModel;
        CoroutineBuildersKt.launchWithDefaults(viewModel.coroutineScope, null, 0, new ListenRoomIdBlock(viewModel, this.callback, mediaEvent, response, null), 3);
        return Unit.INSTANCE;
    }
}
