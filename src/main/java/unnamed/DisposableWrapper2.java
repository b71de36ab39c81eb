/*
 * Adapts a DisposableScope to the DisposeHandle interface by forwarding dispose to it. The wrapped
 * scope is set once at construction and kept in a public field.
 */
package unnamed;

public final class DisposableWrapper2 implements DisposeHandle {
  public final DisposableScope delegate;

  public DisposableWrapper2(DisposableScope composition) {
    this.delegate = composition;
  }

  @Override
  public final void dispose() {
    this.delegate.dispose();
  }
}
