/*
 * Holds one shared static value made by passing the NoOpCallback singleton to CursorUtil.lazy.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.room.util.CursorUtil;

public final class LazyNoOpHolder {
    public static final LazyStateProvider<Function1<StreamSource, Unit>> noOpFactory = CursorUtil.lazy(NoOpCallback.INSTANCE);
}
