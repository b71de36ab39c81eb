/*
 * Connection task that, when executed, completes its callback right away with ActionResult(16,
 * null, null).
 */
package unnamed;

public final class ForwardingAction extends BaseConnectionTask {

  public final ApiCallbacks.ActionCallback callback;

  public ForwardingAction(ConnectionTaskHost callbacks, ApiCallbacks.ActionCallback callback) {
    super(callbacks);
    this.callback = callback;
  }

  @Override
  public final void execute() {
    callback.complete(new ActionResult(16, null, null));
  }

}
