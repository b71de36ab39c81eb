/*
 * Bridges server-sent-event callbacks to an SseChannel, and every callback writes a log line
 * through the channel. onOpen and onClosed also push Connected or Closed into the channel's state
 * holder. onMessage publishes each complete message as a ServerEvent on the channel's
 * PublishSubject. The comment and retry callbacks change no state.
 */
package unnamed;
import io.reactivex.rxjava3.subjects.PublishSubject;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SseListener implements PlayerEvents.Listener {

    public final SseChannel channel;

    public SseListener(SseChannel sseChannel) {
        this.channel = sseChannel;
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onComment(PlayerEvents playerEvents, String comment) {
        this.channel.log("onComment :: " + playerEvents + ", " + comment);
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onOpen(PlayerEvents playerEvents, Response response) {
        this.channel.log("onOpen :: " + playerEvents + ", " + response);
        // Only open and close update the state; retry errors leave the last value in place.
        this.channel.state.setValue(ConnectionState.Connected.INSTANCE);
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onClosed(PlayerEvents playerEvents) {
        this.channel.log("onClosed :: " + playerEvents);
        this.channel.state.setValue(ConnectionState.Closed.INSTANCE);
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onRetryTime(PlayerEvents playerEvents, long time) {
        this.channel.log("onRetryTime :: " + playerEvents + ", " + time);
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onRetryError(PlayerEvents playerEvents, Throwable throwable, Response response) {
        this.channel.log("onRetryError :: " + playerEvents + ", " + throwable + ", " + response);
    }

    @Override // unnamed.PlayerEvents.Listener
    public final void onMessage(PlayerEvents playerEvents, String id, String type, String data) {
        StringBuilder message = new StringBuilder("onMessage :: id = ").append(id).append(", event = ").append(type).append(", data = ");
        message.append(data);
        message.append(", sse = ");
        message.append(playerEvents);
        this.channel.log(message.toString());
        // A message that lacks its id, event type or data is logged but never published.
        if (id == null || type == null || data == null) {
            return;
        }
        PublishSubject<ServerEvent> eventSubject = (PublishSubject<ServerEvent>) this.channel.subject.getValue();
        // Throws NullPointerException if the channel yields no subject, rather than dropping the
        // event silently.
        Intrinsics.checkNotNullExpressionValue(eventSubject, "<get-sseSubject>(...)");
        // PublishSubject delivers only to observers subscribed at this moment, so earlier events
        // are not replayed to later subscribers.
        eventSubject.onNext(new ServerEvent(id, type, data));
    }
}
