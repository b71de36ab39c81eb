/*
 * Attaches a captured holder to an observer's registry when the effect runs, and returns an
 * ObserverDisposable that holds the same two objects.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserverRegistrationEffect extends Lambda implements Function1 {
    public final SuspendAction $observer;
    public final DefaultParentHolder iterator;

    @Override
    public final Object invoke(Object obj) {
        // A null receiver throws here. After that, $observer must be an OwnerRegistry at run time,
        // or the cast throws ClassCastException.
        Intrinsics.checkNotNullParameter((e71) obj, "$this$DisposableEffect");
        ((OwnerRegistry) this.$observer).registry.attach(this.iterator);
        return new ObserverDisposable(this.$observer, this.iterator);
    }

    public ObserverRegistrationEffect(SuspendAction suspendAction, DefaultParentHolder defaultParentHolder) {
        this.$observer = suspendAction;
        this.iterator = defaultParentHolder;
        super(1);
    }
}
