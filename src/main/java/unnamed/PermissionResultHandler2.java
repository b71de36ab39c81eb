/*
 * One-argument function that casts its input to MediaPermissionDialog.PermissionResult and hands
 * it to resultChannel.a, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler2 extends Lambda implements Function1 {
    public final v45<MediaPermissionDialog.PermissionResult> resultChannel;

    public PermissionResultHandler2(v45<MediaPermissionDialog.PermissionResult> channel) {
        super(1);
        this.resultChannel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaPermissionDialog.PermissionResult permissionResult = (MediaPermissionDialog.PermissionResult) obj;
        // A null result throws here, naming permissionResult, before anything reaches the channel;
        // a wrong type already failed on the cast above.
        Intrinsics.checkNotNullParameter(permissionResult, "permissionResult");
        this.resultChannel.a(permissionResult);
        return Unit.INSTANCE;
    }
}
