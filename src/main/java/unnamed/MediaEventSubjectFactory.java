package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

/**
 * Supplier for the lazy media event subject in ChannelManager.
 */
public final class MediaEventSubjectFactory extends LambdaBase implements CompletionCallback {
    public static final MediaEventSubjectFactory INSTANCE;

    /**
     * @return the event subject for the media events
     */
    @Override
    public final Object onComplete() {
       TimeUnit unit = TimeUnit.SECONDS;
       // Each call creates a new subject.
       return PublishSubject.create();
    }

    static {
        MediaEventSubjectFactory instance = new MediaEventSubjectFactory();
        INSTANCE = instance;
    }

    public MediaEventSubjectFactory() {
       super(0);
    }
 }
