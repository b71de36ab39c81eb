/*
 * Continuation for fixedDelayTicker in TickerChannelsKt. J$0 and L$0 keep a long and an hc5 across
 * suspension, and m stores the result and re-enters TickerChannelsKt.a with this continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.TickerChannelsKt;

@DebugMetadata(
   c = "kotlinx.coroutines.channels.TickerChannelsKt",
   f = "TickerChannels.kt",
   l = {106, 108, 109},
   m = "fixedDelayTicker"
)
public final class FixedDelayTickerContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public long J$0;
   public hc5 L$0;

   public FixedDelayTickerContinuation(Continuation<? super FixedDelayTickerContinuation> $completion) {
      super((Continuation) $completion);
   }

   @Override
   public final Object m(Object $result) {
      this.result = $result;
      // The sign bit marks label as resuming, so the callee reads its saved state instead of its
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return TickerChannelsKt.a(0L, 0L, null, this);
   }
}
