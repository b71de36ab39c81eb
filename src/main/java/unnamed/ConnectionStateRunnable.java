/*
 * Runnable that reports a connection state to a session activity. State 1 calls onPexReconnection,
 * state 2 only logs a disconnect, and any other value does nothing.
 */
package unnamed;

import java.util.Objects;

public final class ConnectionStateRunnable implements Runnable {
  public final SessionBaseActivity target;
  public final int state;

  @Override
  public final void run() {
    SessionBaseActivity target = this.target;
    int state = this.state;
    // A null target throws here before the state is examined.
    Objects.requireNonNull(target);
    if (state == 1) {
      target.onPexReconnection();
    } else if (state == 2) {
      DebugFlags.log(target.tag, "onPexDisconnected");
    }
  }

  public ConnectionStateRunnable(SessionBaseActivity target, int state, boolean isPostContentsStart) {
    this.target = target;
    this.state = state;
  }
}
