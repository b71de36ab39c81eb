/*
 * Produces a new PublishSubject on each onComplete call; INSTANCE is the one shared, argument-free
 * factory.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LogSubjectFactory extends Lambda implements CompletionCallback {
    public static final LogSubjectFactory INSTANCE;

    @Override
    public final Object onComplete() {
        return PublishSubject.create();
    }

    public LogSubjectFactory() {
        super(0);
    }

    static {
        INSTANCE = new LogSubjectFactory();
    }

}
