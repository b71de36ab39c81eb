/*
 * A completion callback that takes no arguments and always returns the UpdateListener given at
 * construction.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class StateHolderProvider extends Lambda implements CompletionCallback {
  public final UpdateListener owner;

  public StateHolderProvider(UpdateListener owner) {
    // super(0) records that this lambda takes zero arguments.
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object onComplete() {
    return this.owner;
  }
}
