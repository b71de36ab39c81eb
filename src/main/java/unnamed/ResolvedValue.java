/*
 * Pairs an action result with the value read from it once, when the object is built.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ResolvedValue {
    public final ActionResult<Object> result;
    public final Object value;

    public ResolvedValue(ActionResult<? extends Object> resolveResult) {
        Intrinsics.checkNotNullParameter(resolveResult, "resolveResult");
        this.result = (ActionResult<Object>) resolveResult;
        this.value = resolveResult.getValue();
    }
}
