/*
 * Holds one shared lazy ServiceHolder provider, built by CursorUtil.lazy from NullValueSupplier.
 */
package unnamed;
import androidx.room.util.CursorUtil;

public final class LazyHolder {
    public static final LazyStateProvider<ServiceHolder> instance =
            CursorUtil.lazy(NullValueSupplier.INSTANCE);
}
