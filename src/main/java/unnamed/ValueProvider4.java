package unnamed;
import javax.inject.Provider;

/**
 * Always returns the single TalkState.INSTANCE. The holder class keeps one shared provider.
 */
public final class ValueProvider4 implements Provider {
    @Override
    public final Object get() {
        return TalkState.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final ValueProvider4 INSTANCE = new ValueProvider4();
    }
}
