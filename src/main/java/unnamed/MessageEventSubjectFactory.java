package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

/**
 * Supplier for the lazy message event subject in ChannelManager.
 */
public final class MessageEventSubjectFactory extends LambdaBase implements CompletionCallback {
    public static final MessageEventSubjectFactory INSTANCE = new MessageEventSubjectFactory();

    /**
     * @return the event subject for the message events
     */
    @Override
    public final Object onComplete() {
       TimeUnit unit = TimeUnit.SECONDS;
       // Each call creates a new subject.
       return PublishSubject.create();
    }

    public MessageEventSubjectFactory() {
       super(0);
    }
 }
