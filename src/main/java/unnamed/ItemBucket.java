/*
 * Holds one mutable, raw-typed ArrayList that callers fill and read directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBucket {
  public final ArrayList items = new ArrayList<>();
}
