/*
 * Value paired with an enabled flag, in two forms. FixedToggle keeps both as given at
 * construction. ProxyToggle reads them from a ToggleSource on every call, so it reflects later
 * changes to that source.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public interface ToggleValue extends ActionResult<Object> {
    boolean isEnabled();

    public final class FixedToggle implements ToggleValue {
        public final Object value;

        public final boolean enabled;

        public FixedToggle(Object value, boolean z) {
            // A null value is rejected with an exception; the flag has no restriction.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
            this.enabled = z;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final Object getValue() {
            return this.value;
        }
    }

    public final class ProxyToggle implements ToggleValue {
        public final ToggleSource source;

        public ProxyToggle(ToggleSource toggleSource) {
            this.source = toggleSource;
        }

        @Override
        public final boolean isEnabled() {
            return this.source.enabled;
        }

        @Override
        public final Object getValue() {
            return this.source.getValue();
        }
    }
}
