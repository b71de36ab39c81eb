/*
 * Callback that ignores its argument, cancels both the captured Android CancellationSignal and the
 * captured coroutine Job, then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import android.os.CancellationSignal;

public final class CancellableJobHandler extends Lambda implements Function1 {
    public final CancellationSignal $cancellationSignal;
    public final Job $job;

    public CancellableJobHandler(CancellationSignal cancellationSignal, Job job) {
        super(1);
        this.$cancellationSignal = cancellationSignal;
        this.$job = job;
    }

    @Override
    public final Object invoke(Object o) {
        CancellationSignal cancellationSignal = this.$cancellationSignal;
        // Fails before either cancellation if the signal is null.
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        cancellationSignal.cancel();
        // The default-argument call passes no cause, so the job is cancelled with a default
        // CancellationException.
        Job.DefaultImpls.cancel$default(this.$job, null, 1, null);
        return Unit.INSTANCE;
    }
}
