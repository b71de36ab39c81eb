/*
 * Runs one token refresh off the main thread: the constructor stores the refresher, source, target
 * and callback, and doInBackground passes the last three to refreshToken and returns null, since
 * the task has no result or progress.
 */
package unnamed;

import android.os.AsyncTask;

public final class BackgroundTask extends AsyncTask<Void, Void, Void> {
    public final AccessTokenRefresher processor;
    public final RequestSource source;
    public final RequestTarget target;
    public final RequestCallback callback;

    public BackgroundTask(AccessTokenRefresher processor, RequestSource requestSource, RequestTarget requestTarget, RequestCallback requestCallback) {
        this.processor = processor;
        this.source = requestSource;
        this.target = requestTarget;
        this.callback = requestCallback;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        this.processor.refreshToken(this.source, this.target, this.callback);
        return null;
    }
}
