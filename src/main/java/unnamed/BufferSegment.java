/*
 * A fixed-size byte segment kept in a circular doubly linked list through next and prev. Its data
 * holds live bytes from pos up to limit. unlink and insertAfter splice the segment out of or into
 * a ring, share returns a second view over the same array, and writeTo moves bytes into another
 * segment. Only an owner segment may receive bytes, and a shared one may not be compacted.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class BufferSegment {
   public final byte[] data;
   public int pos;
   public int limit;
   public boolean shared;
   public boolean owner;
   public unnamed.BufferSegment next;
   public unnamed.BufferSegment prev;

   public BufferSegment() {
      // New segments get their own 8192-byte array, with pos and limit both zero.
      this.data = new byte[8192];
      this.owner = true;
   }

   public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   /**
    * Returns the following segment, or null when this was the only element of its ring (next
    * points to itself). The neighbours are linked to each other and this segment's links are
    * cleared. prev and next must be non-null, or checkNotNull throws.
    */
   public final unnamed.BufferSegment unlink() {
      unnamed.BufferSegment result;
      if (this.next == this) {
         result = null;
      } else {
         result = this.next;
      }

      unnamed.BufferSegment previousSegment = this.prev;
      Intrinsics.checkNotNull(previousSegment);
      previousSegment.next = this.next;
      unnamed.BufferSegment nextSegment = this.next;
      Intrinsics.checkNotNull(nextSegment);
      nextSegment.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   /**
    * Puts segment between this and its current next and returns it; this must already be in a
    * ring, because next must be non-null.
    */
   public final unnamed.BufferSegment insertAfter(unnamed.BufferSegment segment) {
      segment.prev = this;
      segment.next = this.next;
      unnamed.BufferSegment nextSegment = this.next;
      Intrinsics.checkNotNull(nextSegment);
      nextSegment.prev = segment;
      this.next = segment;
      return segment;
   }

   /**
    * Marks this segment shared so it can no longer be compacted as a sink; the new view covers the
    * same pos..limit range but is not an owner, so it cannot be written to.
    */
   public final unnamed.BufferSegment share() {
      this.shared = true;
      return new unnamed.BufferSegment(this.data, this.pos, this.limit, true, false);
   }

   public final void writeTo(unnamed.BufferSegment sink, int byteCount) {
      if (sink.owner) {
         // When limit + byteCount exceeds 8192, the sink's live bytes are first shifted to the
         // front. For example, pos 6000, limit 8000 and byteCount 1000 give 9000, so a shift is
         // needed; 9000 - 6000 = 3000 fits, so the live bytes move to 0..2000 and the new bytes
         // land at 2000..3000.
         if (sink.limit + byteCount > 8192) {
            if (sink.shared) {
               throw new IllegalArgumentException();
            }

            if (sink.limit + byteCount - sink.pos > 8192) {
               throw new IllegalArgumentException();
            }

            // Compact the sink's bytes to the front to make room.
            ArrayUtils.copyInto(sink.data, sink.data, 0, sink.pos, sink.limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         // The caller must ensure this segment holds at least byteCount bytes between pos and
         // limit.
         ArrayUtils.copyInto(this.data, sink.data, sink.limit, this.pos, this.pos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
      } else {
         throw new IllegalStateException("only owner can write".toString());
      }
   }
}
