/*
 * Injection provider that always returns the shared TalkState instance; InstanceHolder keeps one
 * provider for reuse.
 */
package unnamed;
import javax.inject.Provider;

public final class TalkStateProvider implements Provider {
    @Override
    public final Object get() {
        return TalkState.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final TalkStateProvider INSTANCE = new TalkStateProvider();
    }
}
