/*
 * When a call completes, builds a ReportEntry with the method id, status and error codes and
 * optional timing. It posts that entry to the manager's handler as message 18, together with
 * delay, timeout and attempt limits. It stops silently if the manager is inactive, the service
 * config is disabled, no client state exists for the key, the task is not a RequestTask, or no
 * retry config matches.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ResultReporter implements CompleteListener {
    public final ClientManager manager;
    public final int methodId;
    public final ClientKey key;
    public final long startTimeMillis;
    public final long startElapsedRealtime;

    public ResultReporter(ClientManager manager, int methodId, ClientKey key, long startTimeMillis, long startElapsedRealtime) {
        this.manager = manager;
        this.methodId = methodId;
        this.key = key;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    /**
     * Returns null when there is no config, when it is disabled or lists the method in neither
     * allowedCodes nor blockedCodes correctly, or when attempts have reached maxAttempts. For
     * example, allowed {3, 7}, methodId 7, attempts 2 and max 3 returns the config, while attempts
     * 3 returns null.
     */
    public static RetryConfig findMatchingRetryConfig(ClientState state, RequestTask task, int methodId) {
        RequestData data = task.data;
        RetryConfig retryConfig;
        if (data == null) {
            retryConfig = null;
        } else {
            retryConfig = data.config;
        }
        if (retryConfig != null && retryConfig.enabled) {
            int[] allowedCodes = retryConfig.allowedCodes;
            boolean found = false;
            if (allowedCodes != null) {
                for (int code : allowedCodes) {
                    if (code == methodId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            } else {
                // The block list is consulted only when there is no allow list.
                int[] blockedCodes = retryConfig.blockedCodes;
                if (blockedCodes != null) {
                    for (int code : blockedCodes) {
                        if (code == methodId) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        return null;
                    }
                }
            }
            // A strict comparison: attempts equal to maxAttempts already count as exhausted.
            if (state.attempts < retryConfig.maxAttempts) {
                return retryConfig;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(CompletionResult result) {
        if (!this.manager.isActive()) {
            return;
        }
        ServiceConfig serviceConfig = ConfigHolder.getInstance().serviceConfig;
        // A missing service config is not a stop; it selects the defaults further down.
        if (serviceConfig != null && !serviceConfig.enabled) {
            return;
        }
        ClientManager manager = this.manager;
        ClientKey key = this.key;
        ClientState state = (ClientState) manager.clients.get(key);
        if (state != null) {
            ApiSpec.ActionTask task = state.task;
            if (task instanceof RequestTask) {
                RequestTask requestTask = (RequestTask) task;
                long currentTimeMillis = 0L;
                boolean timed = this.startTimeMillis > 0L;
                int priority = requestTask.priority;
                int baseDelay;
                int timeout;
                int maxAttempts;
                if (serviceConfig != null) {
                    // With a service config, timing also needs retryEnabled.
                    timed &= serviceConfig.retryEnabled;
                    timeout = serviceConfig.timeout;
                    maxAttempts = serviceConfig.maxAttempts;
                    baseDelay = serviceConfig.baseDelay;
                    // For a request with data that is not skipped, a missing retry match cancels
                    // the report entirely.
                    if (requestTask.data != null && !requestTask.isSkipped()) {
                        RetryConfig retryConfig = findMatchingRetryConfig(state, requestTask, this.methodId);
                        if (retryConfig == null) {
                            return;
                        }
                        // Replaces the earlier timed value, so retryable decides here whatever
                        // retryEnabled said.
                        timed = retryConfig.retryable && this.startTimeMillis > 0L;
                        maxAttempts = retryConfig.maxAttempts;
                    }
                } else {
                    // Defaults used without a service config: 100 attempts, timeout 5000 and no
                    // base delay.
                    maxAttempts = 100;
                    timeout = 5000;
                    baseDelay = 0;
                }
                int statusCode;
                int errorCode;
                if (result.isSuccess()) {
                    statusCode = 0;
                    errorCode = 0;
                } else {
                    Exception error;
                    // The exception is read under the result's own lock.
                    synchronized (result.lock) {
                        error = result.exception;
                    }
                    if (error instanceof StatusException2) {
                        Status status = ((StatusException2) error).status;
                        statusCode = status.p;
                        StatusDetail statusDetail = status.s;
                        // A status without detail reports errorCode -1; a non-status exception is
                        // reported as 101 with -1.
                        errorCode = statusDetail == null ? -1 : statusDetail.errorCode;
                    } else {
                        statusCode = 101;
                        errorCode = -1;
                    }
                }
                long reportedStartTime;
                int elapsed;
                if (timed) {
                    reportedStartTime = this.startTimeMillis;
                    currentTimeMillis = System.currentTimeMillis();
                    // The wall clock gives the end time, and the monotonic clock gives the
                    // duration truncated to int; an untimed entry has start 0, end 0 and elapsed
                    // -1.
                    elapsed = (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime);
                } else {
                    reportedStartTime = 0L;
                    elapsed = -1;
                }
                ReportEntry entry = new ReportEntry(this.methodId, statusCode, errorCode, reportedStartTime, currentTimeMillis, null, null, priority, elapsed);
                Handler handler = manager.handler;
                handler.sendMessage(handler.obtainMessage(18, new RetryMessage(entry, baseDelay, timeout, maxAttempts)));
            }
        }
    }
}
