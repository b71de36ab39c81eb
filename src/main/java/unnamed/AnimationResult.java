/*
 * Holds, in two final fields, the end state of an animation and the integer reason it ended.
 * toString prints that reason through UndeliverableErrorHandler.reasonName rather than as the raw
 * int.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationResult<T, V extends fe> {
   public final ae<T, V> endState;
   public final int endReason;

   public AnimationResult(ae endState, int endReason) {
      Intrinsics.checkNotNullParameter(endState, "endState");
      // Both arguments are checked before any field is set, so a rejected argument leaves no
      // partly built object.
      ParamChecksKt.requireNonNull(endReason, "endReason");
      this.endState = endState;
      this.endReason = endReason;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderFactory.create("AnimationResult(endReason=");
      builder.append(UndeliverableErrorHandler.reasonName(this.endReason));
      builder.append(", endState=");
      builder.append(this.endState);
      builder.append(')');
      return builder.toString();
   }
}
