/*
 * Joins two modifier chains into one, with outer placed before inner. fold visits every element of
 * outer before any element of inner. all requires the predicate to hold across both parts.
 * toString folds the elements through ElementFormatter into a bracketed, comma-separated list.
 * Equality and hashing depend on both parts and on their order, so swapping outer and inner gives
 * a different chain.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedChain implements Modifier2 {
   public final Modifier2 outer;
   public final Modifier2 inner;

   public CombinedChain(Modifier2 outer, Modifier2 inner) {
      Intrinsics.checkNotNullParameter(outer, "outer");
      Intrinsics.checkNotNullParameter(inner, "inner");
      this.outer = outer;
      this.inner = inner;
   }

   public <R> R fold(R initial, Callback2<? super R, ? super Modifier2.Element2, ? extends R> operation) {
      // Outer's folded result seeds inner's fold, so elements are visited in outer-then-inner
      // order.
      return this.inner.fold(this.outer.fold(initial, operation), operation);
   }

   public Modifier2 plus(Modifier2 other) {
      return PathCombiner.combine(this, other);
   }

   /**
    * The && short-circuits, so inner is never checked once outer has failed.
    */
   public boolean all(Callback1<? super Modifier2.Element2, Boolean> predicate) {
      return this.outer.all(predicate) && this.inner.all(predicate);
   }

   public boolean equals(Object other) {
      if (other instanceof CombinedChain) {
         CombinedChain combined = (CombinedChain)other;
         if (Intrinsics.areEqual(this.outer, combined.outer) && Intrinsics.areEqual(this.inner, combined.inner)) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      int outerHash = this.outer.hashCode();
      return this.inner.hashCode() * 31 + outerHash;
   }

   public String toString() {
      return StringFormatterEx.finish(CharJoiner.startWith('['), this.fold("", ElementFormatter.INSTANCE), ']');
   }
}
