/*
 * Coroutine body that jumps a LazyListState straight to an item index and pixel offset. It writes
 * the new position and drops the key recorded for the old first item. It then resets the placement
 * animator and forces a remeasure, each only when one exists. Nothing here suspends, so one
 * invokeSuspend call performs the whole jump. create copies the state, index and offset into a new
 * instance, and invoke runs that instance immediately.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyListScrollPosition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.Remeasurement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "androidx.compose.foundation.lazy.LazyListState$scrollToItem$2",
   f = "LazyListState.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ScrollToItemContinuation extends SuspendLambda implements Function2 {
   public final int $index;
   public final int $scrollOffset;
   public final LazyListState this$0;

   public ScrollToItemContinuation(LazyListState state, int index, int scrollOffset, Continuation<? super ScrollToItemContinuation> completion) {
      super(2, (Continuation)completion);
      this.this$0 = state;
      this.$index = index;
      this.$scrollOffset = scrollOffset;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ScrollToItemContinuation(this.this$0, this.$index, this.$scrollOffset, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ScrollToItemContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resumed result holds a failure, it is rethrown before the position changes.
      ResultKt.throwOnFailure(result);
      LazyListState state = this.this$0;
      LazyListScrollPosition scrollPosition = state.scrollPosition;
      scrollPosition.update(this.$index, this.$scrollOffset);
      // The stored key belonged to the previous first visible item, so it no longer describes the
      // new position.
      scrollPosition.lastKnownFirstItemKey = null;
      // Reading the delegate may yield null, and the reset is skipped in that case.
      LazyListItemPlacementAnimator animator = (LazyListItemPlacementAnimator)state.placementAnimator$delegate.getValue();
      if (animator != null) {
         animator.reset();
      }

      // Null until a layout has attached a remeasurement. In that case no remeasure is forced and
      // the new position simply waits for the next measure.
      Remeasurement remeasurement = state.getRemeasurement();
      if (remeasurement != null) {
         remeasurement.forceRemeasure();
      }

      return Unit.INSTANCE;
   }
}
