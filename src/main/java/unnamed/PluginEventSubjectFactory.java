package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

/**
 * Supplier for the lazy plugin event subject in ChannelManager.
 */
public final class PluginEventSubjectFactory extends LambdaBase implements CompletionCallback {
    public static final PluginEventSubjectFactory INSTANCE;

    /**
     * @return the event subject for the plugin events
     */
    @Override
    public final Object onComplete() {
       TimeUnit unit = TimeUnit.SECONDS;
       // Each call creates a new subject.
       return PublishSubject.create();
    }

    static {
        PluginEventSubjectFactory instance = new PluginEventSubjectFactory();
        INSTANCE = instance;
    }

    public PluginEventSubjectFactory() {
       super(0);
    }
 }
