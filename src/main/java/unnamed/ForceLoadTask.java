/*
 * Runnable that defers a call to the service's setResultWithAlert with the given tag and retry
 * count. $notify and $force are always true, because the only constructor sets them that way and
 * both fields are final.
 */
package unnamed;

public final class ForceLoadTask implements Runnable {
    public final boolean $force;
    public final boolean $notify;
    public final int $retryCount;
    public final SessionBaseActivity $service;
    public final String $tag;

    public ForceLoadTask(SessionBaseActivity service, String tag, int retryCount) {
        this.$service = service;
        this.$tag = tag;
        this.$retryCount = retryCount;
        this.$notify = true;
        this.$force = true;
    }

    @Override
    public final void run() {
        this.$service.setResultWithAlert(this.$tag, this.$retryCount, this.$notify, this.$force);
    }
}
