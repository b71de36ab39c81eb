/*
 * Reads the enabled flag from a ConfigState2 result and passes it to the held fragmentManager's n
 * method.
 */
package unnamed;

public final class FragmentResultCallback implements ResultListener2 {

  public final androidx.fragment.app.q fragmentManager;

  public FragmentResultCallback(final androidx.fragment.app.q fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onResult(final Object result) {
    // Any result that is not a ConfigState2 throws ClassCastException.
    this.fragmentManager.n(((ConfigState2) result).enabled);
  }
}
