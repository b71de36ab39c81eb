/*
 * Runs one TCP connect for a plan on a task queue and queues the outcome for the
 * ConnectionConnectLoop that scheduled it.
 */
package unnamed;

/**
 * Runs one connect attempt and hands its result to the loop that started it.
 */
public final class ConnectTask extends QueueTask {

    public final ConnectionPlanner.Plan connection;
    public final ConnectionConnectLoop connectionLoop;

    @Override
    public final long runOnce() {
        ConnectionPlanner.PlanResult result;
        try {
            result = connection.connectTcp();
        } catch (Throwable e) {
            result = new ConnectionPlanner.PlanResult(this.connection, null, e, 2);
        }

        // A plan that the loop has already cancelled or removed is no longer listed, so its result
        // is dropped.
        if (this.connectionLoop.activeConnections.contains(this.connection)) {
            try {
                this.connectionLoop.connectResults.put(result);
            } catch (InterruptedException interrupted) {
                // runOnce declares no checked exceptions, so the interruption is rethrown
                // unchanged.
                throw sneakyThrow(interrupted);
            }
        }

        return -1;
    }

    public ConnectTask(String str, ConnectionPlanner.Plan plan, ConnectionConnectLoop connectionConnectLoop) {
        super(str);
        this.connection = plan;
        this.connectionLoop = connectionConnectLoop;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked, so the original Throwable propagates
        // unchanged. The method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
