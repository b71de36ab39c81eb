package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance. onComplete takes no arguments and always returns Unit.INSTANCE.
 */
public final class UnitProvider extends Lambda implements CompletionCallback {
    public static final UnitProvider instance = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        return Unit.INSTANCE;
    }
}
