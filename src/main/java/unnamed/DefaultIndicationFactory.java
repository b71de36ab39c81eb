/*
 * Zero-argument lambda singleton returning DebugIndication.INSTANCE; ModifierKt wraps it in a
 * RememberedState as DefaultIndication.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class DefaultIndicationFactory extends Lambda implements CompletionCallback {

    public static final DefaultIndicationFactory INSTANCE = new DefaultIndicationFactory();

    public DefaultIndicationFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return DebugIndication.INSTANCE;
    }

}
