/*
 * Sets a single flag bit.
 */
package unnamed;

public final class FlagUtils {
   public static int withFlag(int flags) {
      // Only bit 0x80 is added, and all other bits are kept. For example, 0x01 becomes 0x81.
      return flags | 0 | 0 | 0 | 0x80;
   }
}
