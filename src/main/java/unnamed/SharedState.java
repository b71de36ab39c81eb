package unnamed;
import androidx.room.util.CursorUtil;

public final class SharedState {
    /**
     * Initialised through NullSharedValueProvider, whose onComplete always yields null.
     */
    public static final LazyStateProvider<SharedValue> state = CursorUtil.lazy(NullSharedValueProvider.INSTANCE);
}
