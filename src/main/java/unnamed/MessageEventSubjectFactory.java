package unnamed;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import java.util.concurrent.TimeUnit;

/**
 * Supplier for the lazy message event subject in ChannelManager.
 */
public final class MessageEventSubjectFactory extends Lambda implements CompletionCallback {
    public static final MessageEventSubjectFactory INSTANCE = new MessageEventSubjectFactory();

    /**
     * @return the event subject for the message events
     */
    @Override
    public final Object onComplete() {
       TimeUnit unit = TimeUnit.SECONDS;
       // Each call creates a new subject on the IO scheduler. It replays the events of the last
       // 30 seconds to a late subscriber: a transaction's answer may come before its sender,
       // which subscribes once the request's ACK is in, listens for it.
       return ReplaySubject.createWithTime(30, unit, Schedulers.io());
    }

    public MessageEventSubjectFactory() {
       super(0);
    }
 }
