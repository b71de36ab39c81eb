/*
 * Holds one shared, lazily built SharedValue whose initializer, NullProvider, returns null.
 */
package unnamed;
import androidx.room.util.CursorUtil;

public final class SharedState {
    public static final LazyStateProvider<SharedValue> state = CursorUtil.lazy(NullProvider.INSTANCE);
}
