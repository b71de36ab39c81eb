/*
 * Zero-argument function that passes the captured timeMillis to the owner holder's timeReceiver,
 * read at call time, and returns Unit. A null receiver makes checkNotNull throw a
 * NullPointerException.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeUpdateAction extends Lambda implements Function0 {
    public final long timeMillis;
    public final TimeHolderOwner owner;

    @Override
    public final Object invoke() {
        TimeReceiver receiver = this.owner.getHolder().timeReceiver;
        Intrinsics.checkNotNull(receiver);
        receiver.setTime(this.timeMillis);
        return Unit.INSTANCE;
    }

    public TimeUpdateAction(TimeHolderOwner owner, long timeMillis) {
        super(0);
        this.owner = owner;
        this.timeMillis = timeMillis;
    }
}
