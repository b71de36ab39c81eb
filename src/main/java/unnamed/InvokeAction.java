package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction extends Lambda implements CompletionCallback {
    public final ConfMemberSubscriber subscriber;
    public final MediaTrack trackContainer;

    public InvokeAction(ConfMemberSubscriber confMemberSubscriber, MediaTrack mediaTrack) {
        super(0);
        this.subscriber = confMemberSubscriber;
        this.trackContainer = mediaTrack;
    }

    /**
     * Connects the member to the stored track, then returns Unit.INSTANCE because the
     * callback has no result.
     */
    @Override
    public final Object onComplete() {
        this.subscriber.memberConnector.connect(this.trackContainer);
        return Unit.INSTANCE;
    }
}
