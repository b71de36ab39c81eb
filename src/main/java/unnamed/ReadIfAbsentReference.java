/*
 * Wraps DescriptorState's readIfAbsent as a two-argument function of a descriptor and an element
 * index; invoke computes the answer, stores it in the bound state's isAbsent and returns it boxed.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Objects;

public final class ReadIfAbsentReference extends FunctionReferenceImpl implements Function2 {
   public ReadIfAbsentReference(Object receiver) {
      super(2, receiver, DescriptorState.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      SerialDescriptor descriptor = (SerialDescriptor)first;
      int index = ((Number)second).intValue();
      Intrinsics.checkNotNullParameter(descriptor, "p0");
      DescriptorState state = (DescriptorState)this.receiver;
      Objects.requireNonNull(state);
      boolean absent;
      // True only when l(index) is false and k(index).c() is true; when l(index) is true, k is
      // never called.
      if(!descriptor.l(index) && descriptor.k(index).c()) {
         absent = true;
      } else {
         absent = false;
      }

      state.isAbsent = absent;
      return Boolean.valueOf(absent);
   }
}
