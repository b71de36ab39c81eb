/*
 * Captures every argument of one owner.y call so the call can be posted as a Runnable and made
 * later, unchanged.
 */
package unnamed;

import java.io.IOException;

public final class NotifyFailureRunnable implements Runnable {
  public final eg3.a holder;

  public final eg3 owner;

  public final v03 request;

  public final ye3 response;

  public final IOException exception;

  /**
   * Passed through as given, along with the exception and response.
   */
  public final boolean retry;

  @Override
  public final void run() {
    // The holder is split into its a and b fields as the first two arguments.
    this.owner.y(this.holder.a, this.holder.b, this.request, this.response, this.exception, this.retry);
  }

  public NotifyFailureRunnable(eg3.a holder, eg3 owner, v03 request, ye3 response, IOException exception, boolean retry) {
    this.holder = holder;
    this.owner = owner;
    this.request = request;
    this.response = response;
    this.exception = exception;
    this.retry = retry;
  }
}
