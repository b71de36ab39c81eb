/*
 * Adapts a FlowSource to FlowProvider by wrapping it in a new ConflatedFlow on each asFlow call.
 */
package unnamed;
import androidx.compose.animation.core.AnimationVector;
import androidx.room.TypeConverter;
import kotlin.jvm.internal.Intrinsics;

public final class FlowAdapter<T> implements FlowProvider<T> {
   public final FlowSource source;

   public FlowAdapter(FlowSource source) {
      this.source = source;
   }

   @Override
   public <V extends AnimationVector> Flow<V> asFlow(TypeConverter<T, V> typeConverter) {
      Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
      // The type converter is only null-checked and does not affect the returned flow.
      return new ConflatedFlow<>(this.source);
   }
}
