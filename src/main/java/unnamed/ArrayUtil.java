/*
 * Helpers for sorted primitive arrays and size rounding, plus a singleton ObjectReader that reads
 * an okhttp ResponseBody as text. The int and long variants of each helper share one algorithm and
 * differ only in element type and width (4 or 8 bytes).
 */
package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class ArrayUtil implements ObjectReader {
      public static final ArrayUtil INSTANCE = new ArrayUtil();
      public static final int[] EMPTY_INTS = new int[0];
      public static final long[] EMPTY_LONGS = new long[0];
      public static final Object[] EMPTY_OBJECTS = new Object[0];

      /**
       * Casts the argument to ResponseBody, so any other type fails with ClassCastException;
       * string() reads the whole body as text.
       */
      @Override
      public Object read(Object body) throws IOException {
            return ((ResponseBody) body).string();
      }

      // Returns the index of key, or the bitwise complement of its insertion point.
      public static int binarySearchInt(int[] array, int size, int key) {
            int high = size - 1;
            int low = 0;
            while (low <= high) {
                  // The sum is shifted unsigned, so the midpoint stays right even if low + high
                  // passes Integer.MAX_VALUE. Example: {2, 5, 9}, key 6: mid 1 (5 < 6) sets low 2,
                  // mid 2 (9 > 6) sets high 1, and ~2 = -3 is returned.
                  int mid = low + high >>> 1;
                  int midVal = array[mid];
                  if (midVal < key) {
                        mid++;
                        low = mid;
                        continue;
                  }
                  if (midVal <= key) {
                        return mid;
                  }
                  mid--;
                  high = mid;
            }
            return ~low;
      }

      /**
       * Same search as binarySearchInt over the first size elements of a sorted long array; a miss
       * returns -(insertion point) - 1.
       */
      public static int binarySearchLong(long[] array, int size, long key) {
            int high = size - 1;
            int low = 0;
            while (low <= high) {
                  int mid = low + high >>> 1;
                  long midVal = array[mid];
                  if (midVal < key) {
                        mid++;
                        low = mid;
                        continue;
                  }
                  if (midVal <= key) {
                        return mid;
                  }
                  mid--;
                  high = mid;
            }
            return ~low;
      }

      // Grows the byte size to the next (2^n - 12) boundary and converts it back to elements.
      public static int alignedSizeForInts(int requestedSize) {
            // Example: 6 ints are 24 bytes; the limits 4 and 20 are too small and 52 is the first
            // that fits, so 13 ints are returned.
            int bytes = requestedSize * 4;
            for (int exp = 4; exp < 32; exp++) {
                  int limit = (1 << exp) - 12;
                  if (bytes <= limit) {
                        bytes = limit;
                        break;
                  }
            }
            return bytes / 4;
      }

      public static int alignedSizeForLongs(int requestedSize) {
            // Example: 3 longs are 24 bytes, rounded up to 52, and 52 / 8 truncates to 6 longs.
            int bytes = requestedSize * 8;
            for (int exp = 4; exp < 32; exp++) {
                  int limit = (1 << exp) - 12;
                  if (bytes <= limit) {
                        bytes = limit;
                        break;
                  }
            }
            return bytes / 8;
      }
}
