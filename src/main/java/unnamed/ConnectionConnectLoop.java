/*
 * Races TCP connect attempts for one address. getWidthSpec takes a plan from the ConnectionPlanner
 * and schedules it as a ConnectTask on its own task queue, then starts another whenever none is
 * running or 250 ms pass without a result. Tasks report through connectResults, and the loop
 * removes each reported plan from activeConnections. The first success cancels the rest and
 * finishes setup; if every attempt fails, the collected IOExceptions are thrown together.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.HttpUtil;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Starts connect attempts at a fixed interval and returns the first connection that succeeds.
 */
public final class ConnectionConnectLoop implements LayoutProvider {
    public final ConnectionPlanner connectionManager;
    /**
     * Holds the plans whose ConnectTask is in flight. ConnectTask threads read this list while the
     * loop thread changes it, hence the copy-on-write list.
     */
    public final CopyOnWriteArrayList<ConnectionPlanner.Plan> activeConnections;
    public final BlockingQueue<ConnectionPlanner.PlanResult> connectResults;
    public final TaskScheduler taskRunner;
    public final long waitIntervalNanos;
    public long nextRunAtNanos;

    public ConnectionConnectLoop(ConnectionPlanner connectionManager, TaskScheduler taskRunner) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.connectionManager = connectionManager;
        this.taskRunner = taskRunner;
        this.waitIntervalNanos = TimeUnit.MILLISECONDS.toNanos(250);
        // The first pass always starts an attempt because activeConnections is empty, so this
        // initial value never delays it.
        this.nextRunAtNanos = Long.MIN_VALUE;
        this.activeConnections = new CopyOnWriteArrayList<>();
        this.connectResults = taskRunner.backend.decorate(new LinkedBlockingDeque<>());
    }

    @Override
    public final PooledConnection getWidthSpec() {
        try {
            IOException identifierList = null;
            while (!this.activeConnections.isEmpty() || FilterHelper.test(this.connectionManager, null, 1, null)) {
                if (this.connectionManager.isCanceled()) {
                    throw new IOException("Canceled");
                }

                long now = this.taskRunner.backend.nanoTime();

                ConnectionPlanner.PlanResult result = null;
                long waitNanos = this.nextRunAtNanos - now;
                // Example: with one attempt started at t=0 and no result, the poll below waits
                // until t=250 ms. The next pass then finds waitNanos <= 0 and starts a second
                // attempt beside the first.
                if (this.activeConnections.isEmpty() || waitNanos <= 0) {
                    result = this.startNextConnect();

                    long intervalNanos = this.waitIntervalNanos;
                    this.nextRunAtNanos = now + intervalNanos;
                    waitNanos = intervalNanos;
                }

                if (result == null) {
                    TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                    if (!this.activeConnections.isEmpty()) {
                        // A reported plan is removed here, so cancelAll no longer cancels or
                        // retries it.
                        result = this.connectResults.poll(waitNanos, nanoseconds);
                        if (result != null) {
                            this.activeConnections.remove(result.plan);
                        }
                    }
                    // On a timeout with no result the loop runs again, and that pass starts the
                    // next attempt.
                    if (result == null) {
                        continue;
                    }
                }

                if (result.isSuccess()) {
                    // Losing attempts are cancelled before the winner is finished.
                    this.cancelAll();

                    ConnectionPlanner.Plan callResult = result.plan;
                    if (!callResult.isReady()) {
                        // A success from the TCP connect alone still needs connectTlsEtc. If that
                        // fails, its result goes through the same error handling as a failed
                        // connect.
                        ConnectionPlanner.PlanResult anotherResult = callResult.connectTlsEtc();
                        if (anotherResult.isSuccess()) {
                            return anotherResult.plan.handleSuccess();
                        } else {
                            result = anotherResult;
                        }
                    } else {
                        return callResult.handleSuccess();
                    }
                }

                Throwable throwable = result.throwable;
                if (throwable != null) {
                    // A failure that is not an IOException ends the race at once. IOExceptions are
                    // kept: the first becomes the one thrown and later ones are added as
                    // suppressed.
                    if (!(throwable instanceof IOException)) {
                        throw throwable;
                    }

                    if (identifierList == null) {
                        identifierList = (IOException) throwable;
                    } else {
                        ExceptionHelpers.addSuppressed(identifierList, throwable);
                    }
                }

                ConnectionPlanner.Plan replacement = result.nextPlan;
                if (replacement != null) {
                    // A follow-up plan goes to the front so it is tried before the other deferred
                    // plans.
                    this.connectionManager.getDeferredPlans().addFirst(replacement);
                }
            }

            Intrinsics.checkNotNull(identifierList);
            throw identifierList;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        } finally {
            // Runs on every exit, including a successful return, so no attempt is left in flight.
            this.cancelAll();
        }
    }

    public final void cancelAll() {
        for (ConnectionPlanner.Plan call : this.activeConnections) {
            call.cancel();

            // A cancelled plan may offer a retry copy, which is appended so it is tried after the
            // plans already deferred.
            ConnectionPlanner.Plan replacement = call.retry();
            if (replacement != null) {
                this.connectionManager.getDeferredPlans().addLast(replacement);
            }
        }

        this.activeConnections.clear();
    }

    public final ConnectionPlanner.PlanResult startNextConnect() {
        if (this.connectionManager.hasNext(null)) {
            ConnectionPlanner.Plan result;
            try {
                result = this.connectionManager.plan();
            } catch (Throwable error) {
                result = new FailedCallResult(error);
            }

            if (result.isReady()) {
                // A plan that is already ready needs no connect and is returned at once as a
                // result.
                return new ConnectionPlanner.PlanResult(result, null, null, 6);
            } else if (result instanceof FailedCallResult) {
                // Planning errors caught above arrive as a FailedCallResult, which returns its
                // stored result.
                return ((FailedCallResult) result).result;
            } else {
                // The plan is added before scheduling so that ConnectTask's contains check finds
                // it and delivers the result.
                this.activeConnections.add(result);

                String taskName = HttpUtil.clientName + " connect " + this.connectionManager.getAddress().url.redact();
                this.taskRunner.newQueue().schedule(new ConnectTask(taskName, result, this), 0L);
            }
        }

        return null;
    }

    @Override
    public final ConnectionPlanner getHeightSpec() {
        return this.connectionManager;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
