package unnamed;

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
       // Each call creates a new subject on the IO scheduler.
       return SubjectFactory.create(AppSchedulers.IO);
    }

    static {
        PluginEventSubjectFactory instance = new PluginEventSubjectFactory();
        INSTANCE = instance;
    }

    public PluginEventSubjectFactory() {
       super(0);
    }
 }
