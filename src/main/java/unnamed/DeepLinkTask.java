/*
 * Runnable that reports a result to the activity with the captured tag, request id and finish
 * flag. The last argument is computed when run executes, and it is true only if the activity is
 * alive and its current intent has the VIEW action.
 */
package unnamed;

public final class DeepLinkTask implements Runnable {
    public final SessionBaseActivity activity;
    public final boolean finishOnLoad;
    public final int requestId;
    public final String sourceTag;

    @Override
    public final void run() {
        SessionBaseActivity sessionBaseActivity = this.activity;
        String str = this.sourceTag;
        int i = this.requestId;
        boolean z = this.finishOnLoad;
        sessionBaseActivity.setResultWithAlert(str, i, z, sessionBaseActivity.isActivityAlive() && sessionBaseActivity.getIntent() != null && "android.intent.action.VIEW".equals(sessionBaseActivity.getIntent().getAction()));
    }

    public DeepLinkTask(SessionBaseActivity sessionBaseActivity, String str, int i, boolean z) {
        this.activity = sessionBaseActivity;
        this.sourceTag = str;
        this.requestId = i;
        this.finishOnLoad = z;
    }
}
