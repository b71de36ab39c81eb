/*
 * Supplies the Context held by the given ContextHolder, reading it on every call rather than at
 * construction; get and getContext both pass it through ProvidesChecks.checkNotNull first.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class ContextProvider2 implements Provider {
  public final ContextHolder ownerHolder;

  @Override
  public final Object get() {
    Context context = this.ownerHolder.context;
    ProvidesChecks.checkNotNull(context);
    return context;
  }

  public final Context getContext() {
    Context context = this.ownerHolder.context;
    ProvidesChecks.checkNotNull(context);
    return context;
  }

  public ContextProvider2(final ContextHolder ownerHolder) {
    this.ownerHolder = ownerHolder;
  }
}
