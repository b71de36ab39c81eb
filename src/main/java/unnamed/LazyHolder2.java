/*
 * Holds one shared LazyStateProvider whose default value comes from NullLambda, i.e. null.
 */
package unnamed;
import androidx.compose.runtime.ProvidedValue;
import androidx.room.util.CursorUtil;

public final class LazyHolder2 {
    public static final LazyStateProvider<ProvidedValue> instance = CursorUtil.create(NullLambda.INSTANCE);
}
