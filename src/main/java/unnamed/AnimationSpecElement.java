/*
 * Wraps one gp1 animation spec as a single element. It equals and hashes by that spec alone, and
 * when asked to modify parent data it hands back the spec in place of whatever value it received.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationSpecElement extends ai2 implements m34 {
   public final gp1<li2> animationSpec;

   public AnimationSpecElement(gp1<li2> animationSpec) {
      super(wh2.a.p);
      Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AnimationSpecElement)) {
         return false;
      } else {
         AnimationSpecElement element = (AnimationSpecElement)other;
         return Intrinsics.areEqual(this.animationSpec, element.animationSpec);
      }
   }

   @Override
   public final Object H0(Object initial, Function2 operation) {
      // Folding over this single element applies the operation exactly once, to the initial value
      // and this element.
      return operation.invoke(initial, this);
   }

   @Override
   public final ol3 L(ol3 other) {
      // Combining with another element is delegated to nl3.a; this class adds no logic of its own
      // there.
      return nl3.a(this, other);
   }

   @Override
   public final boolean R(Function1 predicate) {
      return vp2.a(this, predicate);
   }

   @Override
   public final int hashCode() {
      // Uses only animationSpec, the same field equals compares, so equal elements always hash
      // alike.
      return this.animationSpec.hashCode();
   }

   @Override
   public final Object k(b41 $this$modifyParentData, Object parentData) {
      Intrinsics.checkNotNullParameter($this$modifyParentData, "<this>");
      // parentData is ignored: the spec becomes the new parent data, replacing any value set
      // earlier in the chain.
      return this.animationSpec;
   }
}
