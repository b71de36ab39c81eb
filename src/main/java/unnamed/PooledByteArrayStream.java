/*
 * ByteArrayOutputStream whose buffer comes from a ByteArrayPool. The constructor obtains a buffer
 * of at least 256 bytes, and each write first grows the buffer through ensureCapacity. close and
 * finalize hand the current buffer back to the pool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayStream extends ByteArrayOutputStream {
   public final ByteArrayPool pool;

   public PooledByteArrayStream(ByteArrayPool pool, int initialSize) {
      this.pool = pool;
      this.buf = pool.obtain(Math.max(initialSize, 256));
   }

   public final void ensureCapacity(int minCapacity) {
      if (this.count + minCapacity > this.buf.length) {
         // Growth asks for twice the needed size. For example, with count 300, a 512-byte buffer
         // and a 300-byte write, 600 exceeds 512, so a 1200-byte array is obtained, 300 bytes are
         // copied, and the old array is recycled.
         byte[] expanded = this.pool.obtain((this.count + minCapacity) * 2);
         System.arraycopy(this.buf, 0, expanded, 0, this.count);
         this.pool.recycle(this.buf);
         this.buf = expanded;
      }

   }

   @Override
   public final void close() throws IOException {
      this.pool.recycle(this.buf);
      // buf is set to null after recycling, so this stream no longer refers to the array it
      // returned to the pool.
      this.buf = null;
      super.close();
   }

   @Override
   public final void finalize() {
      this.pool.recycle(this.buf);
   }

   @Override
   public final synchronized void write(byte[] bytes, int offset, int length) {
      this.ensureCapacity(length);
      super.write(bytes, offset, length);
   }

   @Override
   public final synchronized void write(int oneByte) {
      this.ensureCapacity(1);
      super.write(oneByte);
   }
}
