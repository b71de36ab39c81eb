/*
 * Runnable that later calls the owner's target with the time and code captured at construction.
 */
package unnamed;

public final class DelayedCall implements Runnable {
    public final CallTarget.Owner owner;
    public final long time;
    public final int code;

    public DelayedCall(CallTarget.Owner owner, long j, int i) {
        this.owner = owner;
        this.time = j;
        this.code = i;
    }

    @Override
    public final void run() {
        CallTarget.Owner owner = this.owner;
        long time = this.time;
        int code = this.code;
        // The target is read when run executes, not when the call is created.
        CallTarget target = owner.target;
        int sdkInt = ObjectUtil.SDK_INT;
        target.onCall(time, code);
    }
}
