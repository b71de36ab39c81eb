/*
 * Builds a one-argument Kotlin function object that runs against an AnimationScope, so an
 * animation can report each step to a two-argument setter chosen by the caller.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.room.TypeConverter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateLambda extends Lambda implements Function1 {
   public final Function2<Object, Object, Unit> setter;
   public final TypeConverter<Object, AnimationVector> converter;

   @Override
   public Object invoke(Object receiver) {
      AnimationScope scope = (AnimationScope)receiver;
      // The receiver must be a non-null AnimationScope: the cast above fails on any other type,
      // and this check throws on null.
      Intrinsics.checkNotNullParameter(scope, "$this$animate");
      // Converts the velocity vector back to a value and hands it, with the current value, to the
      // setter.
      this.setter.invoke(scope.getValue(), this.converter.getConvertFromVector().invoke(scope.getVelocityVector()));
      return Unit.INSTANCE;
   }

   public AnimateLambda(Function2<Object, Object, Unit> setter, TypeConverter<Object, AnimationVector> converter) {
      // Arity 1 tells Lambda that this function takes exactly one argument, the scope.
      super(1);
      this.setter = setter;
      this.converter = converter;
   }
}
