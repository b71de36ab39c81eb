/*
 * A zero-argument callback that, on completion, releases 32768 on the StreamingPluginSubscriber it
 * holds and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BufferReleaseLambda extends Lambda implements CompletionCallback {

    public final StreamingPluginSubscriber pool;

    public BufferReleaseLambda(StreamingPluginSubscriber pool) {
        super(0);
        this.pool = pool;
    }

    @Override
    public Object onComplete() {
        pool.release(32768);
        return Unit.INSTANCE;
    }

}
