/*
 * Value class whose toString reports a null label and a null action. equals returns true for the
 * same object and for any other CustomAccessibilityAction, because both compared pairs are null
 * constants. It returns false for any other object, including null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CustomAccessibilityAction {

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CustomAccessibilityAction)) {
                return false;
            }
            CustomAccessibilityAction other = (CustomAccessibilityAction) o;
            Objects.requireNonNull(other);
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            Objects.requireNonNull(other);
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "CustomAccessibilityAction(label=null, action=null)";
    }
}
