/*
 * Holds an ElementTracker whose callback, a ReadIfAbsentReference bound to this object, records
 * its latest answer in isAbsent.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorState {
   public boolean isAbsent;
   public final ElementTracker lazyReader;

   public DescriptorState(SerialDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      this.lazyReader = new ElementTracker(descriptor, new ReadIfAbsentReference(this));
   }
}
