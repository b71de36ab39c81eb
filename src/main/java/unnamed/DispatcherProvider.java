package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared scope whose coroutines run on CoroutineContexts.DEFAULT.
 */
public final class DispatcherProvider implements CoroutineScope {
  public static final DispatcherProvider INSTANCE = new DispatcherProvider();

  @Override
  public final CoroutineContext getCoroutineContext() {
    return CoroutineContexts.DEFAULT;
  }
}
