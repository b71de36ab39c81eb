package unnamed;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import java.util.concurrent.TimeUnit;

/**
 * Supplier for the lazy media event subject in ChannelManager.
 */
public final class MediaEventSubjectFactory extends Lambda implements CompletionCallback {
    public static final MediaEventSubjectFactory INSTANCE;

    /**
     * @return the event subject for the media events
     */
    @Override
    public final Object onComplete() {
       TimeUnit unit = TimeUnit.SECONDS;
       // Each call creates a new subject on the IO scheduler. It replays the events of the last
       // 30 seconds to a late subscriber: a transaction's answer may come before its sender,
       // which subscribes once the request's ACK is in, listens for it.
       return ReplaySubject.createWithTime(30, unit, Schedulers.io());
    }

    static {
        MediaEventSubjectFactory instance = new MediaEventSubjectFactory();
        INSTANCE = instance;
    }

    public MediaEventSubjectFactory() {
       super(0);
    }
 }
