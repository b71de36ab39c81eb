/*
 * Shared ValueScope whose read rejects a null ModifierLocal receiver and returns the result of
 * calling B on its value field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class FocusScopeHolder {
    public static final ValueScope valueScope = new ValueScope() {
        @Override
        public final <T> T read(ModifierLocal<T> $this$read) {
            Intrinsics.checkNotNullParameter($this$read, "<this>");
            return $this$read.value.B();
        }
    };
}
