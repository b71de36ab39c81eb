/*
 * Shared zero-argument callback that creates a new RxJava PublishSubject on each call, used here
 * to create a subject lazily.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PublishSubjectFactory extends Lambda implements CompletionCallback {
    public static final PublishSubjectFactory INSTANCE = new PublishSubjectFactory();

    public PublishSubjectFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return PublishSubject.create();
    }
}
