/*
 * Tests whether a PublisherData's streamId equals the id given at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IdMatchPredicate extends Lambda implements Function1 {
   public final String expectedId;

   public IdMatchPredicate(String expectedId) {
      super(1);
      this.expectedId = expectedId;
   }

   @Override
   public final Object invoke(Object item) {
      PublisherData publisher = (PublisherData)item;
      Intrinsics.checkNotNullParameter(publisher, "it");
      // areEqual does not throw on null, and two nulls count as a match.
      return Intrinsics.areEqual(publisher.streamId, this.expectedId);
   }
}
