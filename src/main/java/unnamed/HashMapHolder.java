/*
 * Exposes one shared instance and an empty Companion. The class declares no fields, so its
 * instances carry no state.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
  public static final HashMapHolder.Companion companion = new HashMapHolder.Companion();

  public static final HashMapHolder instance = new HashMapHolder();

  public HashMapHolder() {
    new HashMap<>();
  }

  public static final class Companion {
  }
}
