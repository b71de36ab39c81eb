/*
 * Adapts a Job2 to Cancellable by cancelling it through Job2's default helper with a null cause.
 */
package unnamed;

public final class JobCanceller implements Cancellable {
    public final Job2 job;

    public JobCanceller(Job2 job) {
        this.job = job;
    }

    @Override
    public final void cancel() {
        Job2.JobDefaultImpls.cancel(this.job, null, 1, null);
    }
}
