package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared scope with an empty context: its coroutines run on the dispatcher that each launch names,
 * else on Dispatchers.Default.
 */
public final class DispatcherProvider implements CoroutineScope {
  public static final DispatcherProvider INSTANCE = new DispatcherProvider();

  @Override
  public final CoroutineContext getCoroutineContext() {
    return EmptyCoroutineContext.INSTANCE;
  }
}
