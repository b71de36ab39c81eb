/*
 * Shared thread factory that names every thread it creates UpdateListenerExecutor. Each thread
 * inherits daemon status and priority from the thread that creates it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
  public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

  @Override
  public final Thread newThread(Runnable r) {
    return new Thread(r, "UpdateListenerExecutor");
  }
}
