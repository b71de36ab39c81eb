/*
 * ParentHolder built from a required default parent; the null check runs after the super call.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultParentHolder extends ParentHolder {
    public DefaultParentHolder(ParentNode defaultParent) {
        super(defaultParent);
        Intrinsics.checkNotNullParameter(defaultParent, "defaultParent");
    }
}
