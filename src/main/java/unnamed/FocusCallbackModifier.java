/*
 * Keeps a callback, read from a local scope, informed of the latest positioned StreamSource.
 * onLocalsUpdated swaps in the scope's current callback, and onPositioned passes the state to it,
 * or passes null when the node is detached.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FocusCallbackModifier implements LocalConsumer, PositionObserver {
  public StreamSource focusState;
  public Function1<? super StreamSource, Unit> callback;

  @Override
  public final void onLocalsUpdated(LocalReadScope scope) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    Function1 provider = scope.read(LazyNoOpHolder.noOpFactory);
    // When the scope no longer supplies a callback, the previous one is invoked with null before
    // it is replaced. When a new callback replaces an old one, the old one gets no null.
    if (provider == null) {
      Function1<? super StreamSource, Unit> oldCallback = this.callback;
      if (oldCallback != null) {
        oldCallback.invoke(null);
      }
    }
    this.callback = provider;
  }

  @Override
  public final void onPositioned(StreamSource focusState) {
    this.focusState = focusState;
    // The argument must be an AttachableNode or the cast throws. The callback gets the state only
    // when the node is attached and isAttached also holds; otherwise a detached node sends null,
    // and an attached node failing isAttached sends nothing.
    if (((AttachableNode) focusState).isNodeAttached()) {
      StreamSource p = this.focusState;
      if (p == null || !p.isAttached()) {
        return;
      }
      Function1<? super StreamSource, Unit> cb = this.callback;
      if (cb != null) {
        cb.invoke(this.focusState);
      }
    } else {
      Function1<? super StreamSource, Unit> cb = this.callback;
      if (cb != null) {
        cb.invoke(null);
      }
    }
  }

  @Override
  public final Object foldIn(Object initial, Function2 operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public final Modifier2 then(Modifier2 other) {
    return PathCombiner.combine(this, other);
  }

  @Override
  public final boolean all(Function1 predicate) {
    return NetworkUtil.allOf(this, predicate);
  }
}
