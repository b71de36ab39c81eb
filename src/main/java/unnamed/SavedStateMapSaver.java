/*
 * Shared save function that asks the holder for its saved state map. It returns null instead of an
 * empty map, so a holder with nothing to save produces no saved value.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

public final class SavedStateMapSaver extends Lambda implements Function2 {
    public static final SavedStateMapSaver INSTANCE = new SavedStateMapSaver();

    @Override
    public final Object invoke(Object scopeArg, Object value) {
        Filter2 scope = (Filter2) scopeArg;
        ViewModelHolder holder = (ViewModelHolder) value;
        Intrinsics.checkNotNullParameter(scope, "$this$Saver");
        Intrinsics.checkNotNullParameter(holder, "it");
        Map<String, List<Object>> map = holder.saveState();
        return map.isEmpty() ? null : map;
    }

    public SavedStateMapSaver() {
        super(2);
    }
}
