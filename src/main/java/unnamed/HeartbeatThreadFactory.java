package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A shared factory. Every thread it creates gets the same name, so the name does not tell threads
 * apart.
 */
public final class HeartbeatThreadFactory implements ThreadFactory {

    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        // Reads the controller's static counter; the value is not used.
        int i = HeartbeatController.counter;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
