/*
 * A Flow that can be rebuilt with a buffer, plus a default-argument helper in which a bit mask
 * picks which parameters fall back to defaults.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedFlow<T> extends Flow<T> {
  Flow<T> buffer(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);

  public static final class DefaultImpls {
    /**
     * Bit 1 of i2 replaces the context with the empty context, bit 2 sets the capacity to -3, and
     * bit 4 sets the overflow to SUSPEND. For example, i2=5 keeps only the given capacity.
     */
    public static Flow buffer(BufferedFlow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2, Object obj) {
      if ((i2 & 1) != 0) {
        coroutineContext = CoroutineDefaults.EMPTY_CONTEXT;
      }
      if ((i2 & 2) != 0) {
        i = -3;
      }
      if ((i2 & 4) != 0) {
        bufferOverflow = BufferOverflow.SUSPEND;
      }
      return flow.buffer(coroutineContext, i, bufferOverflow);
    }
  }
}
