/*
 * A shared empty lookup context: it reports that no key has a value, and reading any key throws
 * IllegalStateException, so a read must be guarded by hasValue.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext extends a90 {
    public static final EmptyContext EMPTY = new EmptyContext();

    public EmptyContext() {
        super(null);
    }

    @Override
    public boolean hasValue(ModifierLocal<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return false;
    }

    @Override
    public <T> T readValue(ModifierLocal<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new IllegalStateException("".toString());
    }
}
